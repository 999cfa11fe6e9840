package container;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

/**
 * The activity events a KRN page takes from its host: back, keys, results, new intents and window
 * focus. The boolean answers tell whether the page consumed the event.
 */
public interface KrnActivityController {
    boolean onBackPressed();

    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    boolean onNewIntent(Intent intent);

    void onWindowFocusChanged(boolean hasFocus);

    boolean onKeyDown(int keyCode, KeyEvent event);

    boolean onKeyLongPress(int keyCode, KeyEvent event);

    boolean onKeyUp(int keyCode, KeyEvent event);
}
