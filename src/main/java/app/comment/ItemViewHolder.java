/*
 * Caches the views of one top-level comment row, together with the context and an optional action
 * listener. It is the holder from which the comment, long-press and like listeners read the
 * listener and the like icon. Lookups run once in the constructor, so binding reuses the fields.
 */
package app.comment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final Context context;
    public TextView nameView;
    public TextView contentView;
    public TextView timeView;
    public KwaiImageView avatarView;
    public TextView likeCountView;
    public ImageView likeIcon;
    public View frameView;
    public TextView authorTagView;
    public TextView bottomTagView;
    public KwaiImageView identitiesView;
    /**
     * Final and possibly null. Every listener class that reads it checks for null first.
     */
    @Nullable
    public final CommentActionListener listener;
    public View clickAreaView;

    public ItemViewHolder(@NotNull Context context,
                          @NotNull View itemView,
                          @Nullable CommentActionListener listener) {
        // The superclass constructor runs before the null checks, so RecyclerView.ViewHolder
        // itself rejects a null itemView.
        super(itemView);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        this.avatarView = (KwaiImageView) itemView.findViewById(R.id.avatar);
        // Name and content use the tv_comment_name and tv_comment ids here, not the name and
        // comment ids that CommentViewHolder uses, so each holder expects its own layout's ids.
        this.nameView = (TextView) itemView.findViewById(R.id.tv_comment_name);
        this.authorTagView = (TextView) itemView.findViewById(R.id.comment_author_tag);
        this.contentView = (TextView) itemView.findViewById(R.id.tv_comment);
        this.bottomTagView = (TextView) itemView.findViewById(R.id.comment_bottom_tag);
        this.timeView = (TextView) itemView.findViewById(R.id.comment_created_time_and_loc);
        this.likeIcon = (ImageView) itemView.findViewById(R.id.iv_comment_like);
        this.likeCountView = (TextView) itemView.findViewById(R.id.tv_like_count);
        this.frameView = itemView.findViewById(R.id.comment_frame);
        this.clickAreaView = itemView.findViewById(R.id.v_click_area);
        this.identitiesView = (KwaiImageView) itemView.findViewById(R.id.iv_comment_identities);
        this.context = context;
        this.listener = listener;

    }

}
