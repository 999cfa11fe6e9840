/*
 * Binds one mixed skit/work list item into a card: cover, title, author name and avatar, type
 * icon, AI-effect tip, featured tag, identity badge and like state. The like icon and count are
 * redrawn by updateLikeState from three sources: the item's notify-change stream, LikeEvent and
 * ExploreCloseEvent. Card taps are passed to the view model's selection callback. Like taps are
 * reported first and then go through a sign-in check. Exposure reporting in onShow depends on the
 * view model's work source. The nested ViewModel holds the page type that becomes the reported tab
 * name.
 */
package com.velbeno.gifshow.valmedex.home.list.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.kwai.kling.R;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.item.ValmeDexRecycleItemViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeWorkFromType;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import kotlin.TuplesKt;

import event.ExploreCloseEvent;
import event.ListItemRefreshEvent;

import kotlin.collections.MapsKt;

import app.insets.ImageUrlHelper;

import app.bramevio.LoginHelper;

import java.util.List;

import listitem.ItemModel;


import event.LikeEvent;

import valmedex.model.UserIdentity;
import valmedex.model.UserInfo2;
import valmedex.model.VideoResource;

public final class ValmeDexHomeListWorkItemComponent extends ValmeDexRecycleItemComponent<ValmeDexHomeListWorkItemComponent.ViewModel, ItemModel> {

    public KwaiImageView workCover;
    public CardView workItemRoot;
    public ImageView workTypeIcon;
    public TextView workTitle;
    public KwaiImageView userAvatar;
    public TextView userName;
    public TextView likeCount;
    public ImageView likeStateIcon;
    public View requestLikeArea;
    public LinearLayout aiEffectTip;
    public TextView aiEffectText;
    public View featuredTag;
    public KwaiImageView userIdentity;
    public boolean needsRebind = false;
    public ValmeDexHomeListWorkItemComponent(ViewModel model) {
        super(model);
    }

    @Override
    public int getLayoutRes() {
        return 2131558805;
    }

    @Override
    public void setupViews() {
        workCover = (KwaiImageView) findView(R.id.valmedex_work_item_cover);
        workItemRoot = (CardView) findView(R.id.valmedex_work_item);
        workTypeIcon = (ImageView) findView(R.id.valmedex_work_item_video_type);
        workTitle = (TextView) findView(R.id.valmedex_work_item_title);
        userAvatar = (KwaiImageView) findView(R.id.valmedex_work_item_user_avatar);
        userName = (TextView) findView(R.id.valmedex_work_item_user_name);
        likeCount = (TextView) findView(R.id.valmedex_work_item_like_count);
        likeStateIcon = (ImageView) findView(R.id.valmedex_work_item_like_state);
        requestLikeArea = findView(R.id.valmedex_request_like_area);
        aiEffectTip = (LinearLayout) findView(R.id.valmedex_ai_effect_tip);
        aiEffectText = (TextView) findView(R.id.valmedex_ai_effect_text);
        featuredTag = findView(R.id.valmedex_home_feed_featured_tag);
        userIdentity = (KwaiImageView) findView(R.id.valmedex_work_user_identity);
    }

    @Override
    public void bindItem(ItemModel item, int position) {
        // The cast assumes every item bound here is a ValmeDexSkitWorkMixData; any other ItemModel
        // throws ClassCastException.
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) item;
        // The like state is drawn once now and again each time the notify-change stream emits, so
        // the count can change without a full rebind.
        updateLikeState(data, position);
        /**
         * 更新作品点赞状态
         */
        observe(data.getNotifyItemChange(), (t) -> updateLikeState(data, position));

        setAnchor(workItemRoot, data.hashCode());

        // The avatar is always requested as a 100x100 crop, whatever its source size.
        userAvatar.setImageURI(ImageUrlHelper.INSTANCE.buildCropUrl(100, 100, data.userAvatar()));

        // 填入用户信息
        UserInfo2 userInfo = data.getUserInfo();
        // With no user info, the name text is cleared.
        if (userInfo != null) {
            userName.setText(userInfo.getUserName());
        } else {
            userName.setText("");
        }
        // 填入作品标题
        if (TextUtils.isEmpty(data.getTitle())) {
            workTitle.setText("");
            workTitle.setVisibility(View.GONE);
        } else {
            workTitle.setText(data.getTitle());
            workTitle.setVisibility(View.VISIBLE);
        }
        // 点击条目
        workItemRoot.setOnClickListener((view) -> {
            // The callback is read from the model at tap time, so one set after binding still
            // applies; if none is set, taps do nothing. The position passed is the one captured
            // when the card was bound.
            FenmeRexModel.DeprecatedBiAction<Integer, View> callback = ((ViewModel) getModel()).selectionCallback;
            if (callback != null) {
                callback.accept(position, view);
            }
        });
        // 图片
        if (!data.isVideo()) {
            workTypeIcon.setVisibility(View.GONE);
            VideoResource resource = data.getResource();
            if (resource != null) {
                // The aspect ratio is width over height, so a 1080x1920 image gives 0.5625.
                workCover.setAspectRatio((float) resource.getWidth() / resource.getHeight());
                // Images request a fixed 720x720 crop, while videos below scale the height to the
                // cover's shape.
                workCover.setImageURI(ImageUrlHelper.INSTANCE.buildCropUrl(720, 720, resource.getUrl()));
            }
        } else {
            // 视频
            workTypeIcon.setVisibility(View.VISIBLE);
            VideoResource cover = data.getCover();
            if (cover != null) {
                workCover.setAspectRatio((float) cover.getWidth() / cover.getHeight());
                int width = 720;
                // The height keeps the cover's shape at a width of 720: for a 1080x1920 cover,
                // 1920/1080*720 = 1280, so a 720x1280 crop is requested.
                int height = (int) ((float) cover.getHeight() / cover.getWidth() * width);
                workCover.setImageURI(ImageUrlHelper.INSTANCE.buildCropUrl(width, height, cover.getUrl()));
            }
        }

        // 点击喜欢区域: reported, and (after a sign-in) the like toggled by this package's WorkLikeRunnable
        requestLikeArea.setOnClickListener((view) -> {
            // The tap is reported before the sign-in check, so it is counted even if the user then
            // declines to sign in; a null session id is sent as "".
            trackOperation("LIKE", null);
            LoginHelper.INSTANCE.requireLogin(view.getContext(), new WorkLikeRunnable(data));
        });

        // 体验同款展示
        if (data.isAiEffect()) {
            aiEffectTip.setVisibility(View.VISIBLE);
            aiEffectText.setText(data.getSpecialEffectCaption());
        } else {
            aiEffectTip.setVisibility(View.GONE);
        }

        // 精选作品标识
        featuredTag.setVisibility(data.isFeaturedItem() ? View.VISIBLE : View.GONE);
        // 用户认证
        UserInfo2 identityUserInfo = data.getUserInfo();
        // Only the first identity's icon is shown. A null first entry still leaves the badge
        // visible, with a null image URI.
        List<UserIdentity> identities = identityUserInfo != null ? identityUserInfo.getUserIdentities() : null;
        if (identities == null || identities.isEmpty()) {
            userIdentity.setVisibility(View.GONE);
        } else {
            userIdentity.setVisibility(View.VISIBLE);
            UserIdentity firstIdentity = identities.get(0);
            userIdentity.setImageURI(firstIdentity != null ? firstIdentity.getIconUrl() : null);
        }
        // 数据绑定完成后不需要重新刷新了
        needsRebind = false;
    }

    @Override
    public void onShow() {
        // Items from the GENERATE source report the card without tab_type and send no identity
        // exposure; every other source adds tab_type and, when identities exist, an IDENTITY_MARK
        // report.
        if (((ViewModel) getModel()).getWorkFromType() == ValmeDexHomeWorkFromType.GENERATE) {
            ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) getData();
            if (data == null) {
                return;
            }
            // Skits are identified by their skit id, and all other works by their work id.
            String workId = data.isSkit() ? data.getSkitId() : data.getWorkId();
            reportElementShow("CARD", MapsKt.mapOf(
                    TuplesKt.to("type", data.trackType()),
                    TuplesKt.to("work_id", workId),
                    TuplesKt.to("index", getPosition())));
        } else {
            ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) getData();
            if (data == null) {
                return;
            }
            String workId = data.isSkit() ? data.getSkitId() : data.getWorkId();
            reportElementShow("CARD", MapsKt.mapOf(
                    TuplesKt.to("tab_type", ((ViewModel) getModel()).getTrackTabType()),
                    TuplesKt.to("type", data.trackType()),
                    TuplesKt.to("work_id", workId),
                    TuplesKt.to("index", getPosition())));
            // 身份认证曝光
            UserInfo2 userInfo = data.getUserInfo();
            List<UserIdentity> identities = userInfo != null ? userInfo.getUserIdentities() : null;
            if (identities != null && !identities.isEmpty()) {
                UserInfo2 identityUserInfo = data.getUserInfo();
                List<UserIdentity> identityList = identityUserInfo != null ? identityUserInfo.getUserIdentities() : null;
                UserIdentity firstIdentity = identityList != null ? identityList.get(0) : null;
                String identityId = firstIdentity != null ? firstIdentity.getId() : null;
                // A missing identity id is sent as an empty type, and the user id is always sent
                // as a string.
                reportElementShow("IDENTITY_MARK", MapsKt.mapOf(
                        TuplesKt.to("type", identityId != null ? identityId : ""),
                        TuplesKt.to("user_id", String.valueOf(data.getUserId()))
                ));
            }
        }
    }

    @Override
    public void onBindModel(ViewModel model) {
        // 喜欢状态发生改变时，需要刷新item
        subscribeEvent(LikeEvent.class, (event) -> {
            ValmeDexSkitWorkMixData current = (ValmeDexSkitWorkMixData) getData();
            if (current != null) {
                updateLikeState(current, getPosition());
            }
        });

        subscribeEvent(ExploreCloseEvent.class, t -> {
            ValmeDexSkitWorkMixData data1 = (ValmeDexSkitWorkMixData) getData();
            // 喜欢状态发生改变时，需要更新UI
            if (data1 != null) {
                updateLikeState(data1, getPosition());
            }
        });

        // This only marks the card as stale; nothing here rebinds it.
        subscribeEvent(ListItemRefreshEvent.class, (event) -> needsRebind = true);
    }

    public final void updateLikeState(ValmeDexSkitWorkMixData data, int position) {
        // The starred flag picks one of two drawables; the count is shown as its plain decimal
        // value.
        likeStateIcon.setImageResource(data.getStarred() ? 2131232485 : 2131232490);
        likeCount.setText(String.valueOf(data.getStarNum()));
    }

    public final void trackOperation(String trackOperationType, String sessionId) {
        // Nothing is reported when the component has no page or no bound data.
        if (getPage() == null) {
            return;
        }
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) getData();
        if (data == null) {
            return;
        }
        String workId = data.isSkit() ? data.getSkitId() : data.getWorkId();
        reportElementClick("CARD", MapsKt.mapOf(
                TuplesKt.to("type", data.trackType()),
                TuplesKt.to("operation_type", trackOperationType),
                TuplesKt.to("work_id", workId),
                TuplesKt.to("index", getPosition()),
                TuplesKt.to("sessionId", sessionId != null ? sessionId : "")));
    }

    /**
     * This reports the same as trackOperation, with tab_type added from the view model's page
     * type.
     */
    public final void trackOperationWithTab(String trackOperationType, String sessionId) {
        if (getPage() == null) {
            return;
        }
        ValmeDexSkitWorkMixData data = (ValmeDexSkitWorkMixData) getData();
        if (data == null) {
            return;
        }
        reportElementClick("CARD", MapsKt.mapOf(
                TuplesKt.to("work_id", data.isSkit() ? data.getSkitId() : data.getWorkId()),
                TuplesKt.to("tab_type", ((ViewModel) getModel()).getTrackTabType()),
                TuplesKt.to("type", data.trackType()),
                TuplesKt.to("operation_type", trackOperationType),
                TuplesKt.to("index", getPosition()),
                TuplesKt.to("sessionId", sessionId != null ? sessionId : "")));
    }

    /**
     * Defaults to the RECOMMEND page and the HOME_LIST source; pageName starts as "" rather than
     * null.
     */
    public static final class ViewModel extends ValmeDexRecycleItemViewModel {
        public String pageName = "";
        public PageType pageType;
        public ValmeDexHomeWorkFromType workFromType;

        public FenmeRexModel.DeprecatedBiAction<Integer, View> selectionCallback;
        public ViewModel() {
            pageType = PageType.RECOMMEND;
            workFromType = ValmeDexHomeWorkFromType.HOME_LIST;
        }

        public final ValmeDexHomeWorkFromType getWorkFromType() {
            return workFromType;
        }

        public final String getPageName() {
            return pageName;
        }

        /**
         * The page type is mapped to the reported tab name; None and any unmatched value give "".
         */
        public final String getTrackTabType() {
            switch (pageType) {
                case RECOMMEND:
                    return "RECO";
                case WORK_IMAGE:
                    return "IMAGE";
                case WORK_VIDEO:
                    return "VIDEO";
                case None:
                default:
                    return "";
            }
        }

        public final void setSelectionCallback(FenmeRexModel.DeprecatedBiAction<Integer, View> callback) {
            this.selectionCallback = callback;
        }

        public enum PageType {
            RECOMMEND,
            WORK_IMAGE,
            WORK_VIDEO,
            None,
        }
    }
}
