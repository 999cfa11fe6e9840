/*
 * Applies a type selection to a reference image item: it sets the given item's current type to the
 * type value of the TypeSelectEvent captured at construction, unless PatchProxy returns a result
 * first.
 */
package app.error2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceViewModel;

import app.valmedex.refer2.ReferImageItem;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ReferenceItemBinder implements Function1 {
	public final ImageReferenceViewModel.ImageReferenceEvent itemModel;

	public ReferenceItemBinder(ImageReferenceViewModel.ImageReferenceEvent event){
		this.itemModel = event;
	}

	@Override
    public final Object invoke(Object o) {
		ImageReferenceViewModel.ImageReferenceEvent itemModel = this.itemModel;
		ReferImageItem itemData = (ReferImageItem) o;
		Object result = PatchProxy.applyTwoRefsWithListener(itemModel, itemData, null,
				ValmeDexImageReferenceAreaViewModel.class, "27");
		Unit unit;
		if (result != PatchProxyResult.class) {
			unit = (Unit) result;
		}
		else {
			Intrinsics.checkNotNullParameter(itemData, "itemData");
			// The captured event is cast without a check. If the binder was built with any other
			// ImageReferenceEvent subtype, invoke throws ClassCastException after the null check
			// has passed and before the item changes.
			ImageReferenceViewModel.ImageReferenceEvent.TypeSelectEvent model = (ImageReferenceViewModel.ImageReferenceEvent.TypeSelectEvent)itemModel;
			String type = model.getType().getValue();
			itemData.setCurrentType(type);
			unit = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexImageReferenceAreaViewModel.class, "27");
		}
        return unit;
    }
}
