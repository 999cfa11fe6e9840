/*
 * UI component for the home page top entry that shows the user's VIP level as a styled label over
 * a background. MemberStateModel holds level, visibility and card LiveData. onBindModel wires
 * observers so that any change of vipLevel or vipVisible runs updateVipName again, which chooses
 * the label text from login state, level and the valmedex_vip_freeze flag and then applies a
 * matching style. Taps on the label or background go through MembershipClickListener toward the
 * recharge page; a tap on the root only disables it until the next resume, and a pause closes any
 * tip bubble.
 */
package com.velbeno.gifshow.valmedex.home.item;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MutableLiveData;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexVipStyleUtils;

import valmedex.model.CardInfo;

import app.valmedex.component.BaseViewModel;
import app.valmedex.invite.PageParams;

import app.bramevio.ValmeDexUserCenter;
import app.bramevio.LoginHelper;
import app.bramevio.VipTextStyler;

import app.context.AppContextHolder;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import storage.KeyValueStore;

public final class ValmeDexHomeTopUserMemberStateView extends ValmeDexUiComponent<ValmeDexHomeTopUserMemberStateView.MemberStateModel> {

    /**
     * Assigned in setupViews; its background is set on bind, and it is made visible on each
     * updateVipName pass.
     */
    public FrameLayout mVipBgView;
    public TextView mUserVipNameView;
    public View mRewardTipPosition;
    /**
     * Tip bubble read by MemberTipPauseObserver on pause; null means there is nothing to close.
     */
    @Nullable
    public PageParams tipPopup;

    /**
     * View model for the entry; only vipLevel and vipVisible lead to rendering, while cardInfo is
     * observed by NoOpObserver.
     */
    public static final class MemberStateModel extends BaseViewModel {
        @NotNull
        public MutableLiveData<String> userPointText;
        @NotNull
        public MutableLiveData<String> vipLevel;
        /**
         * Its value is never read: any change, true or false, only re-renders the current level
         * through VipStateObserver.
         */
        @NotNull
        public MutableLiveData<Boolean> vipVisible;
        /**
         * Starts null and is observed without effect.
         */
        @NotNull
        public MutableLiveData<CardInfo> cardInfo;

        @NotNull
        public final MutableLiveData<Boolean> getVipVisible() {
            return this.vipVisible;
        }

        @NotNull
        public final MutableLiveData<String> getVipLevel() {
            return this.vipLevel;
        }

        public MemberStateModel() {
            if (!PatchProxy.applyVoid(this, MemberStateModel.class, "1")) {
                // userPointText is read from ValmeDexUserCenter at construction. vipLevel starts
                // empty, which shows the default label once logged in.
                this.userPointText = new MutableLiveData<>(ValmeDexUserCenter.INSTANCE.getUserPointText());
                this.vipLevel = new MutableLiveData<>("");
                this.vipVisible = new MutableLiveData<>(Boolean.TRUE);
                this.cardInfo = new MutableLiveData<>(null);
            }
        }
    }

    @Override
    public void setupViews() {
        if (!PatchProxy.applyVoid(this, ValmeDexHomeTopUserMemberStateView.class, "5")) {
            this.mVipBgView = (FrameLayout) findViewById2(R.id.valmedex_vip_bg_view);
            this.mUserVipNameView = (TextView) findViewById2(R.id.valmedex_user_vip_name_text);
            this.mRewardTipPosition = findViewById2(R.id.valmedex_reward_tip_position);
        }
    }

    @Override
    public void onResume() {
        if (!PatchProxy.applyVoid(this, ValmeDexHomeTopUserMemberStateView.class, "2")) {
            // The superclass hook runs before the root is re-enabled.
            super.onResume();
            // Re-enables the root that DisableOnClickListener turned off, so the root click can
            // fire once more after each resume.
            getRootView().setEnabled(true);
        }
    }

    public ValmeDexHomeTopUserMemberStateView(@NotNull MemberStateModel viewModel) {
        super(viewModel);
    }

    @Override
    public int getLayoutRes() {
        return 2131558883;
    }

    @Override
    public void onBindModel(@NotNull MemberStateModel data) {
        if (!PatchProxy.applyVoidOneRefs(data, this, ValmeDexHomeTopUserMemberStateView.class, "3")) {
            // The background drawable is set once per bind unless PatchProxy reports the step
            // handled.
            if (!PatchProxy.applyVoid(this, ValmeDexHomeTopUserMemberStateView.class, "4")) {
                this.mVipBgView.setBackground(getDrawableRes(2131232327));
            }
            // A root tap disables the root until onResume; the label and background get their own
            // listener below.
            getRootView().setOnClickListener(DisableOnClickListener.INSTANCE);
            // A vipLevel change passes the new name directly, while a vipVisible change re-reads
            // vipLevel from the model; both end in updateVipName.
            observe(data.getVipLevel(), new UserVipNameObserver<>(this));
            observe(data.getVipVisible(), new VipStateObserver<>(this, data));
            observe(data.cardInfo, NoOpObserver.INSTANCE);
            // Without a lifecycle, an open tip bubble is not closed on pause.
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(new MemberTipPauseObserver(this));
            }
            // One listener instance serves both views, so a tap on either has the same effect.
            MembershipClickListener membershipClickListener = new MembershipClickListener(this);
            this.mUserVipNameView.setOnClickListener(membershipClickListener);
            this.mVipBgView.setOnClickListener(membershipClickListener);
            // Renders once at bind with the current level, using an empty string for null so the
            // lowercase switch never receives null.
            String str = data.getVipLevel().getValue();
            if (str == null) {
                str = "";
            }
            updateVipName(str);
        }
    }

    /**
     * Sets the label text and then the style for a level name. Names are lowercased with
     * Locale.ROOT, so the device locale cannot change the match. Not logged in takes precedence
     * over the level. When setting the style, the valmedex_vip_freeze flag also takes precedence over
     * the level.
     */
    public final void updateVipName(@NotNull String name) {
        if (PatchProxy.applyVoidOneRefs(name, this, ValmeDexHomeTopUserMemberStateView.class, "1")) {
            return;
        }
        VipTextStyler vipTextStyler = VipTextStyler.INSTANCE;
        // The background is made visible on every pass that the patch check above does not take
        // over, whatever the level or login state.
        this.mVipBgView.setVisibility(View.VISIBLE);
        TextView textView = this.mUserVipNameView;
        // A patched implementation may supply the label text
        Object patched = PatchProxy.applyOneRefs(name, vipTextStyler, VipTextStyler.class, "10");
        String vipText;
        if (patched != PatchProxyResult.class) {
            vipText = (String) patched;
        } else if (!LoginHelper.INSTANCE.isLogined()) {
            vipText = AppContextHolder.getContext().getString(2131831428);
        } else {
            // For each known level the freeze flag picks one of two strings; unknown names ignore
            // the flag.
            boolean frozen = KeyValueStore.INSTANCE.getBoolean("valmedex_vip_freeze", false);
            // For example, "SVIP" lowercases to "svip" and, with the flag false, selects the
            // second string of that pair, while "gold" or "" falls through to the default label.
            switch (name.toLowerCase(Locale.ROOT)) {
                case "sssvip":
                    vipText = AppContextHolder.getContext().getString(frozen ? 2131837525 : 2131837526);
                    break;
                case "vip":
                    vipText = AppContextHolder.getContext().getString(frozen ? 2131837539 : 2131837540);
                    break;
                case "svip":
                    vipText = AppContextHolder.getContext().getString(frozen ? 2131837534 : 2131837535);
                    break;
                case "ssvip":
                    vipText = AppContextHolder.getContext().getString(frozen ? 2131837529 : 2131837530);
                    break;
                default:
                    vipText = AppContextHolder.getContext().getString(2131831429);
                    break;
            }
        }
        textView.setText(vipText);
        // The flag is read again for the style step, so the style uses KeyValueStore's value at
        // this point of the call.
        boolean isFrozen = KeyValueStore.INSTANCE.getBoolean("valmedex_vip_freeze", false);
        ValmeDexVipStyleUtils styleUtils = ValmeDexVipStyleUtils.INSTANCE;
        TextView nameView = this.mUserVipNameView;
        // PatchProxy can take over the whole style step; the label text has already been set by
        // then.
        if (PatchProxy.isSupport(ValmeDexVipStyleUtils.class)
                && PatchProxy.applyVoidFourRefs(nameView, name, isFrozen, 315.0F, styleUtils, ValmeDexVipStyleUtils.class, "12")) {
            return;
        }
        // Order matters: logged out is checked first, then frozen, then the level, so a frozen
        // user of any level gets HOME_TOP_DISABLE while the text still comes from that level's
        // frozen string.
        if (!LoginHelper.INSTANCE.isLogined()) {
            styleUtils.applyHomeTopStyle(nameView, ValmeDexVipStyleUtils.Type.HOME_TOP_NOT_LOGGED_IN, 315.0F);
        } else if (isFrozen) {
            styleUtils.applyHomeTopStyle(nameView, ValmeDexVipStyleUtils.Type.HOME_TOP_DISABLE, 315.0F);
        } else {
            // Each known level returns right after its style; any other name breaks out to
            // HOME_TOP_NONE, so "" for a logged-in, unfrozen user gives the default text and
            // HOME_TOP_NONE.
            switch (name.toLowerCase(Locale.ROOT)) {
                case "sssvip":
                    styleUtils.applyHomeTopStyle(nameView, ValmeDexVipStyleUtils.Type.HOME_TOP_BLACK_GOLD, 315.0F);
                    return;
                case "vip":
                    styleUtils.applyHomeTopStyle(nameView, ValmeDexVipStyleUtils.Type.HOME_TOP_GOLD, 315.0F);
                    return;
                case "svip":
                    styleUtils.applyHomeTopStyle(nameView, ValmeDexVipStyleUtils.Type.HOME_TOP_PRO, 315.0F);
                    return;
                case "ssvip":
                    styleUtils.applyHomeTopStyle(nameView, ValmeDexVipStyleUtils.Type.HOME_TOP_DIAMOND, 315.0F);
                    return;
                default:
                    break;
            }
            styleUtils.applyHomeTopStyle(nameView, ValmeDexVipStyleUtils.Type.HOME_TOP_NONE, 315.0F);
        }
    }
}
