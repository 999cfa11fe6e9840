/*
 * Turns a dialog cancel into a negative result by calling the wrapped callback's onResult with
 * false; a null callback makes cancel a no-op.
 */
package login;

import android.content.DialogInterface;

import callback.DialogCancelCallback;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
		public final DialogCancelCallback listener;

		@Override
		public final void onCancel(DialogInterface dialog) {
			DialogCancelCallback listener = this.listener;
			if (listener != null) {
				listener.onResult(false);
			}

		}

		public DialogCancelListener(DialogCancelCallback listener) {
			this.listener = listener;
		}
	}
