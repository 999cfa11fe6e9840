package app.share.id;

import android.content.Context;

import app.bridge6.LogEventListener;
import app.bridge6.PermissionHost;
import app.bridge6.StatEventListener;

/**
 * Contract for the share flow: channel checks, sending text to a channel with a listener, result
 * reporting and teardown. The two share calls differ only in removeChatroom and the callback type.
 */
public interface ShareController {
    void release();

    void reset();

    void startShare(@g0.a_2 Context context, @g0.a_2 PermissionHost component, @g0.a_2 ShareIdManager permissionManager);

    void show();

    void dismissDialog();

    boolean isShareTextValid(CharSequence charSequence);

    boolean isDisplayable(CharSequence charSequence);

    CharSequence getShareTitle();

    void shareToChannel(String channel, @g0.a_2 String text, boolean z, StatEventListener callback);

    void shareWithChannel(String channel, @g0.a_2 String text, boolean z, boolean removeChatroom, LogEventListener callback);

    boolean isChannelAvailable(String channel);

    boolean isInstalled();

    void cancelShare();

    void reportShareResult(int resultCode, String url, boolean success, String channel);

    void recordShare(String columnName);

    ShareIdManager getShareIdManager();
}
