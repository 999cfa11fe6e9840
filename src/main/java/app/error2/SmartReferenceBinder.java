/*
 * Points a reference image item at a video resource: the given ReferImageItem gets the URL of the
 * VideoResource captured at construction, and its type is set to SMART. Both writes are skipped
 * when PatchProxy returns its own result.
 */
package app.error2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexImageReferenceType;

import app.valmedex.refer2.ReferImageItem;

import valmedex.model.VideoResource;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SmartReferenceBinder implements Function1 {
	public final VideoResource item;

	public SmartReferenceBinder(VideoResource it){
		this.item = it;
	}

	@Override
    public final Object invoke(Object o) {
		VideoResource resource = this.item;
		ReferImageItem item = (ReferImageItem) o;
		Object result = PatchProxy.applyTwoRefsWithListener(resource, item, null,
				ValmeDexImageReferenceAreaViewModel.class, "21");
		Unit unit;
		if (result != PatchProxyResult.class) {
			unit = (Unit) result;
		}
		else {
			Intrinsics.checkNotNullParameter(item, "item");
			// Every item this binder is applied to gets the same captured resource URL, and the
			// type becomes SMART whatever type the item held before.
			item.setImageUrl(resource.getUrl());
			item.setCurrentType(ValmeDexImageReferenceType.SMART.getValue());
			unit = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "21");
		}
        return unit;
    }
}
