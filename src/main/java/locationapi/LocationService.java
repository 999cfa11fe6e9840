/*
 * Turns a location request into one platform fix. requestLocation checks permission, picks a
 * provider and asks LocationManager for one update on the main looper. deliver copies the
 * coordinates and, unless noReGeoCode is set or no Geocoder is present, adds province, city and
 * address on an io thread before posting back. finish stores the result and its time in the static
 * cache, then calls the listener.
 */
package locationapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.location.LocationPermissionUtils;

import java.util.List;
import java.util.Locale;

import app.context.AppContextHolder;
import io.reactivex.schedulers.Schedulers;
import location.LocationListener;
import locationlog.LocationLog;
import place.ImageFileLimit;

/**
 * The app's location requests, through the platform LocationManager: one fix from the network or
 * GPS provider, its province, city and address from the Geocoder unless noReGeoCode. The last
 * result is kept as the cached location. Failures (no permission, location off) answer -1.
 */
public final class LocationService {
    /**
     * Written only by finish on the main thread; volatile so readers on other threads see the
     * latest result.
     */
    private static volatile ImageFileLimit cachedLocation;
    private static volatile long locationTime;

    private LocationService() {
    }

    /** The last location found, or null before any. */
    public static ImageFileLimit getCachedLocation(String biz) {
        // biz does not pick among caches; every caller gets the same last result.
        return cachedLocation;
    }

    /** When the last location was found, in ms since the epoch; 0 before any. */
    public static long getLocationTime() {
        return locationTime;
    }

    public static void requestLocation(String biz, String updateLocationScene, String alertScene, String statKey,
            boolean noReGeoCode, LocationListener listener) {
        LocationLog.getInstance().info("requestLocation", "biz=" + biz + " scene=" + updateLocationScene);
        Context context = AppContextHolder.sContext;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (!LocationPermissionUtils.hasSystemLocationPermission(context)) {
            listener.onError(-1, "no location permission");
            return;
        }
        // Network is preferred over GPS; with no manager or neither provider enabled, provider
        // stays null. E.g. GPS on and network off gives GPS.
        String provider = manager == null ? null
                : manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER
                : manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : null;
        if (provider == null) {
            listener.onError(-1, "location service off");
            return;
        }
        // onStart comes only after both checks pass; a listener told onError above never hears
        // onStart.
        listener.onStart();
        try {
            // Passing the main looper makes the location callback, and so deliver, run on the main
            // thread whatever thread called this.
            manager.requestSingleUpdate(provider, location -> deliver(location, noReGeoCode, listener), Looper.getMainLooper());
        } catch (SecurityException e) {
            // Permission can still be refused at the request itself; that too answers -1, with the
            // exception's message.
            listener.onError(-1, e.getMessage());
        }
    }

    /** Same as the current-location request; the provider name is the caller's preference only. */
    public static void requestCurrentLocation(String biz, String updateLocationScene, String statKey,
            LocationListener listener, String provider, boolean needAddress, boolean noReGeoCode) {
        requestLocation(biz, updateLocationScene, null, statKey, noReGeoCode, listener);
    }

    /**
     * Without the permission, first shows title and content on the page in front: OK requests,
     * cancel answers -1. With it, or with no page, requests at once.
     */
    public static void requestLocationWithDialog(String biz, String title, String content, String updateLocationScene,
            String alertScene, String statKey, boolean noReGeoCode, LocationListener listener) {
        Activity activity = ActivityContext.getInstance().getForegroundActivity();
        // With no page in front, no dialog can be shown, so the request goes ahead and its own
        // permission check answers.
        if (activity == null || LocationPermissionUtils.hasSystemLocationPermission(AppContextHolder.sContext)) {
            requestLocation(biz, updateLocationScene, alertScene, statKey, noReGeoCode, listener);
            return;
        }
        // The negative button dismisses without firing the cancel listener, so each way out of the
        // dialog calls the listener once.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                .setPositiveButton(android.R.string.ok, (d, w) -> requestLocation(biz, updateLocationScene, alertScene, statKey, noReGeoCode, listener))
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onError(-1, "user canceled"))
                .setOnCancelListener(d -> listener.onError(-1, "user canceled"))
                .show();
    }

    private static void deliver(Location location, boolean noReGeoCode, LocationListener listener) {
        ImageFileLimit result = new ImageFileLimit();
        result.mLatitude = location.getLatitude();
        result.mLongitude = location.getLongitude();
        if (noReGeoCode || !Geocoder.isPresent()) {
            finish(result, listener);
            return;
        }
        // Built on the main thread to carry the result back from the io thread.
        Handler main = new Handler(Looper.getMainLooper());
        Schedulers.io().scheduleDirect(() -> {
            try {
                List<Address> addresses = new Geocoder(AppContextHolder.sContext, Locale.getDefault())
                        .getFromLocation(result.mLatitude, result.mLongitude, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    result.mProvince = address.getAdminArea();
                    result.mCity = address.getLocality();
                    // A max address line index of -1 means the address has no lines, which leaves
                    // mAddress null.
                    result.mAddress = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                }
            } catch (Exception e) {
                // Any Geocoder failure is only logged; the location still finishes, without
                // address fields.
                LocationLog.getInstance().warn("reGeoCode", String.valueOf(e));
            }
            // Posted whether or not the lookup worked, so a fix always ends in onLocationSuccess.
            main.post(() -> finish(result, listener));
        });
    }

    private static void finish(ImageFileLimit result, LocationListener listener) {
        cachedLocation = result;
        locationTime = System.currentTimeMillis();
        // fromCache is always false, since every result here comes from a fresh fix.
        listener.onLocationSuccess(false, result);
    }
}
