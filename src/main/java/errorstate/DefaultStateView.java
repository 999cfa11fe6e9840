package errorstate;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import container.ErrorStateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import krn.memory.KrnLaunchModel;

/**
 * The default error state of a full KRN page (KwaiRnFragment, in its own page, a sheet or a
 * dialog): the container's error state on a white page, its message dark.
 */
public class DefaultStateView extends ErrorStateView {
    public DefaultStateView(KrnLaunchModel launchModel, Function0<Unit> retry,
            View.OnClickListener backgroundClickListener) {
        super(launchModel, retry, backgroundClickListener);
    }

    @Override
    public View createErrorView(Context context, Throwable error) {
        View errorView = super.createErrorView(context, error);
        errorView.setBackgroundColor(Color.WHITE);
        TextView message = (TextView) ((ViewGroup) errorView).getChildAt(0);
        message.setTextColor(Color.DKGRAY);
        message.setShadowLayer(0, 0, 0, 0);
        return errorView;
    }
}
