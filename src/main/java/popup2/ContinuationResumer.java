/*
 * Resumes a Boolean continuation only while it is still active. Any resume after the first one, or
 * after cancellation, is ignored instead of resuming twice.
 */
package popup2;

import com.kwai.robust.PatchProxy;

import kotlin.Result;

import kotlinx.coroutines.CancellableContinuation;

public final class ContinuationResumer {
	
	// ================================================================================
	// Public Methods
	// ================================================================================
	
	public static final void resumeSafely(CancellableContinuation<? super Boolean> cancellableContinuation, boolean value) {
		// Resuming an already resumed CancellableContinuation throws. The isActive check is what
		// lets DialogCallback call this from several outcome callbacks.
		if (!PatchProxy.applyVoidObjectBoolean(ContinuationResumer.class, "1", (Object) null, cancellableContinuation, value) && cancellableContinuation.isActive()) {
			Result.Companion companion = Result.Companion;
			cancellableContinuation.resumeWith(Boolean.valueOf(value));
		}
	}
}
