package app.exception;

import android.content.Context;
import android.content.Intent;

/**
 * Makes the intent that opens a url (a router's track config policy, a web view's page).
 */
public interface IntentFactory {

    Intent createIntent(Context context, String url);
}
