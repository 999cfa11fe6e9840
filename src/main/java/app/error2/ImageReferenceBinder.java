/*
 * Applies a finished upload to a reference image item: the item's image URL is set from the
 * UploadFileData captured at construction, and its type is switched to SMART. When PatchProxy
 * returns its own result first, that result is returned and the item is left unchanged.
 */
package app.error2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ReferenceUploadConsumer;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.data.ValmeDexImageReferenceType;

import app.valmedex.refer2.ReferImageItem;

import valmedex.model.UploadFileData;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ImageReferenceBinder implements Function1 {
	public final UploadFileData item;

	public ImageReferenceBinder(UploadFileData it){
		this.item = it;
	}

	@Override
    public final Object invoke(Object o) {
		UploadFileData fileData = this.item;
		ReferImageItem item = (ReferImageItem) o;
		Object result = PatchProxy.applyTwoRefsWithListener(fileData, item, null,
				ReferenceUploadConsumer.class, "2");
		Unit unit;
		if (result != PatchProxyResult.class) {
			unit = (Unit) result;
		}
		else {
			// A null item fails here, before any field is written.
			Intrinsics.checkNotNullParameter(item, "item");
			// The URL comes from the captured file data, so one binder gives every item it is
			// applied to the same file.
			item.setImageUrl(fileData.getUrl());
			item.setCurrentType(ValmeDexImageReferenceType.SMART.getValue());
			unit = Unit.INSTANCE;
			PatchProxy.onMethodExit(ReferenceUploadConsumer.class, "2");
		}
        return unit;
    }
}
