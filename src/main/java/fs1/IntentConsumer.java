package fs1;

import android.content.Intent;

/** A service that takes the intent a page was opened with (ServiceLocator id 204375479). */
public interface IntentConsumer {
    void handleIntent(Intent intent);
}
