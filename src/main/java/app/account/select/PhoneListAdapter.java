/*
 * Adapter for the phone-number list: each row is inflated from phone_list_adapter and driven by a
 * PhoneItemPresenter that injects its PhoneItem, finds its views, and wires select, remove,
 * optional long-press and slide listeners. The listeners reach back through the presenter's
 * adapter field to the shared PhoneSelector to read, refresh and remove phones, and to the
 * SlideManager with which every row's SlidingLayout registers. onCreate uses slidingLayout, so it
 * relies on doBindView having run first; onBind then fills the views from the injected item.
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

import slidelayout.SlidingLayout;

import model.AccountModels;

import recycler.AdapterViewHolder;
import recycler.BaseAdapter2;

import inflater.ViewInflater;

import java.util.List;

public class PhoneListAdapter extends BaseAdapter2<AccountModels.PhoneItem> {
    /**
     * Shared by every row: each SlidingLayout registers with it in doBindView, and
     * PhoneSlideListener reports slides to it.
     */
    public SlideManager slideManager;
    /**
     * Owner of the phone list; every listener reads, refreshes and removes phones only through it.
     */
    public PhoneSelector phoneSelector;
    /**
     * When false no long-press listener is bound, so the confirmation dialog can't be reached; the
     * slide-out remove button is bound either way.
     */
    public boolean longPressEnabled;

    public PhoneListAdapter(
            List<AccountModels.PhoneItem> phones,
            SlideManager slideManager,
            PhoneSelector phoneSelector,
            boolean longPressEnabled) {
        setList(phones);
        this.slideManager = slideManager;
        this.phoneSelector = phoneSelector;
        this.longPressEnabled = longPressEnabled;
    }

    @Override
    public AdapterViewHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        // If PatchProxy supports this class and returns anything other than the
        // PatchProxyResult.class marker, that object is cast and used as the holder and the
        // default below is skipped.
        if (PatchProxy.isSupport(PhoneListAdapter.class)) {
            Object applyObjectInt =
                    PatchProxy.applyObjectInt(PhoneListAdapter.class, "2", this, parent, viewType);
            if (applyObjectInt != PatchProxyResult.class) {
                return (AdapterViewHolder) applyObjectInt;
            }
        }
        return new AdapterViewHolder(
                ViewInflater.inflate(parent, R.layout.phone_list_adapter), new PhoneItemPresenter());
    }

    /**
     * Binds one PhoneItem to one row; the listener classes hold this presenter, not the item, and
     * read its fields when an event fires.
     */
    public class PhoneItemPresenter extends PresenterV2 {

        // 所属的适配器，供各监听器使用
        final PhoneListAdapter adapter = PhoneListAdapter.this;

        /**
         * Set in onInject; listeners read it at event time, so they act on whatever item is bound
         * then.
         */
        public AccountModels.PhoneItem phone;
        public TextView phoneNumberView;
        public ImageView selectedIcon;
        public TextView descView;
        public RelativeLayout bottomLayout;
        public SlidingLayout slidingLayout;
        public TextView removeButton;

        @Override
        public void onInject() {
            phone = (AccountModels.PhoneItem) inject(AccountModels.PhoneItem.class);
        }

        @Override
        public void onCreate() {
            // Needs slidingLayout, which is only assigned in doBindView.
            slidingLayout.setOnSlideListener(new PhoneSlideListener(this));
            slidingLayout.setOnResetListener(new PhoneSlideResetListener(this));
            slidingLayout.setOffsetDelta(0.33F);
        }

        @Override
        public void doBindView(View rootView) {
            phoneNumberView = (TextView) ViewFinder.find(rootView, R.id.phone_num);
            selectedIcon = (ImageView) ViewFinder.find(rootView, R.id.selected_icon);
            descView = (TextView) ViewFinder.find(rootView, R.id.phone_desc);
            bottomLayout = (RelativeLayout) ViewFinder.find(rootView, R.id.bottom_layout);
            slidingLayout = (SlidingLayout) ViewFinder.find(rootView, R.id.sliding_layout);
            removeButton = (TextView) ViewFinder.find(rootView, R.id.remove_button);
            // The button itself is always made visible; whether a row can delete is decided by
            // bottomLayout in onBind.
            removeButton.setVisibility(View.VISIBLE);
            // Each row starts closed before it registers with the shared SlideManager.
            slidingLayout.setOpened(false);
            slideManager.register(slidingLayout);

            ViewFinder.bindClick(rootView, new PhoneSelectClickListener(this), R.id.subject_wrap);
            ViewFinder.bindClick(rootView, new PhoneRemoveClickListener(this), R.id.remove_button);
            if (longPressEnabled) {
                ViewFinder.bindLongClick(rootView, new PhoneLongClickListener(this), R.id.subject_wrap);
            }
        }

        @Override
        public void onBind() {
            phoneNumberView.setText(phone.mPhoneNumber);
            // The description shows only for a non-empty mPhoneDesc; otherwise it is GONE and
            // takes no space.
            if (!StringUtils2.isEmpty(phone.mPhoneDesc)) {
                descView.setText(phone.mPhoneDesc);
                descView.setVisibility(View.VISIBLE);
            } else {
                descView.setVisibility(View.GONE);
            }
            // Both branches set visibility, so a row never keeps what an earlier bind left.
            if (phone.isSelected) {
                selectedIcon.setVisibility(View.VISIBLE);
            } else {
                selectedIcon.setVisibility(View.GONE);
            }

            // 第一个手机号不允许删除
            int index = phone.mPhoneIndex;
            // Example: mPhoneIndex 0 hides bottomLayout, while 1 or 3 shows it. The same index-0
            // check also guards PhoneRemoveClickListener and PhoneLongClickListener.
            if (index == 0) {
                // 影藏删除按钮
                bottomLayout.setVisibility(View.GONE);
            } else {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}
