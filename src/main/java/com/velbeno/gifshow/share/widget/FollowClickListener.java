/*
 * Click listener for a user row's follow button that captures the row's adapter, user, share item
 * and view holder when it is built, so a later click acts on exactly that row's data.
 */
package com.velbeno.gifshow.share.widget;

import android.view.View;

import imshare.ImUserViewHolder;
import imtarget.ImUserInfo;
import panel.ShareItem;

/**
 * The follow button of a user row: follows that user through the row's binder.
 */
public final class FollowClickListener implements View.OnClickListener {
    private final ForwardGridSectionWithImPanelFragment.ImUserAdapter adapter;
    private final ImUserInfo userInfo;
    private final ShareItem item;
    private final ImUserViewHolder holder;

    public FollowClickListener(ForwardGridSectionWithImPanelFragment.ImUserAdapter adapter, ImUserInfo userInfo,
            ShareItem item, ImUserViewHolder holder) {
        this.adapter = adapter;
        this.userInfo = userInfo;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Passes the captured item, user and holder to the adapter; any follow logic lives there,
        // not in this listener.
        adapter.followUser(item, userInfo, holder);
    }
}
