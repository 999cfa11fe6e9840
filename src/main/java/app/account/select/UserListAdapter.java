/*
 * Adapter for the account list: each row is inflated from user_list_adapter and driven by a
 * UserItemPresenter that injects its UserItem, finds its views, and wires select, remove, optional
 * long-press and slide listeners. The listeners reach back through the presenter's adapter field
 * to the shared UserSelector to read, refresh and remove users, and to the SlideManager with which
 * every row's SlidingLayout registers. onCreate uses slidingLayout, so it relies on doBindView
 * having run first; onBind then loads the avatar and texts from the injected item.
 */
package app.account.select;

import util.StringUtils2;
import util.ViewFinder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import manager.SlideManager;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.image.callercontext.CallerContext;

import slidelayout.SlidingLayout;

import model.AccountModels;

import recycler.AdapterViewHolder;
import recycler.BaseAdapter2;

import inflater.ViewInflater;

import java.util.List;

public class UserListAdapter extends BaseAdapter2<AccountModels.UserItem> {
    /**
     * Shared by every row: each SlidingLayout registers with it in doBindView, and
     * UserSlideListener reports slides to it.
     */
    public SlideManager slideManager;
    /**
     * Owner of the user list; every listener reads, refreshes and removes users only through it.
     */
    public UserSelector userSelector;
    /**
     * When false no long-press listener is bound, so the confirmation dialog can't be reached; the
     * remove button is bound either way.
     */
    public boolean longPressEnabled;

    public UserListAdapter(
            List<AccountModels.UserItem> users,
            SlideManager slideManager,
            UserSelector userSelector,
            boolean longPressEnabled) {
        setList(users);
        this.slideManager = slideManager;
        this.userSelector = userSelector;
        this.longPressEnabled = longPressEnabled;
    }

    @Override
    public AdapterViewHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        // A PatchProxy result other than the PatchProxyResult.class marker is cast and used as the
        // holder instead of inflating a row.
        if (PatchProxy.isSupport(UserListAdapter.class)) {
            Object applyObjectInt =
                    PatchProxy.applyObjectInt(UserListAdapter.class, "2", this, parent, viewType);
            if (applyObjectInt != PatchProxyResult.class) {
                return (AdapterViewHolder) applyObjectInt;
            }
        }
        return new AdapterViewHolder(
                ViewInflater.inflate(parent, R.layout.user_list_adapter),
                new UserItemPresenter());
    }

    /**
     * Binds one UserItem to one row; the listener classes hold this presenter and read its user
     * and view fields when an event fires.
     */
    public class UserItemPresenter extends PresenterV2 {

        // 所属的适配器，供各监听器使用
        final UserListAdapter adapter = UserListAdapter.this;

        public AccountModels.UserItem user;
        public KwaiImageView avatarView;
        public TextView nameView;
        public TextView descView;
        public ImageView selectedIcon;
        public RelativeLayout bottomLayout;
        public SlidingLayout slidingLayout;
        public TextView removeButton;

        @Override
        public void onInject() {
            // Listeners read this at event time, so they act on whatever item is bound then.
            user = (AccountModels.UserItem) inject(AccountModels.UserItem.class);
        }

        @Override
        public void onCreate() {
            // Needs slidingLayout, which is only assigned in doBindView.
            slidingLayout.setOnSlideListener(new UserSlideListener(this));
            slidingLayout.setOnResetListener(new UserSlideResetListener(this));
            slidingLayout.setOffsetDelta(0.33F);
        }

        @Override
        public void doBindView(View rootView) {
            avatarView = (KwaiImageView) ViewFinder.find(rootView, R.id.icon_image);
            nameView = (TextView) ViewFinder.find(rootView, R.id.title);
            descView = (TextView) ViewFinder.find(rootView, R.id.sub_title);
            selectedIcon = (ImageView) ViewFinder.find(rootView, R.id.selected_icon);

            bottomLayout = (RelativeLayout) ViewFinder.find(rootView, R.id.bottom_layout);
            slidingLayout = (SlidingLayout) ViewFinder.find(rootView, R.id.sliding_layout);
            removeButton = (TextView) ViewFinder.find(rootView, R.id.remove_button);
            // The button itself is always made visible; whether a row can delete is decided by
            // bottomLayout in onBind.
            removeButton.setVisibility(View.VISIBLE);
            // Each row starts closed before it registers with the shared SlideManager.
            slidingLayout.setOpened(false);
            slideManager.register(slidingLayout);

            ViewFinder.bindClick(rootView, new UserSelectClickListener(this), R.id.subject_wrap);
            ViewFinder.bindClick(rootView, new UserRemoveClickListener(this), R.id.remove_button);
            if (longPressEnabled) {
                ViewFinder.bindLongClick(rootView, new UserLongClickListener(this), R.id.subject_wrap);
            }
        }

        @Override
        public void onBind() {
            // A new CallerContext tagged with the :kl-features:account-system biz value is built
            // on each bind and passed with mUserHead to load the avatar.
            CallerContext.Builder builder = CallerContext.newBuilder();
            builder.setBiz(":kl-features:account-system");
            avatarView.bindUrl(user.mUserHead, builder.build());
            nameView.setText(user.mNickName);
            // The description shows only for a non-empty mUserDesc; otherwise it is GONE and takes
            // no space.
            if (!StringUtils2.isEmpty(user.mUserDesc)) {
                descView.setText(user.mUserDesc);
                descView.setVisibility(View.VISIBLE);
            } else {
                descView.setVisibility(View.GONE);
            }

            // Both branches set visibility, so a row never keeps what an earlier bind left.
            if (user.isSelected) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }

            // 第一个账号不允许删除
            int index = user.mUserIndex;
            // Example: mUserIndex 0 hides bottomLayout, while 2 shows it. The same index-0 check
            // also guards UserRemoveClickListener and UserLongClickListener.
            if (index == 0) {
                // 影藏删除按钮
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
