/*
 * Configures the first step of the email password reset on top of ResetPsdFragment. It supplies
 * the layout, assembles the two presenters that drive the screen, and contributes no tag objects
 * of its own.
 */
package com.velbeno.login.userlogin.fragment;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import java.util.Map;

import resetpassword.ResetPasswordFormPresenter;
import resetpassword.ResetPasswordPresenter;

public class ValmedexEmailResetPasswordStep1 extends ResetPsdFragment {
    @Override
    public final int getLayoutId() {
        // Layout inflated for this step.
        return R.layout.valmedex_fragment_email_reset_password;
    }

    @Override
    public final PresenterV2 createPresenter() {
        // A patched result replaces the presenter tree, and onMethodExit then runs only on the
        // normal path.
        Object proxyResult = PatchProxy.applyWithListener(this, ValmedexEmailResetPasswordStep1.class, "1");
        if (proxyResult != PatchProxyResult.class) {
            return (PresenterV2) proxyResult;
        }
        PresenterV2 presenter = new PresenterV2();
        presenter.add(new ResetPasswordPresenter());
        presenter.add(new ResetPasswordFormPresenter());
        PatchProxy.onMethodExit(ValmedexEmailResetPasswordStep1.class, "1");
        return presenter;
    }

    @Override
    public final Object getObjectByTag(String tag) {
        // Returns null for every tag, with no patch hook.
        return null;
    }

    @Override
    public final Map<Class, Object> getObjectsByTag(String tag) {
        Object proxyResult = PatchProxy.applyOneRefs(tag, this, ValmedexEmailResetPasswordStep1.class, "2");
        if (proxyResult != PatchProxyResult.class) {
            return (Map) proxyResult;
        }
        Map<Class, Object> objectHashMap = super.getObjectsByTag(tag);
        // An explicit null under this class's key marks the class as present with no object, and
        // overwrites any value super stored there.
        objectHashMap.put(ValmedexEmailResetPasswordStep1.class, null);
        return objectHashMap;
    }
}
