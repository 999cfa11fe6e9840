package place;

import java.io.Serializable;

/**
 * One location the location service found: where it is and the place names it resolved to.
 */
public class ImageFileLimit implements Serializable {
    public double mLatitude;
    public double mLongitude;
    public String mProvince;
    public String mCity;
    public String mAddress;

    public String getAddress() {
        return mAddress;
    }
}
