package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The province and city of a city code (getCityInfoByCode).
 */
public class CityResult implements Serializable {
    @SerializedName("provinceName")
    public String mProvinceName;
    @SerializedName("cityName")
    public String mCityName;
}
