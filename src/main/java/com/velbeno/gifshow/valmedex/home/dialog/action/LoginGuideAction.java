/*
 * A dialog step that continues only for logged-in users. It asks the user center for incentive
 * progress and passes a PendingActivationHandler bound to this action, which receives the result.
 * For a logged-out user the listener gets onSkip at once.
 */
package com.velbeno.gifshow.valmedex.home.dialog.action;

import app.valmedex.dialog2.PendingActivationHandler;

import com.kwai.robust.PatchProxy;

import app.bramevio.ValmeDexUserCenter;
import app.bramevio.LoginHelper;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogConfig;

public final class LoginGuideAction extends DialogAction {
  @NotNull
  public static final LoginGuideAction.Companion Companion = new LoginGuideAction.Companion();

  public static final class Companion {
    public Companion() {
    }
  }

  @Override
  public void execute() {
    if (PatchProxy.applyVoid(this, LoginGuideAction.class, "1")) {
      return;
    }
    LoginHelper instance = LoginHelper.INSTANCE;
    if (instance.isLogined()) {
      ValmeDexUserCenter valmeDexUserCenter = ValmeDexUserCenter.INSTANCE;
      final PendingActivationHandler pendingActivationHandler = new PendingActivationHandler(this);
      // When this check reports the call as handled, no query is made and the listener is not told
      // anything from here.
      if (!PatchProxy.applyVoidOneRefs(pendingActivationHandler, valmeDexUserCenter, ValmeDexUserCenter.class, "28")) {
        // The fixed string "UNCLASSIFIED" is passed unchanged as the query's second argument.
        valmeDexUserCenter.queryIncentiveProgress(pendingActivationHandler, "UNCLASSIFIED");
      }
    } else {
      DialogAction.DialogActionListener listener = getListener();
      if (listener != null) {
        listener.onSkip();
      }
    }
  }

  public LoginGuideAction(@NotNull DialogConfig item) {
    super(item);
  }
}
