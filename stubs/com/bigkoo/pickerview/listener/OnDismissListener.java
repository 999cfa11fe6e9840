// Stands in for Android-PickerView's listener (com.bigkoo.pickerview), which no registry serves:
// told, with the picker view, when the picker is closed (after a submit or a cancel).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
