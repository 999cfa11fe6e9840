package app.callback5;

import android.content.Intent;

public interface ActivityResultListener {
    /**
     * Mirrors Activity.onActivityResult. data may be null when the result carries no Intent.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Starts an activity and hands its result to the listener. */
    interface Launcher {
        void launch(Intent intent, int requestCode, ActivityResultListener listener);

        default void startActivityForResult(Intent intent, int requestCode, ActivityResultListener listener) {
            launch(intent, requestCode, listener);
        }
    }

    /** An activity that starts activities for a result and delivers the result to the listener. */
    interface Host extends Launcher {
        @Override
        void startActivityForResult(Intent intent, int requestCode, ActivityResultListener listener);

        @Override
        default void launch(Intent intent, int requestCode, ActivityResultListener listener) {
            startActivityForResult(intent, requestCode, listener);
        }
    }
}
