// Stands in for the picker base of Android-PickerView (com.bigkoo.pickerview), which no registry
// serves: a panel with a title bar (cancel, title, submit) laid at the bottom of the options'
// decor view over a mask of the options' colour, or shown in a dialog. Either way the picker
// closes and its dismiss listener hears.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public class BasePickerView {

    public final PickerOptions mPickerOptions;
    /** The picker's panel: the title bar, then what the picker puts under it. */
    public final LinearLayout contentContainer;
    protected final TextView cancelView;
    protected final TextView titleView;
    protected final TextView submitView;
    private OnDismissListener onDismissListener;
    private FrameLayout maskView;
    private Dialog dialog;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        Context context = options.context;
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(context);
        cancelView.setText(android.R.string.cancel);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(options.textColorTitle);
        if (options.textContentTitle != null) {
            titleView.setText(options.textContentTitle);
        }
        submitView = new TextView(context);
        submitView.setText(android.R.string.ok);
        for (TextView view : new TextView[]{cancelView, submitView}) {
            view.setPadding(pad, pad, pad, pad);
            view.setTextColor(0xFF057AFF);
            if (options.textSizeSubmitCancel > 0) {
                view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, options.textSizeSubmitCancel);
            }
        }
        titleBar.addView(cancelView);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submitView);
        contentContainer.addView(titleBar);
        cancelView.setOnClickListener(v -> dismiss());
    }

    /** The view of the panel with the id; the submit view takes the id "finish". */
    public <T extends View> T findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public boolean isShowing() {
        return maskView != null || dialog != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        Context context = mPickerOptions.context;
        if (mPickerOptions.isDialog || mPickerOptions.decorView == null) {
            dialog = new Dialog(context);
            dialog.setContentView(contentContainer);
            dialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            dialog.setOnCancelListener(d -> dismiss());
            dialog.show();
            return;
        }
        maskView = new FrameLayout(context);
        maskView.setBackgroundColor(mPickerOptions.outSideColor);
        maskView.setClickable(true);
        maskView.setOnClickListener(v -> {
            if (mPickerOptions.cancelable) {
                dismiss();
            }
        });
        contentContainer.setClickable(true);
        maskView.addView(contentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // As the library's: the shown picker takes the back key and closes, the page stays.
        maskView.setFocusableInTouchMode(true);
        maskView.setOnKeyListener((view, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
        // The mask lies over the decor view's top padding too (a page's content starts below the
        // status bar's band), as a window's dim does.
        FrameLayout.LayoutParams maskParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        maskParams.topMargin = -mPickerOptions.decorView.getPaddingTop();
        mPickerOptions.decorView.setClipToPadding(false);
        mPickerOptions.decorView.addView(maskView, maskParams);
        maskView.requestFocus();
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        if (dialog != null) {
            Dialog shown = dialog;
            dialog = null;
            shown.setOnCancelListener(null);
            shown.dismiss();
        }
        if (maskView != null) {
            mPickerOptions.decorView.removeView(maskView);
            maskView = null;
        }
        // Freed from its window, the panel can be shown again.
        if (contentContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentContainer.getParent()).removeView(contentContainer);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }
}
