/*
 * Handles the routing result for a scheme activity: code 200 ends routing normally, while any
 * other code tries the static fallback intent provider before giving up by finishing the activity.
 */
package app.activity3;

import android.content.Intent;

import com.velbeno.gifshow.activity.SchemeActivity;

import app.context.AppContextHolder;
import errors.RouteError;
import app.router3.RouteErrorListener;

public final class SchemeResultCallback implements RouteErrorListener {
    public final SchemeActivity activity;

    public SchemeResultCallback(SchemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(RouteError result) {
        if (result.code == 200) {
            this.activity.onRouteFinished();
        } else {
            SchemeActivity.FallbackIntentProvider provider = SchemeActivity.fallbackIntentProvider;
            if (provider != null) {
                Intent intent = provider.createIntent(AppContextHolder.getContext());
                if (intent != null) {
                    this.activity.startActivity(intent);
                    // A started fallback counts as a finished route, just like code 200.
                    this.activity.onRouteFinished();
                    return;
                }
            }
            // Reached when the provider or the intent it creates is null.
            this.activity.finish();
        }
    }
}
