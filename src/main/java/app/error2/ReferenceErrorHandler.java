/*
 * RxJava error consumer for the reference area: it shows an error toast for the throwable it
 * receives, then hides the host's state model.
 */
package app.error2;

import app.valmedex.ValmeDexErrorKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ReferenceErrorHandler<T> implements Consumer {
	public final ValmeDexImageReferenceAreaViewModel host;

	public ReferenceErrorHandler(ValmeDexImageReferenceAreaViewModel host){
		this.host = host;
	}

	@Override
	public void accept(Object o) {
		Throwable error = (Throwable) o;
    	if (!PatchProxy.applyVoidOneRefs(error, this, ReferenceErrorHandler.class, "1")) {
			// A null error throws here, so neither the toast nor the hide happens.
			Intrinsics.checkNotNull(error);
			ValmeDexErrorKt.showErrorToast(error);
			host.getStateModel().setVisible(false);
		}
	}
}
