package datepicker;

import android.app.Activity;
import android.view.ViewGroup;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.ui.callback.ViewUpdater;

/**
 * One city picker: its settings, the province and city rows it offers, the rows chosen, the
 * picker view once built, and who hears the choice.
 */
public class PickerHolder {
    /** Provinces (municipalities) that are their own only city. */
    public static final String[] SINGLE_CITY_CODES = {"11", "12", "31", "50"};

    public final Activity activity;
    public String defaultCityCode;
    public String title;
    /** The mask colour; null takes the picker's colour resource. */
    public Integer maskColor;
    public boolean dialogStyle;
    public ViewGroup container;
    public ViewUpdater viewUpdater;
    public OnCitySelectedListener listener;
    public OptionsPickerView<Region> pickerView;
    public boolean forceChinese;
    public boolean showEmptyEntries;
    public boolean showSingleCityChildren;
    public boolean cyclic;
    public boolean restoreItems;
    public boolean cancelOnTouchOutside = true;
    public int themeRes;
    public int styleId;
    public int provinceIndex;
    public int cityIndex;
    /** Set when a city was chosen, so the dismiss that follows is no cancel. */
    public boolean selected;
    public final List<Region> provinces = new ArrayList<>();
    public final List<List<Region>> cities = new ArrayList<>();
    public final Comparator<Region> comparator = (a, b) -> a.code.compareTo(b.code);

    public PickerHolder(Activity activity) {
        this.activity = activity;
    }

    /** A region name may carry two forms split by "#"; the one after it is shown. */
    public String getDisplayName(String name) {
        if (name == null) {
            return null;
        }
        int index = name.indexOf('#');
        return index >= 0 ? name.substring(index + 1) : name;
    }

    public interface OnCitySelectedListener {
        void onCancel();

        void onCitySelected(String cityCode, String provinceName, String cityName);
    }

    /** A province or city; two are equal when their codes are. */
    public static class Region implements IPickerViewData {
        public final String name;
        public final String code;

        public Region(String name, String code) {
            this.name = name;
            this.code = code;
        }

        @Override
        public String getPickerViewText() {
            int index = name.indexOf('#');
            return index >= 0 ? name.substring(index + 1) : name;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Region && code != null && code.equals(((Region) o).code);
        }

        @Override
        public int hashCode() {
            return code != null ? code.hashCode() : 0;
        }
    }
}
