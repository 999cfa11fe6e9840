/*
 * Renders a TitleBarState into a title bar layout and turns clicks on it into TitleBarAction
 * intents on the TitleBarViewModel. Its six views are fetched through getters that each check
 * PatchProxy first and otherwise read a Kotlin lazy delegate. renderData picks one of three
 * layouts: title, subtitle with an optional retry button, or hidden. It reports showing or hiding
 * by dispatching ShowAction or HideAction. onInitView wires the click handlers, which dispatch
 * actions when the view model reports TitleBarAction as an intent type and otherwise fall back to
 * finishing the activity or hiding the bar.
 */
package app.upload2;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.valmedex.component.BaseModelComponent;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class TitleBarPresenter extends BaseModelComponent {
    @NotNull
    public final Lazy cancelButton$delegate;
    @NotNull
    public final Lazy headerView$delegate;

    @NotNull
    public final Lazy retryButton$delegate;

    @NotNull
    public final Lazy subtitleText$delegate;

    @NotNull
    public final Lazy titleBackButton$delegate;

    @NotNull
    public final Lazy titleText$delegate;

    /**
     * Only creates the lazy delegates; each getter object runs on the first getValue call, so no
     * view is looked up until a getter below is first used.
     */
    public TitleBarPresenter(@NotNull TitleBarViewModel titleBarViewModel) {
        super(titleBarViewModel);
        Intrinsics.checkNotNullParameter(titleBarViewModel, "viewModel");
        this.cancelButton$delegate = LazyKt.lazy(new BackButtonGetter(this));
        this.headerView$delegate = LazyKt.lazy(new LoadingViewGetter(this));
        this.titleText$delegate = LazyKt.lazy(new LoadTipsGetter(this));
        this.subtitleText$delegate = LazyKt.lazy(new ErrorTipsGetter(this));
        this.titleBackButton$delegate = LazyKt.lazy(new TitleBackGetter(this));
        this.retryButton$delegate = LazyKt.lazy(new ErrorButtonGetter(this));
    }

    public final View getCancelButton() {
        // When PatchProxy.apply returns anything but the PatchProxyResult.class marker, that value
        // is used in place of the lazy view; the same pattern repeats in every getter below.
        Object apply = PatchProxy.apply(this, TitleBarPresenter.class, "1");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.cancelButton$delegate.getValue();
    }

    public final Button getRetryButton() {
        Object apply = PatchProxy.apply(this, TitleBarPresenter.class, "6");
        return apply != PatchProxyResult.class ? (Button) apply : (Button) this.retryButton$delegate.getValue();
    }

    public final TextView getSubtitleText() {
        Object apply = PatchProxy.apply(this, TitleBarPresenter.class, "4");
        return apply != PatchProxyResult.class ? (TextView) apply : (TextView) this.subtitleText$delegate.getValue();
    }

    public final TextView getTitleText() {
        Object apply = PatchProxy.apply(this, TitleBarPresenter.class, "3");
        return apply != PatchProxyResult.class ? (TextView) apply : (TextView) this.titleText$delegate.getValue();
    }

    @Override
    public void renderData(Object obj) {
        TitleBarViewModel.TitleBarState titleBarState = (TitleBarViewModel.TitleBarState) obj;
        if (PatchProxy.applyVoidOneRefs(titleBarState, this, TitleBarPresenter.class, "8")) {
            return;
        }
        Intrinsics.checkNotNullParameter(titleBarState, "data");
        // The root is shown first because the empty-state branch below may hide it again.
        getRootView().setVisibility(View.VISIBLE);
        getRootView().setFitsSystemWindows(titleBarState.fitsSystemWindows);
        // Reset on every render so a retry button shown by an earlier subtitle state does not stay
        // visible; only the subtitle branch with non-empty retryText turns it back on.
        getRetryButton().setVisibility(View.GONE);
        // Title mode wins over subtitle: with showTitle true, subtitle and retryText are ignored,
        // and ShowAction is dispatched on each render.
        if (titleBarState.showTitle) {
            getHeaderView().setVisibility(View.VISIBLE);
            getTitleText().setText(titleBarState.getTitle());
            getTitleText().setVisibility(View.VISIBLE);
            getSubtitleText().setVisibility(View.GONE);
            ((TitleBarViewModel) getViewModel()).dispatchIntent(TitleBarViewModel.TitleBarAction.ShowAction.INSTANCE);
        } else {
            // Subtitle mode, e.g. showTitle false, subtitle "Failed", retryText "": header and
            // title hide, the subtitle shows "Failed", and the retry button stays GONE from the
            // reset above.
            if (titleBarState.getSubtitle().length() > 0) {
                getHeaderView().setVisibility(View.GONE);
                getTitleText().setVisibility(View.GONE);
                getSubtitleText().setVisibility(View.VISIBLE);
                if (titleBarState.getRetryText().length() > 0) {
                    getRetryButton().setText(titleBarState.getRetryText());
                    getRetryButton().setVisibility(View.VISIBLE);
                }
                getSubtitleText().setText(titleBarState.getSubtitle());
            } else {
                // Neither title nor subtitle: the whole bar is hidden and HideAction is
                // dispatched.
                getRootView().setVisibility(View.GONE);
                ((TitleBarViewModel) getViewModel()).dispatchIntent(TitleBarViewModel.TitleBarAction.HideAction.INSTANCE);
            }
        }
        // Applied after every branch, including the hidden one, so these two buttons follow the
        // state's flags even while the root is GONE.
        getCancelButton().setVisibility(titleBarState.cancelVisible ? View.VISIBLE : View.GONE);
        getTitleBackButton().setVisibility(titleBarState.titleBackVisible ? View.VISIBLE : View.GONE);
    }

    public final View getHeaderView() {
        Object apply = PatchProxy.apply(this, TitleBarPresenter.class, "2");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.headerView$delegate.getValue();
    }

    @Override
    public int getLayoutRes() {
        return 2131559071;
    }

    public final View getTitleBackButton() {
        Object apply = PatchProxy.apply(this, TitleBarPresenter.class, "5");
        return apply != PatchProxyResult.class ? (View) apply : (View) this.titleBackButton$delegate.getValue();
    }

    @Override
    public void onInitView() {
        if (PatchProxy.applyVoid(this, TitleBarPresenter.class, "7")) {
            return;
        }
        // Cancel dispatches CancelButtonAction with the clicked view when
        // hasIntentType(TitleBarAction.class) is true; otherwise it finishes the hosting activity,
        // if there is one.
        getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                if (((TitleBarViewModel) TitleBarPresenter.this.getViewModel()).hasIntentType(TitleBarViewModel.TitleBarAction.class)) {
                    TitleBarViewModel titleBarViewModel = (TitleBarViewModel) TitleBarPresenter.this.getViewModel();
                    Intrinsics.checkNotNull(view);
                    titleBarViewModel.dispatchIntent(new TitleBarViewModel.TitleBarAction.CancelButtonAction(view));
                    return;
                }
                Activity activity = TitleBarPresenter.this.getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // Setting a click listener makes the root clickable, so taps on empty parts of the bar are
        // consumed here instead of reaching views behind it.
        getRootView().setOnClickListener(NoOpClickListener.INSTANCE);
        // Title back uses the same check; without it, the handler calls setVisible(false) on the
        // view model, which in turn dispatches HideAction.
        getTitleBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                if (((TitleBarViewModel) TitleBarPresenter.this.getViewModel()).hasIntentType(TitleBarViewModel.TitleBarAction.class)) {
                    TitleBarViewModel titleBarViewModel = (TitleBarViewModel) TitleBarPresenter.this.getViewModel();
                    Intrinsics.checkNotNull(view);
                    titleBarViewModel.dispatchIntent(new TitleBarViewModel.TitleBarAction.TitleBackAction(view));
                    return;
                }
                ((TitleBarViewModel) TitleBarPresenter.this.getViewModel()).setVisible(false);
            }
        });
        // Retry has no fallback: it always dispatches RetryAction, and the button is only visible
        // in subtitle mode with non-empty retryText.
        getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ((TitleBarViewModel) TitleBarPresenter.this.getViewModel()).dispatchIntent(TitleBarViewModel.TitleBarAction.RetryAction.INSTANCE);
            }
        });
    }
}
