// Stands in for the three option wheels of Android-PickerView (com.bigkoo.pickerview), which no
// registry serves. Linked wheels list, in the second and third column, the rows under the row
// chosen before; unlinked wheels are three independent lists.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class WheelOptions<T> {

    public final WheelView wv_option1;
    public final WheelView wv_option2;
    public final WheelView wv_option3;
    public boolean linkage = true;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public WheelOptions(Context context) {
        wv_option1 = new WheelView(context);
        wv_option2 = new WheelView(context);
        wv_option3 = new WheelView(context);
    }

    /**
     * Tells the options' change listener the current row of each wheel; set on each wheel of an
     * unlinked picker.
     */
    public static class SelectChangeNotifier implements OnItemSelectedListener {
        public final WheelOptions<?> options;

        public SelectChangeNotifier(WheelOptions<?> options) {
            this.options = options;
        }

        @Override
        public void onItemSelected(int index) {
            options.notifyChanged();
        }
    }

    void notifyChanged() {
        if (optionsSelectChangeListener != null) {
            optionsSelectChangeListener.onOptionsSelectChanged(
                    wv_option1.getCurrentItem(), wv_option2.getCurrentItem(), wv_option3.getCurrentItem());
        }
    }

    /** Linked wheels: options2 holds the rows under each first row, options3 under each second. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        linkage = true;
        mOptions1Items = options1;
        mOptions2Items = options2;
        mOptions3Items = options3;
        wv_option1.setAdapter(new ArrayWheelAdapter<>(options1));
        wv_option1.setCurrentItem(0);
        wv_option2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wv_option3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillLinked(0, 0);
        wv_option1.setOnItemSelectedListener(index -> {
            fillLinked(index, 0);
            notifyChanged();
        });
        wv_option2.setOnItemSelectedListener(index -> {
            fillLinked(wv_option1.getCurrentItem(), index);
            notifyChanged();
        });
        wv_option3.setOnItemSelectedListener(index -> notifyChanged());
    }

    /** Lists under the first row opt1 and the second row opt2, and selects them. */
    private void fillLinked(int opt1, int opt2) {
        if (mOptions2Items != null) {
            wv_option2.setAdapter(new ArrayWheelAdapter<>(rowsAt(mOptions2Items, opt1)));
            wv_option2.setCurrentItem(opt2);
        }
        if (mOptions3Items != null) {
            List<List<T>> under = rowsAt(mOptions3Items, opt1);
            wv_option3.setAdapter(new ArrayWheelAdapter<>(rowsAt(under, wv_option2.getCurrentItem())));
            wv_option3.setCurrentItem(0);
        }
    }

    private static <E> List<E> rowsAt(List<List<E>> lists, int index) {
        List<E> rows = index >= 0 && index < lists.size() ? lists.get(index) : null;
        return rows != null ? rows : Collections.emptyList();
    }

    public int[] getCurrentItems() {
        return new int[]{wv_option1.getCurrentItem(), wv_option2.getCurrentItem(), wv_option3.getCurrentItem()};
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        if (linkage && mOptions1Items != null) {
            wv_option1.setCurrentItem(option1);
            fillLinked(wv_option1.getCurrentItem(), option2);
            wv_option3.setCurrentItem(option3);
        } else {
            wv_option1.setCurrentItem(option1);
            wv_option2.setCurrentItem(option2);
            wv_option3.setCurrentItem(option3);
        }
    }
}
