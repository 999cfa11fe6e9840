/*
 * Shows the user's membership card in one of two layouts chosen by Style. refreshView decides what
 * the card shows: for a logged-in user whose stored membership type is vip, svip or ssvip in any
 * letter case, it fills the member layout with a background, icon, name, date text and freeze
 * label taken from stored preferences; for anyone else it shows the guide layout with a stored
 * title and description. setupViews must run before refreshView, because every view field read
 * there throws when unset. onBindModel ties the card to the model's visibility flag, a click
 * listener and member update events.
 */
package com.velbeno.gifshow.valmedex.my.item;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.common.util.ValmeDexVipStyleUtils;

import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import componentkit.ComponentData;
import componentkit.ComponentViewModel;

import java.util.Locale;
import java.util.Objects;

import klingmodel.MemberEvents;

import membership.LoginState;
import membership.VipResources;
import membership.VipStatus;

import mycomponent.MemberCenterClickListener;
import mycomponent.MemberEventObserver;
import mycomponent.MemberVisibilityObserver;

import storage.ValmeDexPreferences;

public final class ValmeDexUserMemberInfoComponent extends ValmeDexUiComponent {
    public FrameLayout rootView;
    public RelativeLayout unloginLayout;
    public TextView unloginTitle;
    public TextView unloginDesc;
    public RelativeLayout vipLayout;
    public ImageView memberIcon;
    public TextView memberName;
    public TextView freezeLabel;

    public TextView memberDate;

    /**
     * Fixed at construction; getLayoutRes reads it to pick the layout.
     */
    public final Style style;

    /**
     * Each style carries an int value readable through getValue; the shown code picks layouts by
     * comparing the constant itself, not the value.
     */
    public enum Style {
        MY_PAGE_STYLE(0),
        SETTING_PAGE_STYLE(1);

        public final int value;

        Style(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public static final class UserMemberViewModel extends ComponentViewModel {
        /**
         * Starts true; onBindModel hands it to a MemberVisibilityObserver.
         */
        public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.TRUE);

        public final MutableLiveData<Boolean> getVisible() {
            return this.visible;
        }
    }

    @Override
    public int getLayoutRes() {
        // Only SETTING_PAGE_STYLE selects the settings layout; MY_PAGE_STYLE gets the other one.
        if (this.style == Style.SETTING_PAGE_STYLE) {
            return 2131558763;
        }
        return 2131558762;
    }

    @Override
    public void setupViews() {
        // Every view found here is read by refreshView, so this must run before the first refresh.
        this.rootView = (FrameLayout) findView(R.id.valmedex_member_center_view);
        this.unloginLayout = (RelativeLayout) findView(R.id.valmedex_user_member_unlogin_layout);
        this.unloginTitle = (TextView) findView(R.id.valmedex_user_unlogin_vip_title);
        this.unloginDesc = (TextView) findView(R.id.valmedex_user_unlogin_vip_desc);
        this.vipLayout = (RelativeLayout) findView(R.id.valmedex_user_member_vip_layout);
        this.memberName = (TextView) findView(R.id.valmedex_user_member_intro);
        this.freezeLabel = (TextView) findView(R.id.valmedex_user_member_freeze_label);
        this.memberDate = (TextView) findView(R.id.valmedex_user_member_date);
        this.memberIcon = (ImageView) findView(R.id.valmedex_mine_vip_right_iv);
    }

    /**
     * The style is required here because getLayoutRes depends on it and the field cannot change
     * afterwards.
     */
    public ValmeDexUserMemberInfoComponent(UserMemberViewModel userMemberViewModel, Style style) {
        super(userMemberViewModel);
        this.style = style;
    }

    /**
     * Recomputes the whole card from LoginState and stored preferences on each call, so it can be
     * rerun after either changes.
     */
    public final void refreshView() {
        int backgroundRes;
        boolean notMember;
        VipResources vipResources = VipResources.INSTANCE;
        Objects.requireNonNull(vipResources);
        FrameLayout frameLayout = this.rootView;
        RelativeLayout relativeLayout = null;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserMemberRootView");
            frameLayout = null;
        }
        // Root shown and both layouts hidden first, so whichever branch follows leaves exactly one
        // of them visible.
        frameLayout.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout2 = this.unloginLayout;
        if (relativeLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUnloginBgView");
            relativeLayout2 = null;
        }
        relativeLayout2.setVisibility(View.GONE);
        RelativeLayout relativeLayout3 = this.vipLayout;
        if (relativeLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserMemberBgView");
            relativeLayout3 = null;
        }
        relativeLayout3.setVisibility(View.GONE);
        LoginState loginState = LoginState.INSTANCE;
        // Logged-out users skip straight to the guide layout at the end.
        if (loginState.isLoggedIn()) {
            Objects.requireNonNull(VipStatus.Companion);
            ValmeDexPreferences prefs = ValmeDexPreferences.INSTANCE;
            // A missing key reads as an empty string, which matches no type and so counts as not a
            // member.
            String vipType = prefs.getString("valmedex_vip_type", "");
            Locale locale = Locale.ROOT;
            String lowerCase = vipType.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            int hashCode = lowerCase.hashCode();
            boolean isMember;
            // The hash tests only narrow the choice; each branch confirms with equals, so only the
            // exact lowercase strings vip, svip and ssvip set isMember.
            if (hashCode != 116765) {
                if (hashCode != 3542730) {
                    isMember = hashCode == 109747645 && lowerCase.equals("ssvip");
                } else {
                    isMember = lowerCase.equals("svip");
                }
            } else {
                isMember = lowerCase.equals("vip");
            }
            // Inside this branch the user is already logged in, so notMember is simply the
            // negation of isMember.
            if (loginState.isLoggedIn() && !isMember) {
                notMember = true;
            } else {
                notMember = false;
            }
            // Members fill the member layout and return; everyone else falls through to the guide
            // layout below.
            if (!notMember) {
                RelativeLayout relativeLayout4 = this.unloginLayout;
                if (relativeLayout4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUnloginBgView");
                    relativeLayout4 = null;
                }
                relativeLayout4.setVisibility(View.GONE);
                RelativeLayout relativeLayout5 = this.vipLayout;
                if (relativeLayout5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserMemberBgView");
                } else {
                    relativeLayout = relativeLayout5;
                }
                relativeLayout.setVisibility(View.VISIBLE);
                // The same preference key is read again here as the type that picks background,
                // icon and text style.
                String memberType = prefs.getString("valmedex_vip_type", "");
                // Defaults to not frozen when the flag has never been stored.
                boolean frozen = prefs.getBoolean("valmedex_vip_freeze", false);
                Objects.requireNonNull(vipResources);
                Intrinsics.checkNotNullParameter(memberType, "name");
                // Background depends on the member type; a frozen membership has its own background.
                if (loginState.isLoggedIn()) {
                    // Frozen takes priority over the type, so a frozen ssvip gets the same
                    // background as a frozen vip; the fallback background covers a type matching
                    // none of the three.
                    if (frozen) {
                        backgroundRes = 2131231859;
                    } else {
                        String lowerCase2 = memberType.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        int hashCode2 = lowerCase2.hashCode();
                        if (hashCode2 != 116765) {
                            if (hashCode2 != 3542730) {
                                if (hashCode2 == 109747645 && lowerCase2.equals("ssvip")) {
                                    backgroundRes = 2131231861;
                                } else {
                                    backgroundRes = 2131231864;
                                }
                            } else if (lowerCase2.equals("svip")) {
                                backgroundRes = 2131231862;
                            } else {
                                backgroundRes = 2131231864;
                            }
                        } else if (lowerCase2.equals("vip")) {
                            backgroundRes = 2131231863;
                        } else {
                            backgroundRes = 2131231864;
                        }
                    }
                } else {
                    backgroundRes = 2131231864;
                }
                // The label is set in both directions because the views keep their state between
                // calls; without the GONE branch a label shown once would stay after the
                // membership is no longer frozen.
                if (frozen) {
                    TextView textView = this.freezeLabel;
                    if (textView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mUserFreezeLabel");
                        textView = null;
                    }
                    textView.setVisibility(View.VISIBLE);
                } else {
                    TextView textView2 = this.freezeLabel;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mUserFreezeLabel");
                        textView2 = null;
                    }
                    textView2.setVisibility(View.GONE);
                }
                RelativeLayout relativeLayout6 = this.vipLayout;
                if (relativeLayout6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserMemberBgView");
                    relativeLayout6 = null;
                }
                relativeLayout6.setBackgroundResource(backgroundRes);
                Objects.requireNonNull(vipResources);
                Intrinsics.checkNotNullParameter(memberType, "name");
                // Member icon, with separate variants for frozen memberships; 0 means no icon.
                int iconRes = 0;
                if (frozen) {
                    String lowerCase3 = memberType.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase3, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    int hashCode3 = lowerCase3.hashCode();
                    if (hashCode3 != 116765) {
                        if (hashCode3 != 3542730) {
                            if (hashCode3 == 109747645 && lowerCase3.equals("ssvip")) {
                                iconRes = 2131232114;
                            }
                        } else if (lowerCase3.equals("svip")) {
                            iconRes = 2131232116;
                        }
                    } else if (lowerCase3.equals("vip")) {
                        iconRes = 2131232119;
                    }
                } else {
                    String lowerCase4 = memberType.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(lowerCase4, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    int hashCode4 = lowerCase4.hashCode();
                    if (hashCode4 != 116765) {
                        if (hashCode4 != 3542730) {
                            if (hashCode4 == 109747645 && lowerCase4.equals("ssvip")) {
                                iconRes = 2131232113;
                            }
                        } else if (lowerCase4.equals("svip")) {
                            iconRes = 2131232115;
                        }
                    } else if (lowerCase4.equals("vip")) {
                        iconRes = 2131232118;
                    }
                }
                // When the type matches none of the three, the image view keeps whatever icon it
                // had before.
                if (iconRes != 0) {
                    ImageView imageView = this.memberIcon;
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mUserMemberIcon");
                        imageView = null;
                    }
                    imageView.setImageResource(iconRes);
                }
                TextView textView3 = this.memberName;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserMemberName");
                    textView3 = null;
                }
                // Shows the stored display name, or an empty string when none is stored.
                textView3.setText(prefs.getString("valmedex_vip_show_name", ""));
                TextView textView4 = this.memberName;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserMemberName");
                    textView4 = null;
                }
                // Bold is set in code, so the name is bold whatever the layout declares.
                textView4.setTypeface(Typeface.DEFAULT_BOLD);
                TextView textView5 = this.memberDate;
                if (textView5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserMemberDate");
                    textView5 = null;
                }
                // The date line shows the stored time text unchanged, with no formatting here.
                textView5.setText(prefs.getString("valmedex_vip_time", ""));
                ValmeDexVipStyleUtils valmeDexVipStyleUtils = ValmeDexVipStyleUtils.INSTANCE;
                TextView textView6 = this.memberName;
                if (textView6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserMemberName");
                    textView6 = null;
                }
                // Name and date are styled from the same type and freeze flag so both lines match
                // the chosen background.
                valmeDexVipStyleUtils.applyStyle(textView6, memberType, frozen);
                TextView textView7 = this.memberDate;
                if (textView7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mUserMemberDate");
                    textView7 = null;
                }
                valmeDexVipStyleUtils.applyStyle(textView7, memberType, frozen);
                // Returning here keeps the guide layout below from replacing the member layout.
                return;
            }
        }
        // Reached when logged out or when the stored type is none of the three member types.
        RelativeLayout relativeLayout7 = this.unloginLayout;
        if (relativeLayout7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUnloginBgView");
            relativeLayout7 = null;
        }
        // Makes the guide layout the visible one; the reset at the top had hidden both.
        relativeLayout7.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout8 = this.vipLayout;
        if (relativeLayout8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserMemberBgView");
            relativeLayout8 = null;
        }
        relativeLayout8.setVisibility(View.GONE);
        TextView textView8 = this.unloginTitle;
        if (textView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserUnloginVipTitle");
            textView8 = null;
        }
        ValmeDexPreferences prefs = ValmeDexPreferences.INSTANCE;
        // Title and description come from preferences and are empty strings when nothing is
        // stored.
        textView8.setText(prefs.getString("vip_guide_title", ""));
        TextView textView9 = this.unloginTitle;
        if (textView9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserUnloginVipTitle");
            textView9 = null;
        }
        // Only the title is set bold; the description keeps the layout's typeface.
        textView9.setTypeface(Typeface.DEFAULT_BOLD);
        TextView textView10 = this.unloginDesc;
        if (textView10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUserUnloginVipDesc");
            textView10 = null;
        }
        textView10.setText(prefs.getString("vip_guide_desc", ""));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enabled on every resume, so a card left disabled before a pause accepts clicks again.
        componentView().setEnabled(true);
    }

    @Override
    public void onBindModel(ComponentData data) {
        UserMemberViewModel userMemberViewModel = (UserMemberViewModel) data;
        Intrinsics.checkNotNullParameter(userMemberViewModel, "data");
        // The visibility observer is given this component, so changes to the flag act on this
        // card.
        observe(userMemberViewModel.getVisible(), new MemberVisibilityObserver<>(this));
        // The whole component view takes the click, not just the member or guide layout inside it.
        componentView().setOnClickListener(new MemberCenterClickListener(this));
        // Member update events are passed to a MemberEventObserver built around this component.
        subscribe(MemberEvents.Updated.class, new MemberEventObserver<>(this));
    }
}
