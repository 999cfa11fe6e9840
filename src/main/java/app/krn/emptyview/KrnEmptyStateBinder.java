package app.krn.emptyview;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.krn.context.KrnContext;
import com.kwai.kling.R;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;

/**
 * Binds a KRN page's load error to its empty-state view: a line under the view's message names the
 * page (bundle and component) and what went wrong. A later error replaces the line.
 */
public final class KrnEmptyStateBinder {

    public static final KrnEmptyStateBinder INSTANCE = new KrnEmptyStateBinder();

    private KrnEmptyStateBinder() {
    }

    public void bind(@NonNull KwaiEmptyStateView view, @Nullable Throwable error, @NonNull KrnContext krnContext) {
        TextView detail = view.findViewById(R.id.krn_error_detail);
        if (detail == null) {
            detail = new TextView(view.getContext());
            detail.setId(R.id.krn_error_detail);
            detail.setTextColor(Color.GRAY);
            detail.setTextSize(12);
            detail.setGravity(Gravity.CENTER);
            view.addView(detail, Math.min(1, view.getChildCount()));
        }
        String reason = error == null ? "" : String.valueOf(error.getMessage() != null ? error.getMessage() : error);
        detail.setText(view.getContext().getString(R.string.krn_error_detail,
                krnContext.getBundleId(), krnContext.getComponentName(), reason));
    }
}
