package app.callback5;

import android.content.Intent;

public interface ActivityResultListener {
    /**
     * Mirrors Activity.onActivityResult. data may be null when the result carries no Intent.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
