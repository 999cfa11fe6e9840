package interceptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Sees the intents UriIntentFactory resolves: the one for an activity of this app, and every
 * final result (null when nothing resolved), and may hand back another.
 */
public interface IntentInterceptor {

    Intent interceptResolved(Context context, Intent intent);

    Intent interceptResult(Context context, Uri uri, Intent result);
}
