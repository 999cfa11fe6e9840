package container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.kwai.kling.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import krn.memory.KrnLaunchModel;

/**
 * The default error state of a KRN container: a retry button over the page area. A tap on the
 * button runs the retry action, a tap elsewhere goes to the other click listener.
 */
public class ErrorStateView implements StateView {
    private final KrnLaunchModel launchModel;
    private final Function0<Unit> retry;
    private final View.OnClickListener backgroundClickListener;

    public ErrorStateView(KrnLaunchModel launchModel, Function0<Unit> retry,
            View.OnClickListener backgroundClickListener) {
        this.launchModel = launchModel;
        this.retry = retry;
        this.backgroundClickListener = backgroundClickListener;
    }

    @Override
    public View createErrorView(Context context, Throwable error) {
        FrameLayout errorView = new FrameLayout(context);
        errorView.setId(R.id.krn_error_view);
        errorView.setOnClickListener(backgroundClickListener);
        TextView retryButton = new TextView(context);
        retryButton.setId(R.id.retry_btn);
        retryButton.setText(R.string.err_retry);
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setOnClickListener(v -> retry.invoke());
        errorView.addView(retryButton, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        return errorView;
    }
}
