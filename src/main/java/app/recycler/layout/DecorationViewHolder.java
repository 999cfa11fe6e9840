/*
 * Recycler view holder that keeps a theme, a dismiss controller, an optional callback and options,
 * and an item transform. When built, it looks for a nested RecyclerView with id recyclerView
 * inside the item view. It adds every decoration the transform returns for the given position. If
 * no nested list is found, no decorations are added.
 */
package app.recycler.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import extras.ExtraOptions;
import themes.ThemeConfig.Theme;
import kotlin.jvm.internal.Intrinsics;

public final class DecorationViewHolder extends RecyclerView.ViewHolder {
    public DecorationViewHolder(@NotNull View v, int position, @NotNull Theme theme, @NotNull Dismissable uiController, @Nullable OperationCallback callback, @Nullable ExtraOptions options, @NotNull ItemTransform uiTransform) {
        super(v);
        // The view, theme, controller and transform must be non-null. The callback and options may
        // be null.
        Intrinsics.checkNotNullParameter(v, "v");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(uiController, "uiController");
        Intrinsics.checkNotNullParameter(uiTransform, "uiTransform");
        this.theme = theme;
        this.uiController = uiController;
        this.callback = callback;
        this.options = options;
        this.uiTransform = uiTransform;
        View view = this.itemView;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            // Decorations are added in the order the transform's collection iterates.
            Iterator<RecyclerView.ItemDecoration> iterator = uiTransform.getDecorations(position).iterator();
            while (iterator.hasNext()) {
                RecyclerView.ItemDecoration itemDecoration = iterator.next();
                recyclerView.addItemDecoration(itemDecoration);
            }
        }

    }

    public final Theme theme;
    public final Dismissable uiController;
    public final OperationCallback callback;
    public final ExtraOptions options;
    public final ItemTransform uiTransform;
}
