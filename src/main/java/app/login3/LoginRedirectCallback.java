/*
 * Activity result listener that, once the launched activity returns, finishes the host and reopens
 * the incoming link with its path removed. The path decides whether the link is opened at all. The
 * link is started from whichever activity is current, because the host has just been told to
 * finish.
 */
package app.login3;

import util.StringUtils2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.framework.model.user.QCurrentUser;

import app.callback5.ActivityResultListener;

public final class LoginRedirectCallback implements ActivityResultListener {
    public final FragmentActivity host;
    public final Uri uri;

    public LoginRedirectCallback(FragmentActivity host, Uri uri) {
        this.host = host;
        this.uri = uri;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.host.finish();
        Uri deeplink = Uri.parse(this.uri.getScheme() + "://" + this.uri.getAuthority() + (this.uri.getQuery() == null ? "" : "?" + this.uri.getQuery()));
        Intent intent = new Intent();
        intent.setData(deeplink);
        String path = StringUtils2.nullToEmpty(this.uri.getPath());
        Activity activity = ActivityContext.getInstance().getCurrentActivity();
        if (activity != null) {
            // "/optional" always opens the link, "/required" only for a logged-in user
            if (!path.equals("/required")) {
                if (path.equals("/optional")) {
                    activity.startActivity(intent);
                }
            } else if (QCurrentUser.me().isLogined()) {
                activity.startActivity(intent);
            }
        }
    }
}
