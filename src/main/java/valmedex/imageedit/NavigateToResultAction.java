/*
 * Handles an image-edit result passed as a Long task id: it clears the host page's window flag
 * and, for a non-null id, opens ValmeDexGenerateFinishActivity with a result URI for an
 * image-to-image task. A PatchProxy hook may return its own Unit and skip the body.
 */
package valmedex.imageedit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType;
import com.velbeno.gifshow.valmedex.create.imageedit.ValmeDexImageEditFragment;
import com.velbeno.gifshow.valmedex.generate.ValmeDexGenerateFinishActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.bramevio.ValmeDexPageJumper;

public final class NavigateToResultAction implements Function1 {
    public final ValmeDexImageEditFragment.ImageEditPage imageEditHost;

    public NavigateToResultAction(ValmeDexImageEditFragment.ImageEditPage imageEditPage) {
        this.imageEditHost = imageEditPage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Object obj) {
        ValmeDexImageEditFragment.ImageEditPage imageEditPage = this.imageEditHost;
        // A non-Long argument throws ClassCastException here; a null one only clears the window
        // flag.
        Long l14 = (Long) obj;
        Object result = PatchProxy.applyTwoRefsWithListener(
                imageEditPage,
                l14,
                null,
                ValmeDexImageEditFragment.ImageEditPage.class,
                "7");
        if (result != PatchProxyResult.class) {
            return (Unit) result;
        }
        imageEditPage.setWindowFlag(false);
        if (l14 != null) {
            ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
            Context context = imageEditPage.context();
            long taskId = l14.longValue();
            ValmeDexCreatePageTaskType taskType = ValmeDexCreatePageTaskType.Img2Img;
            if (!PatchProxy.isSupport(ValmeDexPageJumper.class) || !PatchProxy.applyVoid(new Object[]{context,
                    Long.valueOf(taskId), taskType, Boolean.FALSE, null, Integer.valueOf(1)}, jumper, ValmeDexPageJumper.class,
                    "29")) {
                StringBuilder builder = new StringBuilder("valmedex://result?taskId=" + taskId + "&task_type="
                        + taskType.getValue() + "&is_video=false&disableCreate=1");
                Intent intent = new Intent(context, ValmeDexGenerateFinishActivity.class);
                intent.setData(Uri.parse(builder.toString()));
                context.startActivity(intent);
            }
        }
        // Reached on both the null and non-null paths, but not when a patch result was returned.
        PatchProxy.onMethodExit(ValmeDexImageEditFragment.ImageEditPage.class, "7");
        return Unit.INSTANCE;
    }
}
