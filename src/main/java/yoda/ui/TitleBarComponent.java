/*
 * Applies requests from the web page to a native title bar: its visibility, its background and
 * bottom border, the center title, and buttons placed by position id. The constructor looks up the
 * title bar and border line inside the container view, and the refresh layout from the web view's
 * root view, so those layouts must already contain these ids. createButtonView builds each button
 * as a remote image, a built-in icon or a text view, and addButton attaches a click listener when
 * the button has a role. Color strings are checked with ColorUtils before parsing, and "default"
 * maps to the launch or built-in colors.
 */
package yoda.ui;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.deviceinfo2.YodaTitleBarExtensionsKt;
import text.StringUtils;
import app.utils.AssertUtil;
import app.utils.ColorUtils;
import app.utils.LogUtil2;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.kling.R;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModelInternal;
import com.kwai.yoda.view.YodaWebTitleBar;

import yoda.api.TitleBar;
import yoda.style.TitleBarStyle;
import yoda.widget.ImageButtonView;
import yoda.widget.ImageIconView;
import yoda.widget.TitleBarView;

import java.util.Locale;

public class TitleBarComponent implements TitleBar {

    public View containerView;
    public TitleBarView titleBar;
    public View borderLine;
    public final SwipeRefreshLayout refreshLayout;

    public YodaBaseWebView webView;

    public TitleBarComponent(View containerView,
                             YodaBaseWebView webView) {

        this.containerView = containerView;
        this.titleBar = containerView.findViewById(R.id.title_bar);
        this.borderLine = containerView.findViewById(R.id.border_bottom_line);
        refreshLayout = webView.getRootView()
                .findViewById(R.id.yoda_refresh_layout);
        this.webView = webView;
    }

    @Override
    public View getContainerView() {
        return containerView;
    }

    /**
     * Every button and title view is made through a fresh builder from this method, so the
     * builder's defaults for icon, text size and text color set the starting look.
     */
    public YodaWebTitleBar.Builder createTitleBar(Context context) {
        return new YodaWebTitleBar.Builder(context);
    }

    @Override
    public void applyStyle(TitleBarStyle titleBarStyle) {
        String position = titleBarStyle.mPosition;
        if (!StringUtils.isEmpty(position)) {
            // Only these three positions change visibility, and "fixed" hides the bar the same as
            // "none"; any other non-empty value leaves the container as it is.
            switch (position) {
                case "default":
                    containerView.setVisibility(View.VISIBLE);
                    break;
                case "none":
                case "fixed":
                    containerView.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

        String backgroundColor = titleBarStyle.mBackgroundColor;
        if (!StringUtils.isEmpty(backgroundColor)) {
            // "default" restores the built-in launch background color; a string that is neither
            // "default" nor a valid color leaves the current background.
            if (StringUtils.isEqual(backgroundColor, "default")) {
                titleBar.setBackgroundColor(Color.parseColor(LaunchModelInternal.DEFAULT_BG_COLOR));
            } else if (ColorUtils.isValidColor(backgroundColor)) {
                titleBar.setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }

        String borderBottomColor = titleBarStyle.mBorderBottomColor;
        if (!StringUtils.isEmpty(borderBottomColor)) {
            // Both "transparent" and "default" hide the border line; any other value shows it, and
            // an invalid color string shows it with its previous color.
            if (StringUtils.isEqual(borderBottomColor, "transparent")
                    || StringUtils.isEqual(borderBottomColor, "default")) {
                borderLine.setVisibility(View.GONE);
            } else {
                borderLine.setVisibility(View.VISIBLE);
                if (ColorUtils.isValidColor(borderBottomColor)) {
                    borderLine.setBackgroundColor(Color.parseColor(borderBottomColor));
                }
            }
        }
    }

    public View createButtonView(ButtonParams buttonParams) throws Exception {
        switch (buttonParams.mViewType) {
            case "imageView":
                // Only http and https image strings load a remote picture; any other value is
                // treated as the name of a built-in icon.
                String scheme = Uri.parse(buttonParams.mImage).getScheme();
                if ("https".equals(scheme) || "http".equals(scheme)) {
                    YodaWebTitleBar.Builder imageBuilder = createTitleBar(this.titleBar.getContext());
                    // The same URL serves both the normal and the selected state.
                    imageBuilder.selectedImageUrl = imageBuilder.imageUrl = buttonParams.mImage;
                    ImageButtonView imageButton = new ImageButtonView(imageBuilder.context);
                    String imageUrl = imageBuilder.imageUrl;
                    if (imageUrl == null) {
                        imageButton.setController(null);
                    } else {
                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl)).build();
                        // Passing the button's current controller lets Fresco reuse it instead of
                        // building one from scratch.
                        AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder()
                                .setOldController(imageButton.getController());
                        controllerBuilder.setImageRequest(request);
                        controllerBuilder.setControllerListener(null);
                        imageButton.setController(controllerBuilder.build());
                    }
                    imageButton.setNormalUrl(imageBuilder.imageUrl);
                    imageButton.setSelectedUrl(imageBuilder.selectedImageUrl);
                    imageButton.setBackgroundColor(Color.TRANSPARENT);
                    return imageButton;
                }

                YodaWebTitleBar.Builder builder = createTitleBar(this.titleBar.getContext());
                try {
                    // The name is upper-cased with a fixed locale, so a lower-case icon name
                    // matches its upper-case enum constant.
                    builder.iconId = ButtonParams.Icon.valueOf(buttonParams.mImage.toUpperCase(Locale.US)).mIconId;
                } catch (IllegalArgumentException exception) {
                    AssertUtil.throwOrPrint(exception);
                    LogUtil2.logDebugTagged(TitleBarComponent.class.getSimpleName(), exception.getMessage());
                }
                // An unknown icon name still yields a view with the builder's default icon
                ImageIconView iconView = new ImageIconView(builder.context);
                iconView.setBackgroundColor(Color.TRANSPARENT);
                iconView.setImageResource(builder.iconId);
                return iconView;
            case "textView":
                YodaWebTitleBar.Builder titleBarBuilder = createTitleBar(this.titleBar.getContext());
                titleBarBuilder.text = buttonParams.mText;
                try {
                    // An unparsable text color is caught and logged, leaving the builder's default
                    // color on the text view.
                    titleBarBuilder.textColor = Color.parseColor(buttonParams.mTextColor);
                } catch (IllegalArgumentException exception) {
                    AssertUtil.throwOrPrint(exception);
                    LogUtil2.logDebugTagged(TitleBarComponent.class.getSimpleName(), exception.getMessage());
                }
                return titleBarBuilder.createTextView();
        }
        // Any view type other than the two handled above yields null.
        return null;
    }

    @Override
    public void addButton(ButtonParams buttonParams) {
        try {
            View buttonView = createButtonView(buttonParams);
            // The view is set before the null check, so an unknown view type still reaches
            // setButtonView with null.
            titleBar.setButtonView(buttonParams.mButtonId, buttonView);
            if (buttonView != null) {
                // A button without a role gets no click handler; with a role, clicks go to a
                // DeleteConfirmListener built from this component and the params.
                if (TextUtils.isEmpty(buttonParams.mRole)) {
                    buttonView.setOnClickListener(null);
                } else {
                    buttonView.setOnClickListener(new DeleteConfirmListener(this, buttonParams));
                }
            }
        } catch (RuntimeException exception) {
            AssertUtil.throwOrPrint(exception);
        } catch (Exception exception) {
            LogUtil2.logDebugTagged(TitleBarComponent.class.getSimpleName(), exception.getMessage());
        }
    }

    @Override
    public void updateTitle(ButtonParams buttonParams) {
        if (titleBar == null) {
            LogUtil2.logDebugTagged(TitleBarComponent.class.getSimpleName(), "titlebar is NULL.");
            return;
        }
        // The center title is found by its position id, which the branch below gives to a newly
        // made title, so the next call only restyles it.
        TextView titleTextView = titleBar.findViewById(ButtonParams.PositionId.CENTER.mPositionId);
        if (titleTextView == null) {
            YodaWebTitleBar.Builder builder = createTitleBar(titleBar.getContext());
            TextView pageTitle = builder.createTextView();
            pageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.textSize);
            pageTitle.setTextColor(builder.textColor);
            // Long titles are cut with an ellipsis at the end.
            pageTitle.setEllipsize(TextUtils.TruncateAt.END);
            applyTitleStyle(pageTitle, buttonParams);
            pageTitle.setId(ButtonParams.PositionId.CENTER.mPositionId);
            titleBar.setPageTitle(pageTitle);
        } else {
            applyTitleStyle(titleTextView, buttonParams);
        }
    }

    @Override
    public void removeButton(ButtonParams buttonParams) {
        // The button is located by the view id of its position, so removing it needs only the
        // position, not the original view.
        titleBar.removeButtonView(titleBar.findViewById(buttonParams.mButtonId.mPositionId));
    }

    @Override
    public void applyAndReport(TitleBarStyle titleBarStyle) {
        String oldStatus = titleBarStyle.mPosition;
        // The bar is styled first, and then the status bar is updated from the same style through
        // the web view.
        applyStyle(titleBarStyle);
        YodaTitleBarExtensionsKt.setStatusBar(webView, titleBarStyle);
    }

    public void applyTitleStyle(TextView pageTitle, ButtonParams buttonParams) {
        // An empty title leaves the current text in place, so a color-only update keeps the title.
        if (!StringUtils.isEmpty(buttonParams.mTitle)) {
            pageTitle.setText(buttonParams.mTitle);
        }

        // An empty color changes nothing, and an invalid custom color is ignored as well.
        if (!StringUtils.isEmpty(buttonParams.mTextColor)) {
            if (StringUtils.isEqual(buttonParams.mTextColor, "default")) {
                // 当 setNavBarStyle 时的 textColor = default，则会使用 launchModel 配置的 titleColor。
                if (ColorUtils.isValidColor(webView.getLaunchModel().getTitleColor())) {
                    pageTitle.setTextColor(Color.parseColor(webView.getLaunchModel().getTitleColor()));
                }
            } else if (ColorUtils.isValidColor(buttonParams.mTextColor)) {
                pageTitle.setTextColor(Color.parseColor(buttonParams.mTextColor));
            }
        }
    }
}
