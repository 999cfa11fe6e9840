package imshare;

import com.velbeno.gifshow.share.widget.ForwardGridSectionWithImPanelFragment;

import followapi.FollowApi;
import follow.FollowRequest;
import imtarget.ImUserInfo;
import panel.ShareItem;

/**
 * The answer to a follow from a user row: once made, the user counts as followed and the row is
 * drawn again (its send button and online text come back).
 */
public final class RowFollowCallback implements FollowApi.Callback {
    private final ForwardGridSectionWithImPanelFragment.ImUserAdapter adapter;
    private final ImUserInfo userInfo;
    private final ShareItem item;
    private final ImUserViewHolder holder;

    public RowFollowCallback(ForwardGridSectionWithImPanelFragment.ImUserAdapter adapter, ImUserInfo userInfo,
            ShareItem item, ImUserViewHolder holder) {
        this.adapter = adapter;
        this.userInfo = userInfo;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onFollowed(FollowRequest request) {
        userInfo.setFollowing(true);
        userInfo.setFollowRequested(false);
        adapter.fragment.getSharePanelFragment().refreshItem(item);
    }

    @Override
    public void onFollowFailed(FollowRequest request, Throwable error) {
    }
}
