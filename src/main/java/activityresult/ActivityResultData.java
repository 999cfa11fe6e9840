/*
 * Holds the request code, result code and intent returned for one activity result.
 */
package activityresult;

import android.content.Intent;

public class ActivityResultData {
    public int requestCode;
    public int resultCode;
    public Intent data;
}
