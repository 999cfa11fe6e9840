/*
 * The picked city goes to the page as one nested object under "city", with its two codes and its
 * province and city names as strings.
 */
package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The city picked in the city picker (selectCity's answer).
 */
public class SelectCityResult implements Serializable {
    @SerializedName("city")
    public City mCity;

    public SelectCityResult(City city) {
        this.mCity = city;
    }

    public static class City implements Serializable {
        /**
         * cityCode and code are separate fields, each with its own JSON key.
         */
        @SerializedName("cityCode")
        public String mCityCode;
        @SerializedName("code")
        public String mCode;
        @SerializedName("provinceName")
        public String mProvinceName;
        @SerializedName("cityName")
        public String mCityName;
    }
}
