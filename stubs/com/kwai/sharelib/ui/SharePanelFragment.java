// Stand-in for the share lib's panel fragment, which no registry serves: it inflates the layout its
// host names, shows the host's groups as rows of a vertical list (R.id.recyclerView), each with a
// header (R.id.textTitle) and its entries in a nested list (R.id.recyclerView of the row: grid
// cells side by side, list rows one under another), lets the host's item binder fill headers and
// entries, tells the host of taps, long presses and shown entries, and takes section updates.
package com.kwai.sharelib.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;

import java.util.ArrayList;
import java.util.List;

import binder.ItemBinder;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import panel.ShareGroup;
import panel.ShareItem;
import panel.ShareSection;
import sharemodel.ShareModels;
import binder.ErrorConsumer;
import binder.SectionConsumer;

public class SharePanelFragment extends Fragment {

    /** What the panel tells its host. */
    public interface Host {
        void onItemClicked(ShareItem item);

        void onItemLongClicked(ShareItem item);

        void onItemShown(ShareItem item, int position);
    }

    public Disposable sectionDisposable;
    private int layoutId;
    private ItemBinder itemBinder;
    private Host host;
    private final List<ShareGroup> sections = new ArrayList<>();
    private RecyclerView recyclerView;
    private final SectionAdapter adapter = new SectionAdapter();

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setItemBinder(ItemBinder itemBinder) {
        this.itemBinder = itemBinder;
    }

    public void setHost(Host host) {
        this.host = host;
    }

    public void setSections(List<ShareGroup> groups) {
        sections.clear();
        sections.addAll(groups);
        adapter.notifyDataSetChanged();
    }

    public List<ShareGroup> getSections() {
        return sections;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        if (sectionDisposable != null) {
            sectionDisposable.dispose();
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Each section the stream emits takes the place of the shown group of the same id. */
    public void updateSection(Observable<ShareSection> stream) {
        if (sectionDisposable != null) {
            sectionDisposable.dispose();
        }
        sectionDisposable = stream.subscribe(new SectionConsumer(this), ErrorConsumer.INSTANCE);
    }

    public void replaceSection(ShareSection section) {
        for (int i = 0; i < sections.size(); i++) {
            ShareGroup group = sections.get(i);
            if (group.getId() != null && group.getId().equals(section.getId())) {
                section.title = group.title;
                sections.set(i, section);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /** Draws the entry again where it is shown. */
    public void refreshItem(ShareItem item) {
        for (int i = 0; i < sections.size(); i++) {
            if (sections.get(i).getItems().contains(item)) {
                adapter.notifyItemChanged(i);
            }
        }
    }

    private final class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return sections.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.share_panel_section, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShareGroup group = sections.get(position);
            itemBinder.bindHeader(group, holder.itemView, 0, position, new ShareModels.HeaderContext(position));
            RecyclerView items = holder.itemView.findViewById(R.id.recyclerView);
            boolean grid = group.getItems().isEmpty() || group.getItems().get(0).viewType != 5;
            items.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(),
                    grid ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
            items.setAdapter(new ItemAdapter(group, position));
        }
    }

    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ShareGroup group;
        private final int sectionPosition;

        ItemAdapter(ShareGroup group, int sectionPosition) {
            this.group = group;
            this.sectionPosition = sectionPosition;
        }

        @Override
        public int getItemCount() {
            return group.getItems().size();
        }

        @Override
        public int getItemViewType(int position) {
            return group.getItems().get(position).viewType;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View cell = LayoutInflater.from(parent.getContext()).inflate(itemBinder.getLayoutId(viewType), parent, false);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ShareItem item = group.getItems().get(position);
            itemBinder.bindItem(item, holder.itemView, item.viewType, position, sectionPosition,
                    new ShareModels.ItemContext(group.getItems().size()));
            holder.itemView.setOnClickListener(v -> {
                if (host != null) {
                    host.onItemClicked(item);
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                if (host != null) {
                    host.onItemLongClicked(item);
                }
                return true;
            });
            if (host != null) {
                host.onItemShown(item, position);
            }
        }
    }
}
