package model;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The options picker a page asks for (showPicker): its columns of items, or one column of items
 * grouped into sub groups, the preselected items and how the picker looks.
 */
public class PickerParams implements Serializable {
    @SerializedName("param")
    public PickerParam mParam;

    public static class PickerParam implements Serializable {
        @SerializedName("datas")
        public List<List<PickerItem>> mDatas;
        @SerializedName("default")
        public List<PickerItem> mDefault;
        @SerializedName("group")
        public boolean mGroup;
        @SerializedName("column")
        public int mColumn;
        @SerializedName("columnWidth")
        public float[] mColumnWidth;
        @SerializedName("headerText")
        public String mHeaderText;
        @SerializedName("submitBtnColor")
        public String mSubmitBtnColor;
        @SerializedName("useDialogStyle")
        public boolean mUseDialogStyle;
        @SerializedName("forceDialogTop")
        public boolean mForceDialogTop;
    }

    /** One row of a column; the wheel shows its text, and items with the same value match. */
    public static class PickerItem implements Serializable, IPickerViewData {
        @SerializedName("value")
        public String mValue;
        @SerializedName("text")
        public String mItemText;
        @SerializedName("subGroup")
        public List<PickerItem> mSubGroup;

        @Override
        public String getPickerViewText() {
            return mItemText;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof PickerItem && Objects.equals(mValue, ((PickerItem) o).mValue);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(mValue);
        }
    }
}
