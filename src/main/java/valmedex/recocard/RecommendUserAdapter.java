/*
 * Binds a list of recommended users to cards in a RecyclerView. Each card shows a name, an avatar,
 * follower, like and clone counts, a background from the first work's cover, and up to three work
 * cards. Taps on a card or its avatar reach the optional RecommendUserListener through listener
 * objects made at bind time. updateFollowRelation changes a user's follow state and adjusts the
 * first user's follower count, then asks for a payload rebind that redraws only that count. Most
 * methods first ask PatchProxy and return its result when it supplies one.
 */
package valmedex.recocard;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexFollowUtils;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkWrap;

import krn.display.DisplayHookHelper;

import valmedex.model.UserCount;
import valmedex.model.UserInfo2;
import valmedex.model.VideoResource;

import app.bramevio.ValmeDexImageLoader;

import app.insets.ImageUrlHelper;
import app.insets.ImageViewUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import imagehelper.ImageResetHelper;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendUserAdapter extends RecyclerView.Adapter<RecoCardHolder> {

    /**
     * Card and avatar listeners read this field when tapped, while each WorkCardView receives the
     * value current at bind time.
     */
    @Nullable
    public RecommendUserListener listener;

    /**
     * Passed to every WorkCardView along with the screen width; starts at 3.
     */
    public int spanCount;

    public int cardWidth;

    /**
     * Width used to build the background cover URL; it starts at 144, half of cardWidth's 288.
     */
    public int halfCardWidth;

    /**
     * Volatile, so a newly assigned list is seen by other threads; every method reads this.users
     * again instead of caching it.
     */
    @NotNull
    public volatile List<ValmeDexWorkWrap.RecoUserInfo> users;

    public RecommendUserAdapter() {
        if (PatchProxy.applyVoid(this, RecommendUserAdapter.class, "1")) {
            return;
        }
        spanCount = 3;
        cardWidth = 288;
        halfCardWidth = 144;
        users = new ArrayList<>();
    }

    @Nullable
    public final UserInfo2 getFirstUserProfile() {
        Object result = PatchProxy.apply(this, RecommendUserAdapter.class, "16");
        if (result != PatchProxyResult.class) {
            return (UserInfo2) result;
        }
        if (this.users.size() > 0) {
            return this.users.get(0).getUserProfile();
        }
        return null;
    }

    public final boolean isSingleUser() {
        Object result = PatchProxy.apply(this, RecommendUserAdapter.class, "15");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        // An empty list also counts as a single user.
        return this.users.size() <= 1;
    }

    @Override
    public int getItemCount() {
        Object result = PatchProxy.apply(this, RecommendUserAdapter.class, "12");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return this.users.size();
    }

    /**
     * Recycled item views may still carry rotation, translation, scale, alpha or an animation from
     * an earlier use, so both bind paths put back identity values first.
     */
    public final void resetViewState(@NotNull View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, RecommendUserAdapter.class, "4")) {
            return;
        }
        view.setRotation(0.0f);
        view.setTranslationX(0.0f);
        view.setTranslationY(0.0f);
        view.setScaleX(1.0f);
        view.setScaleY(1.0f);
        view.setAlpha(1.0f);
        view.clearAnimation();
    }

    @Override
    public void onBindViewHolder(RecoCardHolder holder, int position) {
        if (PatchProxy.applyVoidObjectInt(RecommendUserAdapter.class, "5", this, holder, position)) {
            return;
        }
        View itemView = holder.itemView;
        resetViewState(itemView);
        ValmeDexWorkWrap.RecoUserInfo recoUser = this.users.get(position);
        // Listeners are created on every bind and capture this position's user, so a recycled
        // holder never reports the user it showed before.
        holder.cardRoot.setOnClickListener(new UserClickListener(this, recoUser));
        UserInfo2 userProfile = recoUser.getUserProfile();
        holder.nameText.setText(userProfile != null ? userProfile.getUserName() : null);
        // The avatar is reset before the new image load starts on the recycled view.
        ImageResetHelper.reset(holder.getAvatar());
        UserInfo2 avatarProfile = recoUser.getUserProfile();
        ImageViewUtilsKt.loadImageVariant$default(holder.getAvatar(), avatarProfile != null ? avatarProfile.userAvatar() : null, 200, 0, 4, null);
        holder.getAvatar().setOnClickListener(new AvatarClickListener(this, recoUser));
        UserInfo2 countProfile = recoUser.getUserProfile();
        UserCount userCount = countProfile != null ? countProfile.getUserCount() : null;
        // The three counts are set only when the profile carries a UserCount.
        if (userCount != null) {
            TextView textView = holder.followNumText;
            ValmeDexFollowUtils.Companion followUtils = ValmeDexFollowUtils.Companion;
            textView.setText(followUtils.formatFollowerCount(Long.valueOf(userCount.getFollowBackwardCount())));
            holder.likeNumText.setText(followUtils.formatFollowerCount(Long.valueOf(userCount.getStarCount())));
            holder.sameNumText.setText(followUtils.formatFollowerCount(Long.valueOf(userCount.getCloneCount())));
        }
        // Clearing first stops work cards from earlier binds from piling up in a recycled holder.
        holder.getWorksLayout().removeAllViews();
        List<ValmeDexSkitWorkMixData> workList = this.users.get(position).getList();
        if (workList != null) {
            if (workList.size() > 0) {
                // The background uses only the first work's cover, cropped to halfCardWidth.
                String coverUrl = getCoverUrl(workList.get(0), this.halfCardWidth);
                KwaiImageView bgView = holder.maskView;
                if (!PatchProxy.applyVoidObjectObjectInt(RecommendUserAdapter.class, "9", this, coverUrl, bgView, 30)) {
                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(coverUrl));
                    ImageRequest request = ValmeDexImageLoader.INSTANCE.buildRequest(builder, bgView, 30);
                    // Passing the old controller lets Fresco reuse it for the new request, and
                    // animations are kept from starting on their own.
                    AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder().setOldController(bgView.getController());
                    controllerBuilder.setImageRequest(request);
                    controllerBuilder.setAutoPlayAnimations(false);
                    AbstractDraweeController build = controllerBuilder.build();
                    bgView.setController(build);
                }
            }
            Context context = holder.itemView.getContext();
            Object widthResult = PatchProxy.applyOneRefs(context, this, RecommendUserAdapter.class, "20");
            int screenWidth;
            if (widthResult != PatchProxyResult.class) {
                screenWidth = ((Number) widthResult).intValue();
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                Object systemService = context.getSystemService("window");
                // Without a window service the metrics stay empty, and screenWidth is 0.
                if (systemService != null) {
                    ((WindowManager) systemService).getDefaultDisplay().getMetrics(metrics);
                }
                screenWidth = metrics.widthPixels;
            }
            // at most three work cards per user
            int i = 0;
            // Example: a user with 5 works gets cards for works 0 to 2; the return then ends the
            // bind, because nothing follows the loop.
            for (ValmeDexSkitWorkMixData workItem : workList) {
                if (i >= 3) {
                    return;
                }
                Context itemContext = holder.itemView.getContext();
                RecommendUserListener userListener = this.listener;
                holder.getWorksLayout().addView(new WorkCardView(itemContext, workItem, screenWidth, this.spanCount, userListener).root);
                i++;
            }
        }
    }

    @Override
    public RecoCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object result = PatchProxy.applyObjectInt(RecommendUserAdapter.class, "3", this, parent, viewType);
        if (result != PatchProxyResult.class) {
            return (RecoCardHolder) result;
        }
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.valmedex_feed_reco_card, parent, false);
        return new RecoCardHolder(view);
    }

    @NotNull
    public final String getCoverUrl(@NotNull ValmeDexSkitWorkMixData workItem, int cardWidth) {
        Object result = PatchProxy.applyObjectInt(RecommendUserAdapter.class, "11", this, workItem, cardWidth);
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        if (workItem.isSkit()) {
            VideoResource cover = workItem.getCover();
            if (cover != null) {
                return ImageUrlHelper.INSTANCE.buildCropUrl(cardWidth, (int) ((((float) cover.getHeight()) / cover.getWidth()) * cardWidth), cover.getUrl());
            }
        } else if (workItem.isVideo()) {
            VideoResource cover2 = workItem.getCover();
            if (cover2 != null) {
                return ImageUrlHelper.INSTANCE.buildCropUrl(cardWidth, (int) ((((float) cover2.getHeight()) / cover2.getWidth()) * cardWidth), cover2.getUrl());
            }
        } else {
            VideoResource source = workItem.getResource();
            if (source != null) {
                return ImageUrlHelper.INSTANCE.buildCropUrl(cardWidth, cardWidth, source.getUrl());
            }
        }
        return "";
    }

    public final void updateFollowRelation(long userId, @NotNull String followRelation) {
        if (PatchProxy.applyVoidLongObject(RecommendUserAdapter.class, "19", this, userId, followRelation)) {
            return;
        }
        // A linear search finds the first user whose profile id matches; users without a profile
        // are skipped, and position becomes -1 when none matches.
        Iterator<ValmeDexWorkWrap.RecoUserInfo> iterator = this.users.iterator();
        int position = 0;
        while (true) {
            if (!iterator.hasNext()) {
                position = -1;
                break;
            }
            UserInfo2 it = iterator.next().getUserProfile();
            if (it != null && it.getUserId() == userId) {
                break;
            }
            position++;
        }
        if (position != -1) {
            UserInfo2 userProfile = this.users.get(position).getUserProfile();
            // An unchanged relation returns without touching any counts, so repeated calls with
            // the same value do not keep adjusting the count.
            if (!Intrinsics.areEqual(userProfile != null ? userProfile.getFollowRelation() : null, followRelation)) {
                UserInfo2 userProfile2 = this.users.get(position).getUserProfile();
                if (userProfile2 != null) {
                    userProfile2.setFollowRelation(followRelation);
                }
                // the follower count shown is the first user's
                if (ValmeDexFollowUtils.Companion.isFollowedRelation(followRelation)) {
                    // Unless PatchProxy takes this step over, the count goes up by one and only
                    // row 0 is redrawn through the refreshFollow payload.
                    if (!PatchProxy.applyVoid(this, RecommendUserAdapter.class, "7") && this.users.size() > 0) {
                        UserInfo2 userProfile3 = this.users.get(0).getUserProfile();
                        if (userProfile3 != null) {
                            UserCount userCount = userProfile3.getUserCount();
                            if (userCount != null) {
                                userCount.setFollowBackwardCount(userCount.getFollowBackwardCount() + 1L);
                                notifyItemChanged(0, "refreshFollow");
                            }
                        }
                    }
                } else if (!PatchProxy.applyVoid(this, RecommendUserAdapter.class, "8") && this.users.size() > 0) {
                    UserInfo2 userProfile4 = this.users.get(0).getUserProfile();
                    if (userProfile4 != null) {
                        UserCount userCount2 = userProfile4.getUserCount();
                        if (userCount2 != null) {
                            userCount2.setFollowBackwardCount(userCount2.getFollowBackwardCount() - 1L);
                            notifyItemChanged(0, "refreshFollow");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(RecoCardHolder holder, int position, List<Object> payloads) {
        if (PatchProxy.applyVoidObjectIntObject(RecommendUserAdapter.class, "6", this, holder, position, payloads)) {
            return;
        }
        View itemView = holder.itemView;
        resetViewState(itemView);
        if (!payloads.isEmpty() && Intrinsics.areEqual(payloads.get(0), "refreshFollow")) {
            ValmeDexWorkWrap.RecoUserInfo recoUser = this.users.get(position);
            // The view is found by its id inside the item view rather than through the holder
            // field.
            TextView followNumView = (TextView) holder.itemView.findViewById(R.id.valmedex_feed_reco_card_follow_num_tv);
            UserInfo2 userProfile = recoUser.getUserProfile();
            UserCount userCount = userProfile != null ? userProfile.getUserCount() : null;
            if (userCount != null) {
                followNumView.setText(ValmeDexFollowUtils.Companion.formatFollowerCount(Long.valueOf(userCount.getFollowBackwardCount())));
            }
        } else {
            // The base class sends this on to the full two-argument bind, which redraws the whole
            // card.
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, and RecyclerView reuses a holder only within the
        // same type, so holders are never shared between positions.
        return position;
    }

    /**
     * Work taps go through the listener given to each WorkCardView, and card and avatar taps go
     * through UserClickListener and AvatarClickListener.
     */
    public interface RecommendUserListener {
        void onWorkClick(@NotNull String workId, @NotNull ValmeDexSkitWorkMixData work);

        void onAvatarClick(@Nullable Long userId);

        void onUserClick(@NotNull ValmeDexWorkWrap.RecoUserInfo recoUser, @Nullable Long userId);
    }
}
