package imshare;

import android.view.View;
import android.widget.TextView;

import followapi.FollowApi;
import follow.FollowRequest;
import imtarget.ImUserInfo;
import panel.ShareItem;

/**
 * The answer to a follow from a grid cell's follow label: once made, the user counts as followed,
 * the label empties and stops taking taps, and the online text shows again when it has any.
 */
public final class GridFollowCallback implements FollowApi.Callback {
    private final View.OnClickListener listener;
    private final ImUserInfo userInfo;
    private final ShareItem item;
    private final TextView statusText;
    private final TextView pymkText;
    private final View view;

    public GridFollowCallback(View.OnClickListener listener, ImUserInfo userInfo, ShareItem item, TextView statusText,
            TextView pymkText, View view) {
        this.listener = listener;
        this.userInfo = userInfo;
        this.item = item;
        this.statusText = statusText;
        this.pymkText = pymkText;
        this.view = view;
    }

    @Override
    public void onFollowed(FollowRequest request) {
        userInfo.setFollowing(true);
        userInfo.setFollowRequested(false);
        pymkText.setText("");
        pymkText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        pymkText.setOnClickListener(null);
        if (statusText.getText() != null && statusText.getText().length() > 0) {
            statusText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFollowFailed(FollowRequest request, Throwable error) {
    }
}
