/*
 * Consumer that finishes the host page with true when it receives a View, unless PatchProxy
 * handles the call first.
 */
package app.error2;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ShowReferenceAreaListener<T> implements FenmeRexModel.Consumer {
	public final ValmeDexImageReferenceAreaViewModel host;

	public ShowReferenceAreaListener(ValmeDexImageReferenceAreaViewModel host){
		this.host = host;
	}

	@Override
	public void accept(Object o) {
		View view = (View) o;
    	if (!PatchProxy.applyVoidOneRefs(view, this, ShowReferenceAreaListener.class, "1")) {
			// A null view throws here, before finishPage is reached.
			Intrinsics.checkNotNullParameter(view, "it");
			host.finishPage(true);
		}
	}
}
