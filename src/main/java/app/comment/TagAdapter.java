/*
 * Shows a list of strings as tag rows in a RecyclerView, one row per string in list order. Each of
 * the three adapter methods first asks PatchProxy for a result and uses it if one comes back.
 * Otherwise it inflates a tag row, sets the text at the given position, or returns the list size.
 */
package app.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TagAdapter extends RecyclerView.Adapter {
    @NotNull
    public final List<String> textList;

    public TagAdapter(@NotNull List<String> textList) {
        super();
        Intrinsics.checkNotNullParameter(textList, "textList");
        // The list is kept, not copied, so later changes appear at the next bind. RecyclerView
        // only rebinds after it is notified.
        this.textList = textList;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object proxyResult = PatchProxy.applyObjectInt(TagAdapter.class, "1", this, parent, viewType);
        TagViewHolder viewHolder;
        // PatchProxyResult.class is the no-result sentinel. Any other result must be a
        // TagViewHolder, or the cast throws.
        if (proxyResult != PatchProxyResult.class) {
            viewHolder = (TagViewHolder) proxyResult;
        } else {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflates with attachToRoot false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_adapter, parent, false);
            Intrinsics.checkNotNull(view);
            viewHolder = new TagViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        if (!PatchProxy.applyVoidObjectInt(TagAdapter.class, "2", this, holder, pos)) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // pos must lie within the list, or List.get throws IndexOutOfBoundsException.
            String text = this.textList.get(pos);
            holder.textView.setText(text);
        }
    }

    @Override
    public int getItemCount() {
        Object proxyResult = PatchProxy.apply(this, TagAdapter.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        } else {
            return this.textList.size();
        }
    }

    public static final class TagViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TextView textView;

        public TagViewHolder(@NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            // The row layout must contain the tag text id. If that view is missing,
            // checkNotNullExpressionValue fails here.
            View view = itemView.findViewById(R.id.valmedex_work_tag_text);
            Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
            this.textView = (TextView) view;
        }
    }
}
