/*
 * Wraps a platform android.webkit.SafeBrowsingResponse as the alternate API's
 * SafeBrowsingResponse. Each of the three decisions (back to safety, proceed, or show the
 * interstitial) goes straight to the platform object along with its reporting flag.
 */
package app.webkit.compat;

import com.kuaishou.webkit.SafeBrowsingResponse;

public class SafeBrowsingResponseAdapter extends SafeBrowsingResponse {
    public android.webkit.SafeBrowsingResponse delegate;

    public SafeBrowsingResponseAdapter(android.webkit.SafeBrowsingResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    public void backToSafety(boolean report) {
        delegate.backToSafety(report);
    }

    @Override
    public void proceed(boolean report) {
        delegate.proceed(report);
    }

    @Override
    public void showInterstitial(boolean allowReporting) {
        delegate.showInterstitial(allowReporting);
    }
}
