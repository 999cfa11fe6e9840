/*
 * Customisation hooks that the two share-panel adapters consult for view types, layouts, spans and
 * binding, at both the bundle and the operation level.
 */
package app.recycler.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import share.config.ShareAction;
import share.config.ShareSection;
import share.panel.PanelConfig;

@kotlin.Metadata
public interface ItemTransform {
    void onBundleBind(@NotNull ShareSection section, @NotNull View view, int viewType, int position, @Nullable PanelConfig.Area area);

    /**
     * Returning true makes BundleAdapter skip its default row binding.
     */
    boolean onBundleClick(@NotNull ShareSection shareSection, @NotNull View view, int viewType, int position, @Nullable PanelConfig.Area area);

    @kotlin.jvm.JvmDefault
    @NotNull
    default List<RecyclerView.ItemDecoration> getDecorations(int i) {
        return new ArrayList<>();
    }

    void onOperationBind(@NotNull ShareAction shareAction, @NotNull View view, int viewType, int position, int bundleIndex, @Nullable PanelConfig.Element element);

    /**
     * Returning true makes OperationAdapter skip its default binding, its click listener and its
     * appear callbacks.
     */
    boolean onOperationClick(@NotNull ShareAction shareAction, @NotNull View view, int viewType, int position, int bundleIndex, @Nullable PanelConfig.Element element);

    /**
     * OperationAdapter uses this value directly as the item view type.
     */
    int getOperationSpan(@NotNull ShareAction shareAction, int bundleIndex, int position);

    /**
     * BundleAdapter maps zero or negative results to -1.
     */
    int getBundleViewType(@NotNull ShareSection shareSection, int position);

    int getBundleLayoutRes(int viewType);

    /**
     * -1 here, as from getBundleLayoutRes, makes the adapter use its default layout.
     */
    @kotlin.jvm.JvmDefault
    default int getOperationLayoutRes(int viewType) {
        return -1;
    }
}
