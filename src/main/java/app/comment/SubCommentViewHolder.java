/*
 * Holds the more and fold text views of a reply-thread footer row, plus the context and an
 * optional listener. FooterClickListener and FoldClickListener read the listener on click.
 */
package app.comment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SubCommentViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final Context context;
    public TextView moreView;
    public TextView foldView;

    @Nullable
    public final CommentActionListener listener;

    public SubCommentViewHolder(@NotNull Context context, @NotNull View itemView, @Nullable CommentActionListener listener) {
        super(itemView);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.context = context;
        // Either lookup is null if its id is missing from the inflated layout.
        this.moreView = (TextView) itemView.findViewById(R.id.sub_comment_more);
        this.foldView = (TextView) itemView.findViewById(R.id.sub_comment_fold);
        this.listener = listener;
    }

}
