/*
 * Defines the operations a share flow exposes: lifecycle (release, reset, cancelShare), dialog
 * display, text checks, channel queries and result reporting. startShare needs a non-null context,
 * a PermissionHost and a ShareIdManager. shareToChannel reports to a StatEventListener.
 * shareWithChannel takes an extra removeChatroom flag and reports to a LogEventListener.
 */
package app.share.id;

import android.content.Context;

import app.bridge6.LogEventListener;
import app.bridge6.PermissionHost;
import app.bridge6.StatEventListener;

public interface ShareController {
    void release();

    void reset();

    void startShare(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull PermissionHost component, @androidx.annotation.NonNull ShareIdManager permissionManager);

    void show();

    void dismissDialog();

    boolean isShareTextValid(CharSequence charSequence);

    boolean isDisplayable(CharSequence charSequence);

    CharSequence getShareTitle();

    void shareToChannel(String channel, @androidx.annotation.NonNull String text, boolean z, StatEventListener callback);

    void shareWithChannel(String channel, @androidx.annotation.NonNull String text, boolean z, boolean removeChatroom, LogEventListener callback);

    boolean isChannelAvailable(String channel);

    boolean isInstalled();

    void cancelShare();

    void reportShareResult(int resultCode, String url, boolean success, String channel);

    void recordShare(String columnName);

    ShareIdManager getShareIdManager();
}
