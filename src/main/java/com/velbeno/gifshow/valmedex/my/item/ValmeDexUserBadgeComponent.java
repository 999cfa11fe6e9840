package com.velbeno.gifshow.valmedex.my.item;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.evmero.report.EvmeroLogger;
import app.valmedex.component.BaseViewModel;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.UserAchievements;
import valmedex.model.UserBadges;
import valmedex.model.ValmeDexUserAchievement;

/**
 * Badge row of a user page: up to five badge icons, the badge count and an arrow. The MINE style
 * (the signed-in user's own page) keeps the row as a highlighted prompt while there are no badges;
 * the FRIEND style hides it.
 */
public final class ValmeDexUserBadgeComponent extends ValmeDexUiComponent {

    public enum Style {
        MINE,
        FRIEND
    }

    public static final Companion Companion = new Companion();

    public final Style style;

    /** Background of the empty prompt, built on first use. */
    @NotNull
    public final Lazy<GradientDrawable> highlightBackground = LazyKt.lazy(BadgeBackgroundSupplier.instance);

    public View container;
    public LinearLayout badgeGroupContainer;
    public TextView badgeNumTv;
    public ImageView arrowView;

    public ValmeDexUserBadgeComponent(@NotNull BadgeViewModel model, @NotNull Style style) {
        super(model);
        this.style = style;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.valmedex_user_badge_component;
    }

    @Override
    public void setupViews() {
        container = findViewById(R.id.valmedex_user_badge_container);
        badgeGroupContainer = (LinearLayout) findViewById(R.id.valmedex_user_badge_group);
        badgeNumTv = (TextView) findViewById(R.id.valmedex_user_badge_num);
        arrowView = (ImageView) findViewById(R.id.valmedex_user_badge_arrow);
    }

    @Override
    public void onBindModel(FenmeRexModel data) {
        BadgeViewModel model = (BadgeViewModel) data;
        container.setOnClickListener(new ToggleClickListener(this));
        observe(model.getBadgeList(), new BadgeObserver<>(this, style == Style.MINE, model));
    }

    /** Reports a tap on the row with the names of the badges shown. */
    public final void reportBadgeClick() {
        List<ValmeDexUserAchievement> badges = ((BadgeViewModel) getModel()).getBadgeList().getValue();
        ArrayList<String> names = new ArrayList<>();
        if (badges != null) {
            for (ValmeDexUserAchievement badge : badges) {
                names.add(badge.getDetails().getName());
            }
        }
        EvmeroLogger.reportElementEvent(getActivity(), "BADGES",
                MapsKt.mapOf(TuplesKt.to("badge_name", CollectionsKt.joinToString(names, ",", "", "", -1, "...", null))));
    }

    /**
     * A tap on the row or on an icon. The badge page it leads to is not part of this program's
     * sources, so the tap ends here after the report.
     */
    public final void onBadgeClicked() {
    }

    /**
     * The badges and the id of the user they belong to. The list starts empty; the page fills it
     * from the user info response.
     */
    public static final class BadgeViewModel extends BaseViewModel {
        @NotNull
        public final MutableLiveData<List<ValmeDexUserAchievement>> badgeList = new MutableLiveData<>(new ArrayList<>());
        @NotNull
        public final MutableLiveData<String> userId = new MutableLiveData<>("");
        /** Set once the shown badges were reported, so the report goes out once per model. */
        public boolean badgeShowReported;

        @NotNull
        public final MutableLiveData<List<ValmeDexUserAchievement>> getBadgeList() {
            return badgeList;
        }

        @NotNull
        public final MutableLiveData<String> getUserId() {
            return userId;
        }

        public final void setBadgeShowReported(boolean reported) {
            badgeShowReported = reported;
        }
    }

    public static final class Companion {

        /** All badges of the response in one list: clone count, follower count, then task count. */
        @NotNull
        public final List<ValmeDexUserAchievement> toBadgeList(@NotNull UserBadges userBadges) {
            ArrayList<ValmeDexUserAchievement> badges = new ArrayList<>();
            addAll(badges, userBadges.getCLONE_COUNT());
            addAll(badges, userBadges.getFOLLOW_BACKWARD_COUNT());
            addAll(badges, userBadges.getTASK_SUCCESS_COUNT());
            return badges;
        }

        private static void addAll(List<ValmeDexUserAchievement> badges, @Nullable UserAchievements achievements) {
            if (achievements != null && achievements.getAchievements() != null) {
                badges.addAll(achievements.getAchievements());
            }
        }
    }
}
