package address;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import place.ImageFileLimit;

/**
 * A location as the location bridges answer it: coordinates, province, city and address, and
 * when it was taken.
 */
public class LocationResult implements Serializable {
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("province")
    public String province;
    @SerializedName("city")
    public String city;
    @SerializedName("address")
    public String address;
    @SerializedName("locationTime")
    public long locationTime;

    /** Copies the location's coordinates and names; a null location leaves them unset. */
    public LocationResult(ImageFileLimit location) {
        if (location != null) {
            latitude = location.mLatitude;
            longitude = location.mLongitude;
            province = location.mProvince;
            city = location.mCity;
            address = location.getAddress();
        }
    }
}
