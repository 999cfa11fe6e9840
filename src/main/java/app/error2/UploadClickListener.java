/*
 * Handles a click on the upload control by showing the host's image select model and reporting a
 * REFERENCE_AREA_OPERATION event.
 */
package app.error2;

import android.view.View;

import kotlin.collections.MapsKt;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.imgreferarea.ValmeDexImageReferenceAreaViewModel;

import java.util.Map;

public final class UploadClickListener implements View.OnClickListener {
	public final ValmeDexImageReferenceAreaViewModel host;

	public UploadClickListener(ValmeDexImageReferenceAreaViewModel host){
		this.host = host;
	}

	@Override
    public final void onClick(View it) {
    	if (PatchProxy.applyVoidOneRefs(it, this, UploadClickListener.class, "1")) {
			return;
		}
		host.getImageSelectModel().setVisible(true);
		// The base report params are copied before operation_type UPLOAD is added, so the host's
		// own map is not changed.
		Map map = MapsKt.toMutableMap(host.buildReportParams());
		map.put("operation_type", "UPLOAD");
		host.emitEvent("REFERENCE_AREA_OPERATION", map);
    }
}
