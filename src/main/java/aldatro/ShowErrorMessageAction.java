/*
 * Title bar state callback that hides the title and sets the subtitle to one of two string
 * resources. The status code in the held MaskResponseData chooses between them. Its patch hooks
 * are keyed on InferenceResultConsumer rather than on the page view model used by the other
 * actions.
 */
package aldatro;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.videomaskselect.InferenceResultConsumer;

import app.exception.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import segmentation.MaskResponseData;

import app.upload2.TitleBarViewModel;

public final class ShowErrorMessageAction implements Function1 {
    public final MaskResponseData data;

    public ShowErrorMessageAction(MaskResponseData data) {
        this.data = data;
    }

    @Override
    public final Object invoke(Object o) {
        TitleBarViewModel.TitleBarState ui = (TitleBarViewModel.TitleBarState) o;
        Object proxyResult = PatchProxy.applyTwoRefsWithListener(data, ui, null, InferenceResultConsumer.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (Unit) proxyResult;
        }
        Intrinsics.checkNotNullParameter(ui, "ui");
        ui.setShowTitle(false);
        // Status 100001 picks the first string. Any other status, zero included, picks the second.
        // The title is hidden in both cases.
        if (data.getStatus() == 100001) {
            String string = AppContext.getString2(2131831840);
            // A null string from getString2 throws here instead of reaching setSubtitle.
            Intrinsics.checkNotNullExpressionValue(string, "string(...)");
            ui.setSubtitle(string);
        } else {
            String string2 = AppContext.getString2(2131828060);
            Intrinsics.checkNotNullExpressionValue(string2, "string(...)");
            ui.setSubtitle(string2);
        }
        PatchProxy.onMethodExit(InferenceResultConsumer.class, "3");
        return Unit.INSTANCE;
    }
}
