/*
 * Location listener that answers a bridge request with a coarse FuzzyLocationInfo. Both the error
 * and the success path log the result under "fuzzyLocation" before invoking the callback, and both
 * report through onSuccess. An error returns -180 for latitude and longitude, with the status code
 * mapped by ValmeDexBridgeHandler. A success returns coordinates rounded to two decimals with
 * status 0.
 */
package platform.bridge;

import app.bridge2.BridgeCallback;
import androidx.annotation.NonNull;
import clock.TimeUtils;
import bridgemodel.FuzzyLocationInfo;
import locationlog.LocationLog;
import location.LocationListener;
import place.ImageFileLimit;

import com.kwai.bridge.common.ValmeDexBridgeHandler;

import java.util.Locale;

public class LocationCallback
        implements LocationListener {
    public final ValmeDexBridgeHandler bridge;
    public final BridgeCallback callback;

    public LocationCallback(ValmeDexBridgeHandler bridgeHandler, BridgeCallback bridgeCallback) {
        this.bridge = bridgeHandler;
        this.callback = bridgeCallback;
    }


    @Override
    public void onError(int n, String string) {
        FuzzyLocationInfo locationInfo = new FuzzyLocationInfo();
        locationInfo.mLatitude = -180.0;
        locationInfo.mLongitude = -180.0;
        locationInfo.mStatusCode = bridge.mapLocationErrorCode(n);
        // Integer division by 1000 drops the remainder, for example 12345 becomes 12.
        locationInfo.mLocationTimeInSeconds = TimeUtils.getCurrentTime() / 1000L;
        LocationLog.getInstance().record("fuzzyLocation", String.valueOf(locationInfo));
        callback.onSuccess(locationInfo);
    }

    @Override
    public void onLocationSuccess(boolean bl, @NonNull ImageFileLimit locationData) {
        FuzzyLocationInfo locationInfo = new FuzzyLocationInfo();
        // Rounded to two decimals; Locale.US keeps '.' as the separator for parseDouble
        locationInfo.mLatitude = Double.parseDouble(String.format(Locale.US, "%.2f", Double.valueOf(locationData.mLatitude)));
        // For example, 39.9049 is formatted as "39.90" and parsed back as 39.9, and 116.405 is
        // formatted with two decimals in the same way.
        locationInfo.mLongitude = Double.parseDouble(String.format(Locale.US, "%.2f", Double.valueOf(locationData.mLongitude)));
        locationInfo.mStatusCode = 0;
        locationInfo.mLocationTimeInSeconds = TimeUtils.getCurrentTime() / 1000L;
        LocationLog.getInstance().record("fuzzyLocation", String.valueOf(locationInfo));
        callback.onSuccess(locationInfo);
    }

    @Override
    public void onStart() {
        // Only calls the interface's default onStart and adds nothing.
        LocationListener.super.onStart();
    }
}
