/*
 * Click handler for the one-key login button. If the presenter reports agreement, one-key login
 * starts at once; otherwise the login protocol dialog opens, and on its dismissal the agreement
 * checkbox is refreshed and login starts only if agreement now holds.
 */
package app.login2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.widget.ClickableWidget;

import app.login4.VisibilityListener;

import login.reason.PopupConfig;

import app.login3.LoginProtocolHelper;

public class OneKeyLoginClickListener extends ClickableWidget {
  public final OneKeyLoginPresenter presenter;

  public OneKeyLoginClickListener(OneKeyLoginPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void doClick(View view) {
    if (PatchProxy.applyVoidOneRefs(view, this, OneKeyLoginClickListener.class, "1")) {
      return;
    }
    if (!this.presenter.isAgreed()) {
      LoginProtocolHelper.showLoginProtocolDialog(presenter.getActivity(),
          new PopupConfig(true, this.presenter.loginParams, new VisibilityListener() {
            @Override
            public void onDismiss() {
              if (PatchProxy.applyVoid(this, getClass(), "1")) {
                return;
              }
              // This refresh runs before the second isAgreed check, which alone decides whether
              // dismissing the dialog leads to login.
              LoginProtocolHelper.updateCheckbox(OneKeyLoginClickListener.this.presenter.agreementCheckbox);
              if (OneKeyLoginClickListener.this.presenter.isAgreed()) {
                OneKeyLoginClickListener.this.presenter.startOneKeyLogin();
              }
            }

            @Override
            public void onShow() {
            }
          }));
      // Without this return, login would start while the dialog is still open.
      return;
    }
    this.presenter.startOneKeyLogin();
  }
}
