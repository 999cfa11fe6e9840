package container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwai.library.widget.emptyview.KwaiEmptyStateView;

import com.kwai.kling.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import krn.memory.KrnLaunchModel;

/**
 * The default error state of a KRN page held in a native page (KwaiRnContainerView): what went
 * wrong and a retry button over the page area, on the page's own background (a light message with
 * a dark shadow, readable over the page's picture or colour). A tap on the button runs the retry
 * action, a tap elsewhere goes to the other click listener. A full KRN page's is DefaultStateView.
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
        KwaiEmptyStateView errorView = new KwaiEmptyStateView(context);
        errorView.setId(R.id.krn_error_view);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        // Filling the container unless the container's state provider sizes it otherwise (the
        // sliding sheet keeps it to the sheet's visible height).
        errorView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        errorView.setOnClickListener(backgroundClickListener);
        TextView message = new TextView(context);
        message.setText(R.string.krn_page_load_failed);
        message.setTextColor(Color.WHITE);
        message.setShadowLayer(4, 0, 1, Color.BLACK);
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        errorView.addView(message);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        TextView retryButton = new TextView(context);
        retryButton.setId(R.id.retry_btn);
        retryButton.setText(R.string.err_retry);
        retryButton.setGravity(Gravity.CENTER);
        retryButton.setTextColor(Color.WHITE);
        retryButton.setBackgroundColor(context.getResources().getColor(R.color.krn_retry_button, null));
        retryButton.setPadding(padding * 2, padding, padding * 2, padding);
        retryButton.setOnClickListener(v -> retry.invoke());
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding * 2;
        errorView.addView(retryButton, buttonParams);
        return errorView;
    }
}
