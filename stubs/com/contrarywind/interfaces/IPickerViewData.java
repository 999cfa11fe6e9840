// Stands in for the wheel view library of Android-PickerView (com.contrarywind), which no
// registry serves: a row that gives its own text (else its toString() is shown).
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
