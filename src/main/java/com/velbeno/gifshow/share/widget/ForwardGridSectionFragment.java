package com.velbeno.gifshow.share.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.KwaiDialogFragment;

import com.kwai.sharelib.ui.SharePanelFragment;
import com.kwai.valmedex.R;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.image.KwaiImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import binder.ItemBinder;
import imevent.ItemEvent;
import imevent.ItemEventListener;
import imtarget.ImShareOperation;
import imtarget.MultiSelectEvent;
import imtarget.ShareTargetSource;
import io.reactivex.Observable;
import panel.ShareGroup;
import panel.ShareItem;
import panel.ShareSection;
import panel.WrappedShareItem;
import sharedata.ShareItemProvider;
import sharedata.ShareTarget;
import sharemodel.ShareModels;
import util.StringUtils2;

/**
 * The forward panel: a dialog at the bottom of the screen holding the share lib's panel, which
 * shows the groups of entries its item provider gives (a header and a row of cells each). A tap
 * on an entry that stands for share targets and does not close the panel picks it; any other tap
 * is carried out by the provider and closes the panel when the entry says so. A long press on a
 * target starts picking several. Listeners of shown entries are told in priority order (lowest
 * first).
 */
public class ForwardGridSectionFragment extends KwaiDialogFragment implements SharePanelFragment.Host {
    public GifshowActivity hostActivity;
    /** How the panel was last asked to refresh (1: back to its first page). */
    public int refreshType;
    public final List<Pair<Integer, ItemEventListener>> itemEventListeners = new ArrayList<>();
    private final ArrayList<ShareGroup> sections = new ArrayList<>();
    private SharePanelFragment sharePanelFragment;
    private ShareItemProvider itemProvider;

    public void setItemProvider(ShareItemProvider itemProvider) {
        this.itemProvider = itemProvider;
    }

    public int getLayoutId() {
        return R.layout.forward_grid_section_fragment;
    }

    public boolean hasImPanel() {
        return false;
    }

    public boolean isImShareEnabled() {
        return false;
    }

    public void showGuideBubble() {
    }

    @NonNull
    public ItemBinder createPresenter() {
        return new GridItemBinder(this);
    }

    public SharePanelFragment getSharePanelFragment() {
        return sharePanelFragment;
    }

    public ArrayList<ShareGroup> getSections() {
        return sections;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = context instanceof GifshowActivity ? (GifshowActivity) context : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout panelContainer = new FrameLayout(inflater.getContext());
        panelContainer.setId(R.id.forward_panel_container);
        return panelContainer;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sharePanelFragment = new SharePanelFragment();
        sharePanelFragment.setLayoutId(getLayoutId());
        sharePanelFragment.setItemBinder(createPresenter());
        sharePanelFragment.setHost(this);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.forward_panel_container, sharePanelFragment)
                .commitNow();
        if (itemProvider != null) {
            onSectionsLoaded(new ArrayList<>(itemProvider.provideGroups()));
            Observable<ShareSection> updates = itemProvider.sectionUpdates();
            if (updates != null) {
                subscribeItems(updates);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** Shows the groups, then offers the guide bubble once the list is laid out. */
    public void onSectionsLoaded(@NonNull List<ShareGroup> list) {
        sections.clear();
        sections.addAll(list);
        sharePanelFragment.setSections(sections);
        View view = getView();
        if (view != null) {
            view.post(this::showGuideBubble);
        }
    }

    /** Each section the stream emits takes the place of the shown group of the same id. */
    public void subscribeItems(@NonNull Observable<ShareSection> sectionStream) {
        sharePanelFragment.updateSection(sectionStream);
    }

    /** Picks the targets of an entry; a panel without IM picking keeps no selection. */
    public void toggleSelection(@NonNull List<ShareTarget> list, ShareItem item) {
    }

    /** Adds the targets of an entry to the picked ones; a panel without IM picking keeps none. */
    public void onSelectionAdded(@NonNull List<ShareTarget> list, ShareItem item) {
    }

    /** Starts picking several targets; a panel without IM picking does not. */
    public void onMultiSelectStart(@NonNull List<ShareTarget> list, @NonNull MultiSelectEvent event) {
    }

    @Override
    public void onItemClicked(ShareItem item) {
        List<ShareTarget> targets = targetsOf(item);
        ShareModels.Operation operation = item.getOperation();
        if (!targets.isEmpty() && !operation.mAutoHidePanelWhenClicked) {
            toggleSelection(targets, item);
            return;
        }
        if (itemProvider != null) {
            itemProvider.onItemClicked(item);
        }
        if (operation.mAutoHidePanelWhenClicked) {
            dismiss();
        }
    }

    @Override
    public void onItemLongClicked(ShareItem item) {
        List<ShareTarget> targets = targetsOf(item);
        if (!targets.isEmpty()) {
            onMultiSelectStart(targets, new MultiSelectEvent(item.getOperation().mId));
        }
    }

    @Override
    public void onItemShown(ShareItem item, int position) {
        List<Pair<Integer, ItemEventListener>> listeners = new ArrayList<>(itemEventListeners);
        Collections.sort(listeners, (a, b) -> Integer.compare(a.first, b.first));
        ItemEvent event = new ItemEvent(item.getOperation());
        for (Pair<Integer, ItemEventListener> entry : listeners) {
            entry.second.onItemBound(item, position);
            entry.second.onItemShown(event);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        if (sharePanelFragment != null && sharePanelFragment.sectionDisposable != null) {
            sharePanelFragment.sectionDisposable.dispose();
        }
    }

    private static List<ShareTarget> targetsOf(ShareItem item) {
        if (item instanceof WrappedShareItem && ((WrappedShareItem) item).getInner() instanceof ShareTargetSource) {
            return ((ShareTargetSource) ((WrappedShareItem) item).getInner()).getShareTargets();
        }
        if (item instanceof ShareTargetSource) {
            return ((ShareTargetSource) item).getShareTargets();
        }
        return Collections.emptyList();
    }

    /**
     * Fills the panel's cells: a section's header with its title (hidden when it has none), a
     * cell with its entry's name (a group's in group_title) and icon. Grid cells and list rows
     * (type 5) have their own layouts.
     */
    public static class GridItemBinder implements ItemBinder {
        public final ForwardGridSectionFragment fragment;

        public GridItemBinder(ForwardGridSectionFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getLayoutId(int type) {
            return type == 5 ? R.layout.forward_im_list_item : R.layout.forward_grid_item;
        }

        @Override
        public void bindHeader(@NonNull ShareGroup group, @NonNull View view, int type, int position,
                ShareModels.HeaderContext context) {
            TextView title = view.findViewById(R.id.textTitle);
            if (title != null) {
                title.setText(group.title);
                title.setVisibility(StringUtils2.isEmpty(group.title) ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void bindItem(ShareItem item, View view, int type, int position, int sectionPosition,
                ShareModels.ItemContext context) {
            ShareModels.Operation operation = item.getOperation();
            boolean group = operation instanceof ImShareOperation && ((ImShareOperation) operation).isGroup();
            TextView title = view.findViewById(R.id.title);
            TextView groupTitle = view.findViewById(R.id.group_title);
            if (group && groupTitle != null) {
                groupTitle.setText(operation.mTitle);
                groupTitle.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
            } else {
                title.setText(operation.mTitle);
                title.setVisibility(View.VISIBLE);
                if (groupTitle != null) {
                    groupTitle.setVisibility(View.GONE);
                }
            }
            View image = view.findViewById(R.id.image);
            // An aggregate entry's icon is two urls joined by '&', which its own cell binds.
            if (image instanceof KwaiImageView && !StringUtils2.isEmpty(operation.mIconUrl)
                    && !(operation instanceof ImShareOperation && ((ImShareOperation) operation).isAggregate())) {
                ((KwaiImageView) image).bindUrl(operation.mIconUrl);
            }
        }
    }
}
