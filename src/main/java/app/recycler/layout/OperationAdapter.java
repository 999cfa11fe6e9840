/*
 * Inner adapter for the horizontal row of share operations in one bundle. Each item's span from
 * the ItemTransform doubles as its view type and selects its layout, and -1 means the default
 * layout. Binding first offers the item to onOperationClick. When that returns false, the adapter
 * sets the click listener, label, text style, auto-sizing, icon and touch tint, then reports the
 * item to OperationCallback with 0-based indices and to ExtraOptions with 1-based ones.
 * onOperationBind runs last for every item.
 */
package app.recycler.layout;

import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import share.config.ShareAction;
import share.listener.ExtraOptions;
import share.panel.PanelConfig;
import app.core2.ColorUtils;

public final class OperationAdapter extends RecyclerView.Adapter<OperationViewHolder> {
    public final List<ShareAction> operationList;
    public final PanelConfig.Element panelTextStyle;
    /**
     * Row position of the owning bundle in the outer adapter, passed to every hook and callback.
     */
    public final int bundleIndex;
    public final Dismissable panelController;
    public final OperationCallback callback;
    public final ExtraOptions listener;
    public final ItemTransform uiTransform;

    @SuppressWarnings("unchecked")
    public OperationAdapter(@NotNull List<? extends ShareAction> operationList, @Nullable PanelConfig.Element panelTextStyle, int bundleIndex,
            @NotNull Dismissable uiController, @Nullable OperationCallback callback, @Nullable ExtraOptions listener,
            @NotNull ItemTransform uiTransform) {
        // The cast changes only the static type; the same list object is kept, and this adapter
        // only reads it.
        this.operationList = (List<ShareAction>) operationList;
        this.panelTextStyle = panelTextStyle;
        this.bundleIndex = bundleIndex;
        this.panelController = uiController;
        this.callback = callback;
        this.listener = listener;
        this.uiTransform = uiTransform;
    }

    @Override
    public int getItemCount() {
        return operationList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the span is the view type, items with equal spans share recycled holders.
        return uiTransform.getOperationSpan(operationList.get(position), bundleIndex, position);
    }

    @Override
    public OperationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -1, the interface default, selects the adapter's default operation layout.
        Integer layoutRes = uiTransform.getOperationLayoutRes(viewType);
        if (layoutRes.intValue() == -1) {
            layoutRes = null;
        }
        int layoutId = layoutRes != null ? layoutRes.intValue() : 2131559375;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new OperationViewHolder(view, panelTextStyle, panelController, listener, callback);
    }

    @Override
    public void onBindViewHolder(OperationViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        ItemTransform transform = uiTransform;
        ShareAction action = operationList.get(position);
        View itemView = holder.itemView;
        // A true result skips everything up to onOperationBind, including the click and touch
        // listeners.
        if (!transform.onOperationClick(action, itemView, viewType, position, bundleIndex, panelTextStyle)) {
            ShareAction operation = operationList.get(position);
            int index = bundleIndex;
            // The listener captures the bundle index and the position at bind time.
            holder.itemView.setOnClickListener(new OperationClickListener(holder, operation, index, position));
            PanelConfig.OperationConfig config = operation.getType();
            String displayName = config.mDisplayName;
            // A non-empty display name wins over the resource id; with no name and an id of 0 or
            // less, the text is left untouched.
            if (displayName != null && displayName.length() != 0) {
                holder.text.setText(config.mDisplayName);
            } else {
                int displayNameResId = config.mDisplayNameResId;
                if (displayNameResId > 0) {
                    holder.text.setText(displayNameResId);
                }
            }
            PanelConfig.TextStyle colourStyle = holder.panelTextStyle;
            if (colourStyle != null) {
                String fontColour = colourStyle.mFontColour;
                if (fontColour != null) {
                    // A colour string that cannot be parsed leaves the current colour.
                    Number color = ColorUtils.parseColorOrNull(fontColour);
                    if (color != null) {
                        holder.text.setTextColor(color.intValue());
                    }
                }
            }
            PanelConfig.TextStyle sizeStyle = holder.panelTextStyle;
            if (sizeStyle != null) {
                Number fontSize = sizeStyle.mFontSize;
                if (fontSize != null) {
                    holder.text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize.intValue());
                }
            }
            // Auto-sizing runs from the minimum, 5 sp when none is set, up to 80 sp in 2 sp steps;
            // e.g. a minimum of 12 allows 12, 14 and so on up to 80.
            if (config.mAutoAdjustFontSize) {
                PanelConfig.TextStyle minStyle = holder.panelTextStyle;
                Integer minFontSize;
                int minSize;
                if (minStyle != null && (minFontSize = minStyle.mMinFontSize) != null) {
                    minSize = minFontSize;
                } else {
                    minSize = 5;
                }
                TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.text, minSize, 80, 2, TypedValue.COMPLEX_UNIT_SP);
            } else {
                // Auto-sizing is turned off for holders that previously had it on.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.text, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
            }
            PanelConfig.OperationConfig iconConfig = operation.getType();
            String iconUrl = iconConfig.mIconUrl;
            ImageRequestBuilder builder;
            // A null or empty URL falls back to the icon resource id; otherwise the URL is parsed
            // as a URI.
            if (iconUrl == null || iconUrl.length() == 0) {
                builder = ImageRequestBuilder.newBuilderWithResourceId(iconConfig.mIconResId);
            } else {
                builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(iconConfig.mIconUrl));
            }
            // Each request gets a new logger and uses Fresco's small-image disk cache.
            builder.setRequestListener(new ImageRequestLogger());
            builder.setCacheChoice(ImageRequest.CacheChoice.SMALL);
            ImageRequest request = builder.build();
            com.facebook.drawee.view.SimpleDraweeView image = holder.image;
            AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
            controllerBuilder.setImageRequest(request);
            image.setController(controllerBuilder.build());
            // The touch listener only tints the icon and returns false, so the click listener
            // above still fires.
            holder.itemView.setOnTouchListener(new TouchFeedbackListener(holder));
            OperationCallback operationCallback = this.callback;
            if (operationCallback != null) {
                operationCallback.onOperationAppear(operation, holder.itemView, bundleIndex, position);
            }
            ExtraOptions extraOptions = this.listener;
            if (extraOptions != null) {
                // ExtraOptions receives 1-based indices, so bundle 0, position 2 is reported as 1,
                // 3.
                extraOptions.onOperationShow(operation, bundleIndex + 1, position + 1);
            }
        }
        ItemTransform bindTransform = uiTransform;
        ShareAction boundAction = operationList.get(position);
        View boundView = holder.itemView;
        // onOperationBind runs whether or not the default binding ran.
        bindTransform.onOperationBind(boundAction, boundView, viewType, position, bundleIndex, panelTextStyle);
    }
}
