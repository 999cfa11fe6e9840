package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The options picked in the options picker, one item a column (showPicker's answer).
 */
public class PickerResult implements Serializable {
    @SerializedName("items")
    public List<Item> items;

    public PickerResult(List<Item> items) {
        this.items = items;
    }

    public static class Item implements Serializable {
        @SerializedName("value")
        public String mValue;
        @SerializedName("text")
        public String mText;
    }
}
