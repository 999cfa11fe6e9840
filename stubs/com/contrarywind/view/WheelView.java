// Stands in for the wheel of Android-PickerView's wheel view library (com.contrarywind), which no
// registry serves: a wheel of rows on the platform's NumberPicker. A row shows its
// IPickerViewData text, else its toString(); a wheel with no rows shows one empty row.
package com.contrarywind.view;

import android.content.Context;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends NumberPicker {

    private ArrayWheelAdapter<?> adapter;
    private OnItemSelectedListener listener;
    /** Set for option wheels (as against date wheels); kept for the caller. */
    public boolean isOptions;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
        // no rows yet: one empty row (the platform's picker would show its value, 0)
        setDisplayedValues(new String[]{" "});
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null) {
                listener.onItemSelected(newVal);
            }
        });
    }

    public ArrayWheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        int count = Math.max(1, adapter.getItemsCount());
        String[] texts = new String[count];
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            texts[i] = item instanceof IPickerViewData
                    ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            // the platform's picker keeps its last text for an empty one
            texts[i] = android.text.TextUtils.isEmpty(texts[i]) ? " " : texts[i];
        }
        // The shown texts must never outnumber the range, so the range shrinks first.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(count - 1);
        setDisplayedValues(texts);
        setWrapSelectorWheel(false);
    }

    public int getCurrentItem() {
        return getValue();
    }

    public void setCurrentItem(int index) {
        setValue(Math.max(0, Math.min(index, getMaxValue())));
    }

    public void setIsOptions(boolean isOptions) {
        this.isOptions = isOptions;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
