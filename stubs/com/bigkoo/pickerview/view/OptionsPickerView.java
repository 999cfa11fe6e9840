// Stands in for the options picker of Android-PickerView (com.bigkoo.pickerview), which no
// registry serves. A title bar (cancel, title, submit) over up to three wheels, laid at the
// bottom of the builder's decor view over a mask of the options' colour, or shown in a dialog.
// A custom-layout listener is handed the title bar (cancel, title, submit) to bind; the fork's
// layout resource is not known here. Submit tells the
// select listener the chosen rows; either way the picker closes and its dismiss listener hears.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.contrarywind.view.WheelView;

import java.util.List;

import app.ui.callback.ViewUpdater;

public class OptionsPickerView<T> {

    public final PickerOptions mPickerOptions;
    public final WheelOptions<T> wheelOptions;
    /** The picker's panel: the title bar and the wheels (ids options1, options2, options3). */
    public final LinearLayout contentContainer;
    private OnDismissListener onDismissListener;
    private FrameLayout maskView;
    private Dialog dialog;

    public OptionsPickerView(PickerOptions options, ViewUpdater viewUpdater) {
        mPickerOptions = options;
        Context context = options.context;
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText(android.R.string.cancel);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        if (options.textContentTitle != null) {
            title.setText(options.textContentTitle);
        }
        TextView submit = new TextView(context);
        submit.setText(android.R.string.ok);
        for (TextView view : new TextView[]{cancel, submit}) {
            view.setPadding(pad, pad, pad, pad);
            view.setTextColor(0xFF057AFF);
        }
        titleBar.addView(cancel);
        titleBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(submit);
        contentContainer.addView(titleBar);
        if (options.textSizeSubmitCancel > 0) {
            cancel.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, options.textSizeSubmitCancel);
            submit.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, options.textSizeSubmitCancel);
        }
        if (viewUpdater != null) {
            viewUpdater.updateViews(cancel, title, submit);
        }
        if (options.customListener != null) {
            options.customListener.customLayout(titleBar);
        }

        wheelOptions = new WheelOptions<>(context);
        wheelOptions.optionsSelectChangeListener = options.optionsSelectChangeListener;
        LinearLayout wheels = new LinearLayout(context);
        String[] ids = {"options1", "options2", "options3"};
        WheelView[] views = {wheelOptions.wv_option1, wheelOptions.wv_option2, wheelOptions.wv_option3};
        for (int i = 0; i < views.length; i++) {
            views[i].setId(context.getResources().getIdentifier(ids[i], "id", context.getPackageName()));
            views[i].setTextColor(options.textColorCenter);
            if (options.textSizeContent > 0) {
                views[i].setTextSize(options.textSizeContent);
            }
            wheels.addView(views[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        contentContainer.addView(wheels);

        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            if (mPickerOptions.optionsSelectListener != null) {
                int[] items = wheelOptions.getCurrentItems();
                mPickerOptions.optionsSelectListener.onOptionsSelect(items[0], items[1], items[2], v);
            }
            dismiss();
        });
    }

    /** Linked columns: the second and third list the rows under the row chosen before. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        wheelOptions.setPicker(options1, options2, options3);
        wheelOptions.wv_option1.setWrapSelectorWheel(mPickerOptions.cyclic1);
        wheelOptions.wv_option2.setWrapSelectorWheel(mPickerOptions.cyclic2);
        wheelOptions.wv_option3.setWrapSelectorWheel(mPickerOptions.cyclic3);
        reSetCurrentItems();
    }

    /** Selects the rows the builder's options name. */
    public void reSetCurrentItems() {
        wheelOptions.setCurrentItems(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        reSetCurrentItems();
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
        mPickerOptions.decorView.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
