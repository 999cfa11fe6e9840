package citypicker;

import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import datepicker.PickerHolder;

/** The city data's shape: a city code to its [province name, city name]. */
public class CityDataTypeToken extends TypeToken<Map<String, List<String>>> {
    public final PickerHolder holder;

    public CityDataTypeToken(PickerHolder holder) {
        this.holder = holder;
    }
}
