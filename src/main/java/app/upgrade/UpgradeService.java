/*
 * Contract for the upgrade flow: register callbacks, check a VersionInfo for an update with an
 * error listener, show a normal or forced dialog for a result, start a download, and dismiss or
 * cancel. The two dialog calls and startDownload each take an UpgradeConfig, an
 * UpgradeDialogListener and an UpgradeViewProvider.
 */
package app.upgrade;

import app.upgrade.model.UpgradeInfo;
import app.upgrade.model.VersionInfo;

import androidx.annotation.NonNull;

public interface UpgradeService {
    void addListener(UpgradeCallback callback);

    void cancel();

    void checkForUpdate(@NonNull VersionInfo versionInfo, @NonNull UpgradeErrorListener errorListener);

    void dismiss();

    int getProgressPercent(long increaseSize);

    boolean isAvailable();

    void showForceUpgrade(@NonNull VersionInfo versionInfo, @NonNull UpgradeInfo result, @NonNull UpgradeConfig config, UpgradeDialogListener listener, UpgradeViewProvider viewProvider);

    void showUpgradeDialog(@NonNull VersionInfo versionInfo, @NonNull UpgradeInfo result, @NonNull UpgradeConfig config, UpgradeDialogListener listener, UpgradeViewProvider viewProvider);

    void startDownload(@NonNull VersionInfo versionInfo, @NonNull UpgradeConfig config, UpgradeDialogListener listener, UpgradeViewProvider viewProvider);
}
