/*
 * Outer RecyclerView adapter for a share panel: each ShareSection becomes one row, and each row
 * hosts a horizontal inner list driven by an OperationAdapter. View types and layouts come from
 * the ItemTransform, and a layout of -1 falls back to a default layout. Binding first asks the
 * transform's onBundleClick whether it handles the row. Only when that returns false does the
 * adapter style the title, build the inner list and report onBundleListShow. onBundleBind then
 * runs for every row either way, and the theme, panel controller, callbacks and transform are
 * passed on to each holder and inner adapter.
 */
package app.recycler.layout;

import util.DimensionUtils;
import util.StringUtils2;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.kling.R;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import share.config.PositionSource;
import share.config.ShareAction;
import share.config.ShareSection;
import share.listener.ExtraOptions;
import share.panel.PanelConfig;
import app.core2.ColorUtils;

public final class BundleAdapter extends RecyclerView.Adapter<DecorationViewHolder> {
    /**
     * Read by index on every call and kept as the same list object, so changes to it need a
     * matching notify call.
     */
    public final List<ShareSection> bundles;
    public final PanelConfig.Theme panelTheme;
    public final Dismissable panelController;
    public final OperationCallback callback;
    public final ExtraOptions listener;
    public final ItemTransform uiTransform;

    public BundleAdapter(@NotNull List<ShareSection> bundleList, @NotNull PanelConfig.Theme theme, @NotNull Dismissable panelController,
            @Nullable OperationCallback callback, @Nullable ExtraOptions listener, @NotNull ItemTransform uiTransform) {
        this.bundles = bundleList;
        this.panelTheme = theme;
        this.panelController = panelController;
        this.callback = callback;
        this.listener = listener;
        this.uiTransform = uiTransform;
    }

    @Override
    public int getItemCount() {
        return this.bundles.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The transform's value is kept only when positive; 0 or negative becomes -1, e.g. 3 stays
        // 3 and 0 gives -1.
        Integer viewType = this.uiTransform.getBundleViewType(this.bundles.get(position), position);
        if (viewType.intValue() <= 0) {
            viewType = null;
        }
        return viewType != null ? viewType.intValue() : -1;
    }

    @Override
    public DecorationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A layout of -1 from the transform selects the adapter's default row layout.
        Integer layoutRes = this.uiTransform.getBundleLayoutRes(viewType);
        if (layoutRes.intValue() == -1) {
            layoutRes = null;
        }
        int layoutId = layoutRes != null ? layoutRes.intValue() : 2131559373;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new DecorationViewHolder(view, viewType, this.panelTheme, this.panelController, this.callback, this.listener, this.uiTransform);
    }

    @Override
    public void onBindViewHolder(DecorationViewHolder holder, int position) {
        // The view type is recomputed here and handed to both transform hooks.
        int viewType = this.getItemViewType(position);
        ItemTransform transform = this.uiTransform;
        ShareSection section = this.bundles.get(position);
        View itemView = holder.itemView;
        // A true result from onBundleClick skips all default binding below; onBundleBind at the
        // end still runs.
        if (!transform.onBundleClick(section, itemView, viewType, position, this.panelTheme.mArea)) {
            ShareSection bundle = this.bundles.get(position);
            TextView titleView = (TextView) holder.itemView.findViewById(R.id.textTitle);
            if (titleView != null) {
                // Colour and size come from the holder's theme area; a colour string that
                // ColorUtils cannot parse leaves the current colour.
                PanelConfig.TextStyle colourArea = holder.theme.mArea;
                if (colourArea != null) {
                    String fontColour = colourArea.mFontColour;
                    if (fontColour != null) {
                        Number color = ColorUtils.parseColorOrNull(fontColour);
                        if (color != null) {
                            titleView.setTextColor(color.intValue());
                        }
                    }
                }
                PanelConfig.TextStyle sizeArea = holder.theme.mArea;
                if (sizeArea != null) {
                    Number fontSize = sizeArea.mFontSize;
                    if (fontSize != null) {
                        // The font size is applied in sp after truncation to an int, so 14.5
                        // becomes 14.
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.intValue());
                    }
                }
                if (StringUtils2.isEmpty(bundle.getTitle())) {
                    // Both visibilities are set so that recycled rows are reset.
                    titleView.setVisibility(View.GONE);
                } else {
                    titleView.setText(bundle.getTitle());
                    titleView.setVisibility(View.VISIBLE);
                }
            }
            RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.recyclerView);
            if (recyclerView != null) {
                Context context = holder.itemView.getContext();
                // A new horizontal LinearLayoutManager is created on every bind, so no scroll
                // state carries over between bindings.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                PositionSource extra = bundle.extra;
                if (extra != null) {
                    // Only scroll when the stored position lies within the bundle's items
                    PositionSource target = extra.getPosition() >= 0 && extra.getPosition() < bundle.getItems().size() ? extra : null;
                    if (target != null) {
                        // Smooth targets wait for a global layout through ScrollOnLayoutListener.
                        // Other targets set the position on the manager before it is attached, so
                        // the position applies at the first layout.
                        if (target.smooth) {
                            recyclerView.getViewTreeObserver()
                                    .addOnGlobalLayoutListener(new ScrollOnLayoutListener(target, manager, recyclerView, holder, bundle, position));
                        } else {
                            manager.scrollToPositionWithOffset(target.getPosition(), 0);
                        }
                    }
                }
                recyclerView.setLayoutManager(manager);
                // Eleven dp of horizontal padding with clipping turned off lets items and their
                // effects draw into the padded edges.
                int padding = DimensionUtils.dpToPx(holder.itemView.getContext(), 11.0F);
                recyclerView.setPadding(padding, 0, padding, 0);
                recyclerView.setClipToPadding(false);
                recyclerView.setClipChildren(false);
                List<ShareAction> items;
                // When SharedState.flag is set, the inner adapter gets its own copy of the list;
                // otherwise it shares the bundle's list.
                if (SharedState.flag) {
                    items = new ArrayList<>(bundle.getItems());
                } else {
                    items = bundle.getItems();
                }
                // The inner adapter receives the row position as its bundle index, along with the
                // theme's element style.
                recyclerView.setAdapter(new OperationAdapter(items, holder.theme.mElement, position, holder.panelController,
                        holder.callback, holder.listener, holder.uiTransform));
            }
            OperationCallback operationCallback = this.callback;
            if (operationCallback != null) {
                // The callback gets the bundle's own list, not the copy.
                List<ShareAction> shownItems = bundle.getItems();
                View bundleView = holder.itemView;
                operationCallback.onBundleListShow(shownItems, bundleView, position);
            }
        }
        ItemTransform bindTransform = this.uiTransform;
        ShareSection boundSection = this.bundles.get(position);
        View boundView = holder.itemView;
        bindTransform.onBundleBind(boundSection, boundView, viewType, position, this.panelTheme.mArea);
    }
}
