/*
 * A single callback that receives an activity's request code, result code and result Intent.
 */
package app.facerecognition;

import android.content.Intent;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
