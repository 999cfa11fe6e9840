/*
 * Caches the views of one comment row: avatar, name, reply name, author and bottom tags, content,
 * time, like count and icon, frame, click area and identity badge. It also keeps the context and
 * an optional action listener. All lookups happen once in the constructor, so binding code reads
 * the fields instead of searching the view tree again. Unlike in ItemViewHolder, the listener
 * field is not final and has a getter.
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

public final class CommentViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final Context context;
    public TextView nameView;
    public TextView timeView;
    public TextView likeCountView;
    public ImageView likeIcon;
    public View frameView;
    public KwaiImageView avatarView;
    public TextView contentView;
    public KwaiImageView identitiesView;
    public TextView authorTagView;
    public TextView bottomTagView;
    public TextView replyNameView;
    @Nullable
    public CommentActionListener listener;
    public View clickAreaView;

    @Nullable
    public final CommentActionListener getListener() {
        return listener;
    }

    public CommentViewHolder(@NotNull Context context,
                             @NotNull View itemView,
                             @Nullable CommentActionListener listener) {
        // super runs first, and RecyclerView.ViewHolder itself rejects a null itemView before
        // checkNotNullParameter is reached.
        super(itemView);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // Each lookup returns null if its id is absent from the inflated layout. A view of another
        // type makes the cast throw ClassCastException.
        this.avatarView = (KwaiImageView) itemView.findViewById(R.id.avatar);
        this.nameView = (TextView) itemView.findViewById(R.id.name);
        this.replyNameView = (TextView) itemView.findViewById(R.id.reply_name);
        this.authorTagView =
                (TextView) itemView.findViewById(R.id.comment_author_tag);
        this.contentView = (TextView) itemView.findViewById(R.id.comment);
        this.bottomTagView =
                (TextView) itemView.findViewById(R.id.comment_bottom_tag);
        this.timeView =
                (TextView) itemView.findViewById(R.id.comment_created_time_and_loc);
        this.likeCountView = (TextView) itemView.findViewById(R.id.tv_like_count);
        this.likeIcon = (ImageView) itemView.findViewById(R.id.iv_comment_like);
        this.frameView = itemView.findViewById(R.id.comment_frame);
        this.clickAreaView = itemView.findViewById(R.id.v_click_area);
        // Uses the sub-comment identities id, whereas ItemViewHolder uses the comment identities
        // id.
        this.identitiesView =
                (KwaiImageView) itemView.findViewById(R.id.iv_sub_comment_identities);

        this.context = context;
        this.listener = listener;
    }


}
