/*
 * Lets callers supply the upgrade screen's view. createView builds the view and gets a
 * ViewListener, which the view uses to report show, hide, retry and finish and to register
 * ProgressListeners. The provider also receives progress bindings with an UpgradeInfo, plus
 * fragment pause, resume and detach events.
 */
package app.upgrade;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import app.upgrade.model.UpgradeInfo;

import androidx.annotation.NonNull;

public interface UpgradeViewProvider {

    public interface ProgressListener {
        void onProgress(int percent);

        void onStart();

        void onToggle(boolean visible);
    }

    public interface ViewListener {
        void addProgressListener(ProgressListener progressListener);

        void onFinish();

        void onHide();

        void onRetry();

        void onShow();

        void removeProgressListener(ProgressListener progressListener);
    }

    View createView(@NonNull Activity activity, @NonNull LayoutInflater inflater, @NonNull ViewListener viewListener);

    void onBindProgress(@NonNull UpgradeInfo upgradeInfo, int progress);

    void onDetach();

    void onFragmentPause();

    void onFragmentResume();
}
