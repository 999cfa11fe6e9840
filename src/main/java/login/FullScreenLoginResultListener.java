/*
 * Handles the return from the full-screen login page. It logs the login state, then posts a
 * LoginFailEvent on RxBus if the user is still logged out, or reports a tracker event if not.
 * Either way it then pushes true into the shared subject.
 */
package login;

import android.content.Intent;

import app.callback5.ActivityResultListener;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import app.login.event.AccountLogger;

import ur1.LoginFailEvent;
import ur1.Tracker;

public final class FullScreenLoginResultListener implements ActivityResultListener {
		public final io.reactivex.subjects.BehaviorSubject<Boolean> subject;

		@Override
		public final void onActivityResult(int requestCode, int resultCode, Intent data) {
			if (!PatchProxy.applyVoidIntIntObject(FullScreenLoginResultListener.class, "1", this, requestCode, resultCode, data)) {
				AccountLogger.logLoginState();
				if (!QCurrentUser.me().isLogined()) {
					RxBus.INSTANCE.post(new LoginFailEvent());}
				 else {
					Tracker.INSTANCE.start("H5LoginPluginImpl-switchToFullScreenLoginPreFetchFail").report();
				}

				// Pushed for both outcomes; in LoginRunnable the subscriber is
				// LoginResultConsumer, whose listener re-checks login state itself.
				this.subject.onNext(Boolean.TRUE);
			}
		}

		public FullScreenLoginResultListener(io.reactivex.subjects.BehaviorSubject<Boolean> subject) {
			this.subject = subject;
		}
	}
