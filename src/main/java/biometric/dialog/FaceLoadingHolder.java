/*
 * Holds an activity, a cancel flag and a request code fixed at construction, plus a mutable
 * LoadingFragmentDialog slot that stays null until something assigns it.
 */
package biometric.dialog;

import com.kwai.middleware.facerecognition.utils.LoadingFragmentDialog;

public class FaceLoadingHolder {

    public final androidx.fragment.app.FragmentActivity fragmentManager;

    public final boolean cancelable;

    public final int requestCode;

    public LoadingFragmentDialog loadingDialog;

    public FaceLoadingHolder(androidx.fragment.app.FragmentActivity manager, boolean cancelable, int requestCode) {
        this.cancelable = cancelable;
        this.fragmentManager = manager;
        this.requestCode = requestCode;
    }
}
