/*
 * Hosts an FenvaLioDelegate-driven screen. onCreate sets the layout, builds the delegate, puts a
 * FinishNativeAction into NativeActionRegistry's static slot, pads the content root for the
 * navigation bar and gives the compose_layout frame to the delegate. onResume, onPause,
 * onBackPressed and onDestroy then forward to that delegate, so onCreate must run before any of
 * them. Each overridden lifecycle method first asks PatchProxy whether a patch handles the call,
 * and returns at once if one does.
 */
package com.velbeno.gifshow.valmedex.my.fenvalio;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.activities.FenvaLioDelegate;
import app.feed2.NativeActionCallback;
import app.feed2.NativeActionRegistry;
import app.hybrid.ViewDelegate;
import app.insets.NavigationBarHelper;
import app.evmero.report.EvmeroLogger;
import app.layout2.ContentViewHelper;

import kotlin.collections.MapsKt;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen for the activities feed. Lifecycle calls are forwarded to an FenvaLioDelegate, and
 * a static close action is registered so the feed can finish this activity.
 */
public final class ValmedexFenvaLioActivity extends ValmeDexBaseActivity {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned only in onCreate. Each reader checks it for null and throws an
     * uninitialized-property exception naming mViewDelegator, so a lifecycle call that arrives
     * before onCreate fails with that message and not a plain NullPointerException.
     */
    public FenvaLioDelegate viewDelegate;
    /**
     * The callback this instance placed in the registry, kept so onDestroy can compare it by
     * identity with whatever the registry holds then.
     */
    private FinishNativeAction registeredNativeAction;

    @Override
    public void onBackPressed() {
        // When a patch handles the call, neither super.onBackPressed nor the delegate runs;
        // otherwise the superclass handles the back press before the delegate sees it.
        if (PatchProxy.applyVoid(this, ValmedexFenvaLioActivity.class, "5")) {
            return;
        }
        super.onBackPressed();
        ViewDelegate viewDelegate = this.viewDelegate;
        if (viewDelegate == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it never runs and the delegate call below only happens with a set delegate.
            Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
            viewDelegate = null;
        }
        viewDelegate.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.applyVoid(this, ValmedexFenvaLioActivity.class, "4")) {
            return;
        }
        // The superclass is destroyed first, then the delegate, and only then is the registry slot
        // released.
        super.onDestroy();
        ViewDelegate viewDelegate = this.viewDelegate;
        if (viewDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
            viewDelegate = null;
        }
        viewDelegate.onDestroy();
        // The registry holds one static callback. FinishNativeAction is an inner class that keeps
        // this activity reachable, so clearing it here releases the activity. The field is only
        // cleared while it still holds this instance's callback, so a newer instance keeps its own.
        Objects.requireNonNull(NativeActionRegistry.INSTANCE);
        if (NativeActionRegistry.nativeAction == this.registeredNativeAction) {
            NativeActionRegistry.nativeAction = null;
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, ValmedexFenvaLioActivity.class, "3")) {
            return;
        }
        super.onPause();
        ViewDelegate viewDelegate = this.viewDelegate;
        if (viewDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
            viewDelegate = null;
        }
        viewDelegate.onPause();
    }

    @Override
    public int getLayoutId() {
        // The same layout id that onCreate passes to ContentViewHelper.setContentLayout; keep the
        // two in step when changing the layout.
        return 2131558679;
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, ValmedexFenvaLioActivity.class, "2")) {
            return;
        }
        super.onResume();
        ViewDelegate viewDelegate = this.viewDelegate;
        if (viewDelegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
            viewDelegate = null;
        }
        viewDelegate.onResume();
        // Runs after the delegate's onResume; onCreate makes the same call, so the page name is
        // set again every time the screen resumes.
        EvmeroLogger.initPage("ACTIVITY_LIST_PAGE");
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmedexFenvaLioActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        ContentViewHelper.setContentLayout(this, 2131558679);
        // Must be created before the compose setup at the end of onCreate, which reads this field.
        this.viewDelegate = new FenvaLioDelegate(this);
        NativeActionRegistry nativeActionRegistry = NativeActionRegistry.INSTANCE;
        FinishNativeAction finishNativeAction = new FinishNativeAction();
        this.registeredNativeAction = finishNativeAction;
        Objects.requireNonNull(nativeActionRegistry);
        Intrinsics.checkNotNullParameter(finishNativeAction, "nativeAction");
        // Overwrites whatever callback the static slot held, so a close action finishes the most
        // recently created instance.
        NativeActionRegistry.nativeAction = finishNativeAction;
        EvmeroLogger.initPage("ACTIVITY_LIST_PAGE");
        NavigationBarHelper navigationBarHelper = NavigationBarHelper.INSTANCE;
        View content = this.findViewById(android.R.id.content);
        Intrinsics.checkNotNull(content);
        // Bottom padding equal to the navigation bar height is added to the content root.
        navigationBarHelper.addBottomPadding(content, navigationBarHelper.getNavigationBarHeight());
        // A second PatchProxy check lets a patch replace just the compose setup while the rest of
        // onCreate still runs.
        if (!PatchProxy.applyVoid(this, ValmedexFenvaLioActivity.class, "6")) {
            FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.compose_layout);
            FenvaLioDelegate fenvaLioDelegate = this.viewDelegate;
            if (fenvaLioDelegate == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewDelegator");
                fenvaLioDelegate = null;
            }
            Intrinsics.checkNotNull(frameLayout);
            // The delegate gets the compose_layout frame, the name "FenvaLio" and an empty
            // parameter map.
            fenvaLioDelegate.initComposeView(frameLayout, "FenvaLio", MapsKt.emptyMap());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * A non-static inner class, so each callback is tied to the activity that created it.
     */
    public final class FinishNativeAction implements NativeActionCallback {
        @Override
        public void close() {
            if (PatchProxy.applyVoid(this, FinishNativeAction.class, "1")) {
                return;
            }
            // Finishes the activity instance that created this callback, which may not be the one
            // on screen if a newer instance exists.
            ValmedexFenvaLioActivity.this.finish();
        }
    }
}
