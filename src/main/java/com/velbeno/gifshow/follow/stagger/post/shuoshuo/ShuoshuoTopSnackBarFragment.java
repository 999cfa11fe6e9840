/*
 * Shows a snack bar at the top of the screen as a fragment. A presenter drives its view, built
 * from the SnackBarParam given to the constructor. onAttach creates the InnerContext, and
 * onViewCreated adds a ShuoshuoMockUploadFailedPresenter, creates the presenter on the inflated
 * view and binds it with that InnerContext, so attach must come before view creation. The view's
 * top margin becomes the status bar height in immersive mode and zero otherwise. onDestroyView
 * unbinds and destroys the presenter, and an instance restored from saved state removes itself.
 */
package com.velbeno.gifshow.follow.stagger.post.shuoshuo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import java.util.HashMap;
import java.util.Map;

import config.SnackBarLayoutSwitch;

import inflater.ViewInflater;

import kcmp.tag.TagQuery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import model.SnackBarParam;

import statusbar.StatusBarUtils;

public final class ShuoshuoTopSnackBarFragment extends BaseFragment {

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Object handed to the presenter at bind time; it answers tag lookups with a new
     * InnerContextProvider for the tag "provider" and nothing for any other tag.
     */
    public final class InnerContext implements TagQuery {
        public final ShuoshuoTopSnackBarFragment fragment;

        public InnerContext(ShuoshuoTopSnackBarFragment fragment) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            this.fragment = fragment;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            // If PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
            // value is returned instead of running the body; the same check opens each method in
            // this document.
            Object applyOneRefs = PatchProxy.applyOneRefs(tag, this, InnerContext.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (Map) applyOneRefs;
            }
            HashMap hashMap = new HashMap();
            // A null tag throws here. Any other tag still gets the InnerContext.class key, mapped
            // to null unless the tag is "provider", so the map always holds exactly one entry.
            if (tag.equals("provider")) {
                hashMap.put(InnerContext.class, new InnerContextProvider());
            } else {
                hashMap.put(InnerContext.class, null);
            }
            return hashMap;
        }

        @Override
        public Object getObjectByTag(String tag) {
            Object applyOneRefs = PatchProxy.applyOneRefs(tag, this, InnerContext.class, "1");
            // Same lookup as above but returning the object itself, with a new provider on each
            // call.
            return applyOneRefs != PatchProxyResult.class ? applyOneRefs : tag.equals("provider") ? new InnerContextProvider() : null;
        }
    }
    public static final Companion companion = new Companion(null);
    /**
     * Input for the upload-failed presenter; the constructor rejects null.
     */
    public final SnackBarParam param;
    /**
     * One presenter per fragment, created and bound in onViewCreated, unbound and destroyed in
     * onDestroyView.
     */
    public final PresenterV2 presenter;
    /**
     * Set in onAttach; onViewCreated throws if it is still unset.
     */
    public InnerContext innerContext;

    public ShuoshuoTopSnackBarFragment(SnackBarParam param) {
        super();
        Intrinsics.checkNotNullParameter(param, "param");
        this.param = param;
        this.presenter = new PresenterV2();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.applyVoidOneRefs(context, this, ShuoshuoTopSnackBarFragment.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Built here, before any view exists, so it is ready when onViewCreated binds the
        // presenter.
        this.innerContext = new InnerContext(this);
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, ShuoshuoTopSnackBarFragment.class, "2")) {
            return;
        }
        super.onCreate(bundle);
        // Drop the fragment when it is recreated from saved state
        if (bundle != null) {
            removeFromActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(inflater, container, savedInstanceState, this, ShuoshuoTopSnackBarFragment.class, "3");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // SnackBarLayoutSwitch picks which layout resource to inflate; false leaves attaching to
        // the fragment machinery, with the container supplying only layout params.
        return ViewInflater.inflate(inflater, SnackBarLayoutSwitch.isEnabled() ? 2131559349 : 2131559348, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ShuoshuoTopSnackBarFragment.class, "4")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The child is added before create(view), so it is created and bound together with the
        // root presenter.
        this.presenter.add(new ShuoshuoMockUploadFailedPresenter(this.param));
        this.presenter.create(view);
        PresenterV2 presenterV2 = this.presenter;
        Object[] objArr = new Object[1];
        InnerContext innerContext = this.innerContext;
        // throwUninitializedPropertyAccessException throws when onAttach has not run, so the null
        // assignment after it never takes effect.
        if (innerContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("innerContext");
            innerContext = null;
        }
        objArr[0] = innerContext;
        presenterV2.bind(objArr);
        if (StatusBarUtils.isImmersiveEnabled()) {
            // The cast requires the parent to provide MarginLayoutParams; null params skip the
            // margin. For example, a 72px status bar gives topMargin 72.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            if (marginLayoutParams != null) {
                Context context = getContext();
                // Throws if the fragment has no context at this point.
                Intrinsics.checkNotNull(context);
                marginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(context);
                return;
            }
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (marginLayoutParams2 != null) {
            marginLayoutParams2.topMargin = 0;
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.applyVoid(null, this, ShuoshuoTopSnackBarFragment.class, "7")) {
            return;
        }
        super.onDestroyView();
        // Unbind runs before destroy, so the presenter tree is detached from its InnerContext
        // before teardown.
        this.presenter.unbind();
        this.presenter.destroy();
    }

    /**
     * Removes this fragment through the activity's support FragmentManager and does nothing when
     * there is no activity. commitAllowingStateLoss lets the commit proceed even after the
     * activity has saved its state.
     */
    public final void removeFromActivity() {
        FragmentTransaction removeTransaction;
        if (PatchProxy.applyVoid(null, this, ShuoshuoTopSnackBarFragment.class, "6")) {
            return;
        }
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
        FragmentTransaction beginTransaction = supportFragmentManager != null ? supportFragmentManager.beginTransaction() : null;
        if (beginTransaction != null && (removeTransaction = beginTransaction.remove(this)) != null) {
            removeTransaction.commitAllowingStateLoss();
        }
    }
}
