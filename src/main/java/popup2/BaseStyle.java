/*
 * Base of the popup styles. A subclass picks a DialogAction for the shared DialogConfig item, and
 * showIfEligible runs that action while the calling coroutine is suspended. A DialogCallback then
 * resumes the coroutine with true when the dialog starts or finishes, or with false when it is
 * skipped. When no action exists, the result is false at once. showAnnouncement reports a page
 * event for the item; the callback uses it for the close and landing-page outcomes. Both
 * showIfEligible and showAnnouncement first offer the call to a PatchProxy hook and return early
 * when the hook handles it.
 */
package popup2;

import android.app.Activity;

import app.evmero.report.EvmeroLogger;
import app.bramevio.LoginHelper;

import kotlin.collections.MapsKt;

import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.home.dialog.action.DialogAction;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.DialogConfig;

public abstract class BaseStyle {
	
	// ================================================================================
	// Public Members
	// ================================================================================
	
	@NotNull
	public final DialogConfig item;
	
	@NotNull
	public static final BaseStyle.Companion Companion = new BaseStyle.Companion((DefaultConstructorMarker) null);
	
	// ================================================================================
	// Public Methods
	// ================================================================================
	
	@NotNull
	public final DialogConfig getItem() {
		return this.item;
	}
	
	@Nullable
	public final Object showIfEligible(@NotNull Function2<? super String, ? super String, String> keyBuilder, @NotNull Function0<Unit> onDismiss, @NotNull Continuation<? super Boolean> continuation) {
		// Any value other than the PatchProxyResult.class marker means the hook handled the call,
		// and that value is returned unchanged.
		Object proxyResult = PatchProxy.applyThreeRefs(keyBuilder, onDismiss, continuation, this, BaseStyle.class, "1");
		if (proxyResult != PatchProxyResult.class) {
			return proxyResult;
		}

		// createAction runs on every call. A null action ends the method with false, and nothing
		// is shown.
		DialogAction action = createAction();
		if (action != null) {
			Object result = PatchProxy.applyFourRefs(action, keyBuilder, onDismiss, continuation, this, BaseStyle.class, "2");
			if (result == PatchProxyResult.class) {
				// suspends until the dialog callback resumes with whether it was shown
				CancellableContinuationImpl cont = new CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
				// Cancellability is set up before the continuation is handed to the callback, so
				// cancelling the caller's coroutine is observed while it waits.
				cont.initCancellability();
				DialogCallback callback = new DialogCallback(cont, this, keyBuilder, onDismiss);
				// The listener is assigned before execute(), so callbacks raised during execute
				// already reach the DialogCallback.
				if (!PatchProxy.applyVoidOneRefs(callback, action, DialogAction.class, "1")) {
					Intrinsics.checkNotNullParameter(callback, "callback");
					action.listener = callback;
					action.execute();
				}

				// getResult returns the Boolean directly if a callback resumed during execute().
				// Otherwise it returns the COROUTINE_SUSPENDED marker, which makes the caller wait
				// for a later resume.
				result = cont.getResult();
				if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
					DebugProbesKt.probeCoroutineSuspended(continuation);
				}
			}
			return result;
		}

		// No action means nothing was shown, reported as a boxed false.
		return Boxing.boxBoolean(false);
	}
	
	// ================================================================================
	// Constructors
	// ================================================================================
	
	public BaseStyle(@NotNull DialogConfig item) {
		Intrinsics.checkNotNullParameter(item, "item");
		this.item = item;
	}
	
	// ================================================================================
	// Methods
	// ================================================================================
	
	@Nullable
	public abstract DialogAction createAction();
	
	/**
	 * Reports an ANNOUNCEMENT_POPUP page event carrying the login state, the given operation and
	 * the popup name. DialogCallback passes CLOSE or JUMP_TO_LANDING_PAGE as the operation.
	 */
	public final void showAnnouncement(DialogConfig item, String operation) {
		if (PatchProxy.applyVoidTwoRefs(item, operation, this, BaseStyle.class, "4")) {
			return;
		}
		// Reporting needs a current activity; when there is none, nothing is logged.
		Activity activity = ActivityContext.getInstance().getCurrentActivity();
		if (activity != null) {
			Pair[] pairs = new Pair[3];
			pairs[0] = TuplesKt.to("is_logged_in", LoginHelper.INSTANCE.isLogined());
			pairs[1] = TuplesKt.to("operation", operation);
			// popup_name falls back from the log name to the id, then to an empty string. For
			// example, with no log name and id REWARD_POPUP, the name reported is REWARD_POPUP.
			String logName = item.getLogName();
			if (logName == null) {
				logName = item.getId();
				if (logName == null) {
					logName = "";
				}
			}

			pairs[2] = TuplesKt.to("popup_name", logName);
			EvmeroLogger.reportPageEvent(activity, "ANNOUNCEMENT_POPUP", MapsKt.mutableMapOf(pairs));
		}
	}
	
	public static final class Companion {
		
		public Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
		}
	}
}
