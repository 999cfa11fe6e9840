/*
 * Zip function for BaseProtocolPresenter. Once the text result and the text color arrive on the
 * main thread, it binds the tip text with a fixed link color and then schedules the checkbox
 * alignment.
 */
package app.login.protocol;

import android.view.View;
import android.view.ViewGroup;

import app.exception.AppContext;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import io.reactivex.functions.BiFunction;

import java.util.Objects;

public final class ImageUrlProperties implements BiFunction {
    public final BaseProtocolPresenter presenter;

    public ImageUrlProperties(BaseProtocolPresenter baseProtocolPresenter) {
        this.presenter = baseProtocolPresenter;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        BaseProtocolPresenter baseProtocolPresenter = this.presenter;
        Integer textResult = (Integer) obj;
        Integer textColor = (Integer) obj2;
        Objects.requireNonNull(baseProtocolPresenter);
        Integer linkColor = Integer.valueOf(AppContext.getColor(2131103155));
        Object apply = PatchProxy.apply(baseProtocolPresenter, BaseProtocolPresenter.class, "7");
        // Uses the listener PatchProxy supplies if there is one; otherwise it uses a
        // SelectionFreeClickListener, so a tip click toggles the agreement unless text is
        // selected.
        baseProtocolPresenter.showProtocolText(apply != PatchProxyResult.class ? (View.OnClickListener) apply : new SelectionFreeClickListener(baseProtocolPresenter), linkColor, textColor);
        // The alignment step needs MarginLayoutParams on the checkbox. It is posted to the tip's
        // queue so that getLineCount() reflects the text just bound.
        if (!PatchProxy.applyVoid(baseProtocolPresenter, BaseProtocolPresenter.class, "11") && (baseProtocolPresenter.checkbox.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            baseProtocolPresenter.protocolTip.post(new TipMarginAdjuster(baseProtocolPresenter));
        }
        return null;
    }
}
