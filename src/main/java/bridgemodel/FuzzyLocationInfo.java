package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A rough location for an outside entity: latitude and longitude to two decimals (-180 when
 * locating failed), the status code and when it was taken, in seconds.
 */
public class FuzzyLocationInfo implements Serializable {
    @SerializedName("latitude")
    public double mLatitude;
    @SerializedName("longitude")
    public double mLongitude;
    @SerializedName("statusCode")
    public int mStatusCode;
    @SerializedName("locationTimeInSeconds")
    public long mLocationTimeInSeconds;
}
