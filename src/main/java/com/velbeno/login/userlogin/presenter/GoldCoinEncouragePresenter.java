/*
 * Abstract login presenter that puts a full-size gold-coin background view behind the login page,
 * fills its subtitle from the page parameters, and keeps subclasses told of its small mode.
 * doBindView creates the background view and inserts it into root_view. onBind then sets the
 * subtitle, registers a pause observer on the injected fragment, and hooks the small-mode
 * callback; onUnbind removes the observer. Subclasses implement setSmallMode, which gets the
 * view's current mode once at bind and then each change the view reports.
 */
package com.velbeno.login.userlogin.presenter;

import util.ViewFinder;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.login.userlogin.fragment.LoginFragment;

import encourage.GoldCoinSubtitleHelper;

import goldcoin.GoldCoinLoginBgView;
import login.reason.SmallModeCallback;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import loginmodel.LoginPageParams;

import resource.ResourceUtil;

public abstract class GoldCoinEncouragePresenter extends PresenterV2 {

    /**
     * Nothing in this class assigns this view; hideGoldCoinView hides it only when it has been
     * set.
     */
    @Nullable
    public View goldCoinView;

    @Nullable
    public ViewGroup rootView;

    /**
     * Created by doBindView. It stays null when the bound view or its context is null, and every
     * later use checks for that.
     */
    @Nullable
    public GoldCoinLoginBgView smallModeView;

    /**
     * Each small-mode change reported by the background view is passed straight to setSmallMode.
     */
    @NotNull
    public SmallModeCallback smallModeCallback;
    @Nullable
    public LoginFragment loginFragment;
    @Nullable
    public LoginPageParams loginParams;

    /**
     * Kept as one instance so that onBind and onUnbind add and remove the same observer.
     */
    @NotNull
    public DefaultLifecycleObserver lifecycleObserver;

    public GoldCoinEncouragePresenter() {
        if (PatchProxy.applyVoid(this, GoldCoinEncouragePresenter.class, "1")) {
            return;
        }
        this.smallModeCallback = new SmallModeCallback() {
            @Override
            public void onSmallModeChanged(boolean smallMode) {
                if (PatchProxy.applyVoidBoolean(getClass(), "1", this, smallMode)) {
                    return;
                }
                GoldCoinEncouragePresenter.this.setSmallMode(smallMode);
            }
        };
        this.lifecycleObserver = new DefaultLifecycleObserver() {
            @Override
            public void onPause(LifecycleOwner owner) {
                if (PatchProxy.applyVoidOneRefs(owner, this, getClass(), "1")) {
                    return;
                }
                DefaultLifecycleObserver.super.onPause(owner);
                // 页面不可见时隐藏金币视图
                GoldCoinEncouragePresenter.this.hideGoldCoinView();
            }
        };
    }

    @Override
    public void onUnbind() {
        Lifecycle lifecycle;
        if (PatchProxy.applyVoid(this, GoldCoinEncouragePresenter.class, "5")) {
            return;
        }
        LoginFragment loginFragment = this.loginFragment;
        // Only the observer is released here; the background view and its callback stay in place.
        if (loginFragment != null && (lifecycle = loginFragment.getLifecycle()) != null) {
            lifecycle.removeObserver(this.lifecycleObserver);
        }
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, GoldCoinEncouragePresenter.class, "2")) {
            return;
        }
        this.loginFragment = (LoginFragment) inject("FRAGMENT");
        // Optional, so a page without login parameters skips the subtitle step in onBind.
        this.loginParams = (LoginPageParams) injectOptional("LOGIN_PAGE_PARAMS");
    }

    @Override
    public void onBind() {
        Lifecycle lifecycle;
        Lifecycle lifecycle2;
        if (PatchProxy.applyVoid(this, GoldCoinEncouragePresenter.class, "4")) {
            return;
        }
        LoginPageParams loginParams = this.loginParams;
        if (loginParams != null) {
            GoldCoinLoginBgView bgView = this.smallModeView;
            if (bgView != null) {
                GoldCoinSubtitleHelper subtitleHelper = GoldCoinSubtitleHelper.INSTANCE;
                CharSequence subtitle = null;
                // A result supplied through PatchProxy is used as the subtitle as it is. Otherwise
                // the subtitle is built below from the extra info JSON.
                Object applyOneRefs = PatchProxy.applyOneRefs(loginParams, subtitleHelper, GoldCoinSubtitleHelper.class, "1");
                if (applyOneRefs != PatchProxyResult.class) {
                    subtitle = (CharSequence) applyOneRefs;
                } else {
                    String extraInfoParams = loginParams.mExtraInfoParams;
                    if (extraInfoParams != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(extraInfoParams);
                            if (jsonObject.has("maxEncourageCount")) {
                                // getString also returns a numeric JSON value as text. Example:
                                // {"maxEncourageCount":5} gives "5", which is then formatted into
                                // the string resource.
                                String string = jsonObject.getString("maxEncourageCount");
                                if (string != null && string.length() != 0) {
                                    String stringWithArg = ResourceUtil.formatString(2131828981, string);
                                    // 从次数开始到文案结尾高亮显示
                                    int start = StringsKt.indexOf(stringWithArg, string, 0, false);
                                    SpannableString spannableString = new SpannableString(stringWithArg);
                                    // start is the first place the count text appears in the
                                    // formatted string. When the count is not there, start is -1
                                    // and the text stays unstyled.
                                    if (start >= 0) {
                                        spannableString.setSpan(new ForegroundColorSpan(ResourceUtil.color(2131100985)), start, stringWithArg.length(), 33);
                                    }
                                    subtitle = spannableString;
                                }
                            }
                        } catch (JSONException e) {
                            // Malformed JSON only prints the stack trace. subtitle stays null, so
                            // the default text below is used.
                            e.printStackTrace();
                        }
                    }
                    // 没有可用的次数配置时使用默认文案
                    if (subtitle == null) {
                        subtitle = ResourceUtil.string(2131828982);
                    }
                }
                bgView.setSubtitle(subtitle);
            }
        }
        // Removing before adding leaves exactly one registration when onBind runs again on the
        // same fragment.
        LoginFragment loginFragment = this.loginFragment;
        if (loginFragment != null && (lifecycle2 = loginFragment.getLifecycle()) != null) {
            lifecycle2.removeObserver(this.lifecycleObserver);
        }
        LoginFragment loginFragment2 = this.loginFragment;
        if (loginFragment2 != null && (lifecycle = loginFragment2.getLifecycle()) != null) {
            lifecycle.addObserver(this.lifecycleObserver);
        }
        // The current mode is pushed once before the callback is set, so subclasses start in step
        // with the view even if the mode never changes.
        GoldCoinLoginBgView bgView2 = this.smallModeView;
        if (bgView2 != null) {
            setSmallMode(bgView2.getCurSmallMode());
        }
        GoldCoinLoginBgView bgView3 = this.smallModeView;
        if (bgView3 != null) {
            bgView3.setSmallModeCallback(this.smallModeCallback);
        }
    }

    @Override
    public void doBindView(@Nullable View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, GoldCoinEncouragePresenter.class, "3")) {
            return;
        }
        GoldCoinLoginBgView bgView = null;
        if (view != null) {
            Context context = view.getContext();
            if (context != null) {
                // Each doBindView call builds a new background view from the bound view's context.
                bgView = new GoldCoinLoginBgView(context, null, 2, null);
            }
        }
        this.smallModeView = bgView;
        // If no root view is found, the background view is created but never attached.
        this.rootView = (ViewGroup) ViewFinder.findView(view, R.id.root_view);
        GoldCoinLoginBgView bgView2 = this.smallModeView;
        if (bgView2 != null) {
            bgView2.setId(R.id.gold_coin_login_bg);
            // 移除已存在的背景视图，避免重复添加
            ViewGroup viewGroup = this.rootView;
            if (viewGroup != null) {
                View findViewById = viewGroup.findViewById(R.id.gold_coin_login_bg);
                if (findViewById != null) {
                    ViewGroup viewGroup2 = this.rootView;
                    if (viewGroup2 != null) {
                        viewGroup2.removeView(findViewById);
                    }
                }
            }
            ViewGroup viewGroup3 = this.rootView;
            if (viewGroup3 != null) {
                // Index 0 makes it the first child, so it is drawn beneath the root's other
                // children. MATCH_PARENT sizes it to the whole root.
                viewGroup3.addView(bgView2, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    public final void hideGoldCoinView() {
        if (PatchProxy.applyVoid(this, GoldCoinEncouragePresenter.class, "7")) {
            return;
        }
        View view = this.goldCoinView;
        if (view != null) {
            // GONE removes the view from layout as well as from sight.
            view.setVisibility(View.GONE);
        }
    }

    @Nullable
    public final ViewGroup getRootView() {
        return this.rootView;
    }

    /**
     * Called once from onBind with the view's current mode, then from smallModeCallback on each
     * change.
     */
    public abstract void setSmallMode(boolean smallMode);
}
