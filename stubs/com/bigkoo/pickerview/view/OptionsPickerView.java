// Stands in for the options picker of Android-PickerView (com.bigkoo.pickerview), which no
// registry serves: up to three wheels under the base picker's title bar (cancel, title, submit).
// A custom-layout listener is handed the title bar to bind; the fork's layout resource is not
// known here. Submit tells the select listener the chosen rows, and the picker closes.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

import app.ui.callback.ViewUpdater;

public class OptionsPickerView<T> extends BasePickerView {

    public final WheelOptions<T> wheelOptions;

    public OptionsPickerView(PickerOptions options, ViewUpdater viewUpdater) {
        super(options);
        Context context = options.context;
        if (viewUpdater != null) {
            viewUpdater.updateViews(cancelView, titleView, submitView);
        }
        if (options.customListener != null) {
            options.customListener.customLayout((View) titleView.getParent());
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

        submitView.setOnClickListener(v -> {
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
}
