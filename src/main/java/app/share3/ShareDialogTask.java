/*
 * Deferred action that shows a cancelable poster popup for a share code and a resource URL. invoke
 * first lets PatchProxy replace the whole task, then lets it replace the helper's dialog step.
 * Only when neither is patched does it build and show a KSDialog whose content is a
 * SharePosterPopup.
 */
package app.share3;

import android.graphics.drawable.ColorDrawable;

import app.bramevio.NoOpPopupListener;
import app.bramevio.SharePosterPopup;
import app.bramevio.ShareImageHelper;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;

import com.kwai.library.widget.popup.dialog.KSDialog;

import java.util.Objects;

import resource.ResourceUtils;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ShareDialogTask implements kotlin.jvm.functions.Function0 {

	public final GifshowActivity activity;
	public final String code;
	public final String resourceUrl;

	public ShareDialogTask(GifshowActivity activity, String code, String resourceUrl) {
		this.activity = activity;
		this.code = code;
		this.resourceUrl = resourceUrl;
	}

	@Override
	public final Object invoke() {
		Object result = PatchProxy.applyThreeRefsWithListener(this.activity, this.code,
				this.resourceUrl, null, ValmeDexShareUtil.class, "46");
		if (result != PatchProxyResult.class) {
			// A patched result is returned directly, without reaching onMethodExit.
			return (Unit) result;
		} else {
			ShareImageHelper helper = ShareImageHelper.instance;
			// A missing helper instance fails here with NullPointerException, before any dialog
			// work starts.
			Objects.requireNonNull(helper);
			if (!PatchProxy.applyVoidThreeRefs(activity, code, resourceUrl, helper, ShareImageHelper.class, "2")) {
				// These checks throw if activity, code or resourceUrl is null, so the dialog is
				// never built from null inputs.
				Intrinsics.checkNotNullParameter(activity, "activity");
				Intrinsics.checkNotNullParameter(code, "code");
				Intrinsics.checkNotNullParameter(resourceUrl, "resourceUrl");
				KSDialog.Builder builder = new KSDialog.Builder(activity);
				builder.setDialogOption(KwaiDialogOption.DEFAULT);
				// setCancelable(true) lets the user dismiss the dialog without making a choice.
				builder.setCancelable(true);
				builder.setPopupEventListener(NoOpPopupListener.INSTANCE);
				builder.setBackground(new ColorDrawable(ResourceUtils.getColor(2131099750)));
				// The popup takes resourceUrl before code, the reverse of this task's constructor
				// order.
				builder.setContentView(new SharePosterPopup(resourceUrl, code, R.layout.valmedex_share_poster_popup));
				builder.show();
			}
			// Unit is returned both when the dialog was shown and when the helper step was
			// patched.
			Unit result1 = Unit.INSTANCE;
			PatchProxy.onMethodExit(ValmeDexShareUtil.class, "46");
			return result1;
		}
	}
}
