package interceptor;

import android.content.Context;
import android.content.Intent;

/**
 * Opens a network url that no activity of this app resolves (UriIntentFactory's last resort).
 */
public interface FallbackInterceptor {

    Intent createIntent(Context context, String url);
}
