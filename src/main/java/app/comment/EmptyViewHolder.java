/*
 * Declares name, content and avatar view fields, and its constructor assigns none of them.
 */
package app.comment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.image.KwaiImageView;

import org.jetbrains.annotations.NotNull;

public final class EmptyViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView contentView;
    @NotNull
    public KwaiImageView avatarView;

    /**
     * Protected, so only subclasses and classes in app.comment can call it.
     */
    protected EmptyViewHolder() {
        super((View)null);
    }
}
