/*
 * A vertical bottom-sheet header: a spacer as tall as the status bar sits above an inflated bar
 * holding a close button, a bold title and five icon slots, two left and three right. Both
 * constructors build the same view tree and look up the same children, so every final view field
 * is set once during construction. Clicks on the close button and on bound icons go to the single
 * listener from setOnNavigateClickListener, read when the click happens. bindItem fills one icon
 * slot from a navigation item, choosing the dark or light icon URL from config, and hides the slot
 * when the item is absent or not visible.
 */
package com.kwai.kds.krn.api.page.view;

import util.DimensionUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.kwai.kling.R;
import com.kwai.library.widget.icon.KwaiIconView;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.widget.ClickableWidget;
import com.velbeno.image.callercontext.CallerContext;

import bottomsheet.SheetConfig;
import navigation.NavigationItem;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.ArrayList;

import krn.container.ImageSizeAdjuster;
import krn.container.KrnContainerUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import inflater.ViewInflater;


import krnlog.KrnLogTags;

public final class KrnBottomSheetNavigationBar extends LinearLayout {
    /**
     * Added as the first child, so the inflated bar is laid out below the status bar area.
     */
    @Nullable
    public View statusBarPlaceholder;
    @NotNull
    public final View rootView;
    @NotNull
    public final KwaiIconView closeButton;
    @NotNull
    public final TextView titleView;
    @NotNull
    public final KwaiImageView leftIconView1;
    @NotNull
    public final KwaiImageView leftIconView2;
    @NotNull
    public final KwaiImageView rightIconView1;
    @NotNull
    public final KwaiImageView rightIconView2;
    @NotNull
    public final KwaiImageView rightIconView3;
    /**
     * Read at click time rather than captured, so setting it later still redirects handlers
     * installed earlier.
     */
    @Nullable
    public OnNavigateClickListener navigateClickListener;
    /**
     * Passed to KrnContainerUtils.shouldUseDarkMode on each bindItem call, so it must be set
     * before binding for the right icon variant to be chosen.
     */
    @Nullable
    public SheetConfig config;

    public KrnBottomSheetNavigationBar(@NotNull Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // placeholder as high as the status bar, falling back to the default status bar height
        View placeholder = new View(getContext());
        // The placeholder has just been created and is not attached, so these insets may be null;
        // the height then comes from DimensionUtils instead.
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(placeholder);
        Insets insets;
        int placeholderHeight;
        if (windowInsets != null && (insets = windowInsets.getInsets(1)) != null) {
            placeholderHeight = insets.top;
        } else {
            placeholderHeight = DimensionUtils.getStatusBarHeight(placeholder.getContext());
        }
        addView(placeholder, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, placeholderHeight));
        statusBarPlaceholder = placeholder;
        // Inflated with this bar as parent but not attached by the inflater, then added as the
        // second child below the placeholder.
        rootView = ViewInflater.inflate(this, 2131559340, false);
        addView(rootView);
        closeButton = (KwaiIconView) rootView.findViewById(R.id.iv_dynamic_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                // With no listener set, a close click does nothing.
                OnNavigateClickListener listener = KrnBottomSheetNavigationBar.this.navigateClickListener;
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        titleView = (TextView) rootView.findViewById(R.id.tv_dynamic_title);
        titleView.getPaint().setFakeBoldText(true);
        leftIconView1 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_left_icon1);
        leftIconView2 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_left_icon2);
        rightIconView1 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_right_icon1);
        rightIconView2 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_right_icon2);
        rightIconView3 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_right_icon3);
    }

    /**
     * Builds the same tree as the single-argument constructor; the attribute set only reaches
     * LinearLayout.
     */
    public KrnBottomSheetNavigationBar(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // placeholder as high as the status bar, falling back to the default status bar height
        View placeholder = new View(getContext());
        WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(placeholder);
        Insets insets;
        int placeholderHeight;
        if (windowInsets != null && (insets = windowInsets.getInsets(1)) != null) {
            placeholderHeight = insets.top;
        } else {
            placeholderHeight = DimensionUtils.getStatusBarHeight(placeholder.getContext());
        }
        addView(placeholder, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, placeholderHeight));
        statusBarPlaceholder = placeholder;
        rootView = ViewInflater.inflate(this, 2131559340, false);
        addView(rootView);
        closeButton = (KwaiIconView) rootView.findViewById(R.id.iv_dynamic_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                OnNavigateClickListener listener = KrnBottomSheetNavigationBar.this.navigateClickListener;
                if (listener != null) {
                    listener.onCloseClick();
                }
            }
        });
        titleView = (TextView) rootView.findViewById(R.id.tv_dynamic_title);
        titleView.getPaint().setFakeBoldText(true);
        leftIconView1 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_left_icon1);
        leftIconView2 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_left_icon2);
        rightIconView1 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_right_icon1);
        rightIconView2 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_right_icon2);
        rightIconView3 = (KwaiImageView) rootView.findViewById(R.id.iv_dynamic_right_icon3);
    }

    public final void setOnNavigateClickListener(@NotNull OnNavigateClickListener listener) {
        navigateClickListener = listener;
    }

    /**
     * A null item counts as not visible and hides the slot. For example, in dark mode a visible
     * item with an empty iconUrlDark loads no image, so the view keeps any earlier image, but it
     * still gets the click handler and is shown.
     */
    public final void bindItem(KwaiImageView iconView, NavigationItem item) {
        boolean visible = item != null ? item.isVisible() : false;
        boolean darkMode = KrnContainerUtils.shouldUseDarkMode(config);
        String iconUrl = null;
        if (darkMode) {
            if (item != null) {
                iconUrl = item.iconUrlDark;
            }
        } else if (item != null) {
            iconUrl = item.iconUrl;
        }
        if (visible) {
            // Only a non-empty URL is loaded.
            if (iconUrl != null && iconUrl.length() != 0 && iconView != null) {
                CallerContext.Builder callerContext = CallerContext.newBuilder();
                callerContext.setBiz(KrnLogTags.KRN);
                // The single URL is copied into an ArrayList because bindUrls takes a list of
                // URLs.
                Iterable iconUrls = CollectionsKt.listOf(iconUrl);
                ImageSizeAdjuster sizeAdjuster = new ImageSizeAdjuster(iconView);
                ArrayList<String> urls = new ArrayList<>();
                for (String url : (Iterable<String>) iconUrls) {
                    urls.add(url);
                }
                iconView.bindUrls(urls, 0, 0, false, null, callerContext.build(), sizeAdjuster);
            }
            // Setting a new handler replaces the one from any earlier bind of this view, so a
            // click always reports the latest item.
            iconView.setOnClickListener(new ClickableWidget() {
                @Override
                public void doClick(View clickedView) {
                    OnNavigateClickListener listener = KrnBottomSheetNavigationBar.this.navigateClickListener;
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            // The slot is shown only after its image and click handler are in place; a hidden slot
            // keeps whatever handler it had before.
            DimensionUtils.setVisibility(iconView, 0, false);
        } else {
            DimensionUtils.setVisibility(iconView, 8, false);
        }
    }

    /**
     * Receives close clicks and icon clicks; the item passed on is the one given to the latest
     * bindItem call for the clicked view.
     */
    public interface OnNavigateClickListener {
        void onCloseClick();

        void onItemClick(@Nullable NavigationItem item);
    }
}
