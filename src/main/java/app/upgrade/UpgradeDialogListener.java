/*
 * Callback set for an upgrade dialog's lifecycle, covering user choices, percent progress, state
 * changes, errors and a successful UpgradeInfo result.
 */
package app.upgrade;

import app.upgrade.model.UpgradeInfo;

public interface UpgradeDialogListener {
    void onCancel();

    void onComplete();

    void onConfirm();

    void onDismiss();

    void onError(Throwable error);

    void onPause();

    void onProgress(int percent);

    void onResume();

    void onStart();

    void onStateChange(int state);

    void onSuccess(UpgradeInfo result);
}
