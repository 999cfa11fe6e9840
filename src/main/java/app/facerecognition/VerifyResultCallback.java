/*
 * A callback for a verification page's activity results, chosen file paths, and file-chooser
 * requests whose selected Uris go back through the given ValueCallbacks.
 */
package app.facerecognition;

import android.content.Intent;
import android.net.Uri;

import com.kuaishou.webkit.ValueCallback;

import java.util.List;

public interface VerifyResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onFilesSelected(List<String> filesPath);
    void onShowFileChooser(String type, boolean isMultiple, ValueCallback<Uri[]> uploadFiles, ValueCallback<Uri> callback);
}
