/*
 * Receives the operator-token result started by GarnoBexPresenter.bindView when there is no stored
 * login to show. It keeps the same login-type holder, presenter, activity and views, so the later
 * step can bind the entrance area. It then queues a LoginModeRunnable on the main thread.
 */
package login;

import util.MainThreadRunner;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import lang.Refs;
import logincallback.LoginCallback;
import loginmodel.LoginResult;

public final class GarnoBexCallback<T> implements LoginCallback {
    public final GifshowActivity activity;
    public final GarnoBexPresenter.GarnoBexViews views;
    public final Refs.Holder<String> loginTypeHolder;
    public final GarnoBexPresenter presenter;

    public GarnoBexCallback(Refs.Holder<String> objectRef, GarnoBexPresenter garnoBexPresenter, GifshowActivity gifshowActivity, GarnoBexPresenter.GarnoBexViews garnoBexViews) {
        this.loginTypeHolder = objectRef;
        this.presenter = garnoBexPresenter;
        this.activity = gifshowActivity;
        this.views = garnoBexViews;
    }

    @Override
    public final void onResult(boolean z12, Object result, String str) {
        // The cast comes before the patch check, so any result that is not a LoginResult throws
        // ClassCastException here.
        LoginResult loginResult = (LoginResult) result;
        if (PatchProxy.applyVoidBooleanObjectObject(GarnoBexCallback.class, "1", this, z12, loginResult, str)) {
            return;
        }
        // The result is not handled on the thread that delivered it; all binding work is posted to
        // the main thread.
        MainThreadRunner.post(new LoginModeRunnable(z12, loginTypeHolder, presenter, activity, loginResult, views));
    }

}
