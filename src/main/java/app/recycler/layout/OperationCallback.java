/*
 * Panel event hooks: OperationAdapter reports appearances, OperationClickListener reports
 * progress, ShareCallback reports selection and deselection, and BundleAdapter reports each shown
 * bundle list.
 */
package app.recycler.layout;

import android.view.View;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import share.config.ShareAction;
import share.panel.ShareConfig;

@kotlin.Metadata
public interface OperationCallback {
    void onButtonClick(@NotNull String str, @NotNull View view);

    void onOperationAppear(@NotNull ShareAction shareAction, @NotNull View view, int bundleIndex, int position);

    void onOperationEnd(@NotNull ShareAction shareAction, @NotNull View view);

    /**
     * Called on click before the operation executes, with a 0-based bundle index and position.
     */
    void onOperationProgress(@NotNull ShareAction shareAction, @NotNull View view, int bundleIndex, int position);

    void onOperationStart(@NotNull ShareAction shareAction, @NotNull View view);

    void onShareItemDeselected(@NotNull ShareConfig shareConfig);

    void onShareItemSelected(@NotNull ShareConfig shareConfig);

    /**
     * Receives the bundle's own item list and its row position.
     */
    void onBundleListShow(@NotNull List<? extends ShareAction> list, @NotNull View view, int position);

    void onCancel();
}
