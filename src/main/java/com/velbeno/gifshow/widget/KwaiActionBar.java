package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwai.kling.R;

import ui.ActivityUtils;

/**
 * A page's title bar: a left icon button, the title in the middle and a right button that shows an
 * icon or a text. An icon or text id of -1 (or 0) leaves that part hidden. The setters return the
 * bar, so calls can be chained. The left button is the page's way out: its icon comes with its word
 * (Close for the close icons, else Back), as the icons' art is a plain placeholder; a tap on it goes
 * back (the page's back key) unless the page sets its own handler.
 */
public class KwaiActionBar extends FrameLayout {

    private final TextView leftButton;
    private final TextView titleView;
    private final TextView rightButton;

    public KwaiActionBar(Context context) {
        this(context, null);
    }

    public KwaiActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(48);
        setMinimumHeight(height);
        leftButton = new TextView(context);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setMinWidth(height);
        leftButton.setPadding(dp(12), 0, dp(12), 0);
        leftButton.setCompoundDrawablePadding(dp(6));
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        leftButton.setTextColor(0xFF212121);
        leftButton.setVisibility(GONE);
        // the way out goes back, as the back key does, unless the page gives its own handler
        leftButton.setOnClickListener(view -> {
            Activity activity = ActivityUtils.toActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        addView(leftButton, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setGravity(Gravity.CENTER);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // clear of the left button's icon and word on both sides, so the title stays centred
        titleParams.leftMargin = 2 * height;
        titleParams.rightMargin = 2 * height;
        addView(titleView, titleParams);
        rightButton = new TextView(context);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setMinWidth(height);
        rightButton.setPadding(dp(12), 0, dp(12), 0);
        rightButton.setVisibility(GONE);
        addView(rightButton, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** Sets the left icon, the right icon and the title. */
    public KwaiActionBar setup(int leftIconRes, int rightIconRes, CharSequence title) {
        setLeftIcon(leftIconRes);
        if (isSet(rightIconRes)) {
            rightButton.setText(null);
            rightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(rightIconRes, 0, 0, 0);
            rightButton.setVisibility(VISIBLE);
        } else {
            rightButton.setVisibility(GONE);
        }
        titleView.setText(title);
        return this;
    }

    /** Sets the left icon, the right icon and the title from a string id. */
    public KwaiActionBar setup(int leftIconRes, int rightIconRes, int titleRes) {
        return setup(leftIconRes, rightIconRes, isSet(titleRes) ? getResources().getText(titleRes) : null);
    }

    public KwaiActionBar setTitle(int titleRes) {
        titleView.setText(titleRes);
        return this;
    }

    public KwaiActionBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public KwaiActionBar setLeftIcon(int iconRes) {
        if (isSet(iconRes)) {
            leftButton.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0);
            boolean close = iconRes == R.drawable.common_nav_close_black || iconRes == R.drawable.common_nav_close;
            leftButton.setText(close ? R.string.title_bar_close : R.string.title_bar_back);
            leftButton.setVisibility(VISIBLE);
        } else {
            leftButton.setVisibility(GONE);
        }
        return this;
    }

    public KwaiActionBar setLeftClickListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
        // a left button that acts shows; with no icon set, its word
        if (listener != null && leftButton.getCompoundDrawablesRelative()[0] == null) {
            leftButton.setText(R.string.title_bar_back);
            leftButton.setVisibility(VISIBLE);
        }
        return this;
    }

    /** Shows the text of the string id as the right button. */
    public KwaiActionBar setRightButton(int textRes) {
        if (!isSet(textRes)) {
            rightButton.setVisibility(GONE);
            return this;
        }
        rightButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        rightButton.setText(textRes);
        rightButton.setVisibility(VISIBLE);
        return this;
    }

    public KwaiActionBar setRightButtonClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        return this;
    }

    public View getLeftButton() {
        return leftButton;
    }

    private static boolean isSet(int resId) {
        return resId != -1 && resId != 0;
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }
}
