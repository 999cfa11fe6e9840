/*
 * Supplies the popup's content: createView builds the agreement view in code, hands it to a new
 * ProtocolDialogPresenter that fills and runs it, and tells the listener the popup is showing;
 * onPopupDismiss unbinds and destroys that presenter and tells the listener it closed. The
 * presenter is the only state kept between the two calls. The listener and the prefetch options
 * may be null.
 */
package login.reason;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.textview.SizeAdjustableTextView;
import com.velbeno.gifshow.image.KwaiImageView;

import app.login.phone.PrefetchOptions;
import app.login.protocol.ProtocolDialogPresenter;
import app.login4.VisibilityListener;
import kcmp.tag.TagEntry;

import loginmodel.LoginPageParams;

/**
 * The login agreement popup: its view (title, terms, agree and cancel), driven by a
 * {@link ProtocolDialogPresenter}; the listener hears when it shows and when it closes.
 */
public class PopupConfig implements PopupInterface.OnViewStateCallback {
    private final boolean useNewStyle;
    private final LoginPageParams loginParams;
    private final VisibilityListener listener;
    private final PrefetchOptions prefetchOptions;
    /**
     * Set in createView and cleared in onPopupDismiss, so it is null before the first view and
     * after a dismiss.
     */
    private ProtocolDialogPresenter presenter;

    public PopupConfig(boolean useNewStyle, LoginPageParams loginParams, VisibilityListener listener) {
        // No prefetch options: the presenter receives null for them.
        this(useNewStyle, loginParams, listener, null);
    }

    public PopupConfig(boolean useNewStyle, LoginPageParams loginParams, VisibilityListener listener,
            PrefetchOptions prefetchOptions) {
        this.useNewStyle = useNewStyle;
        this.loginParams = loginParams;
        this.listener = listener;
        this.prefetchOptions = prefetchOptions;
    }

    @Override
    public View createView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        View view = buildView(inflater.getContext());
        presenter = new ProtocolDialogPresenter(useNewStyle, 0, loginParams, prefetchOptions);
        // create takes the view before bind passes the page params and the popup, tagged "POPUP",
        // to the presenter.
        presenter.create(view);
        presenter.bind(loginParams, new TagEntry("POPUP", popup));
        if (listener != null) {
            // Told only after the view is built and bound, just before it goes back to the popup.
            listener.onShow();
        }
        return view;
    }

    @Override
    public void onPopupDismiss(Popup popup) {
        // A dismiss with no created view, or a second dismiss, skips the presenter; unbind runs
        // before destroy.
        if (presenter != null) {
            presenter.unbind();
            presenter.destroy();
            presenter = null;
        }
        if (listener != null) {
            // The listener hears onDismiss even when no view was created.
            listener.onDismiss();
        }
    }

    /** Title, terms and the two buttons, one under the other; agree is the filled button, as the page's Get code. */
    private static View buildView(Context context) {
        // 24dp; at density 2.0 this is 48 px, and each button gets half of it, 24 px, above and
        // below its text.
        int padding = dp(context, 24);
        ConstraintLayout root = new ConstraintLayout(context);
        root.setBackgroundColor(0xFFFFFFFF);
        // No bottom padding, since the last child is pinned to the parent's bottom.
        root.setPadding(padding, padding, padding, 0);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView title = new TextView(context);
        // Each child needs an id because the loop below ties every child to the one above it by
        // getId().
        title.setId(R.id.protocol_dialog_title);
        title.setTextSize(17f);
        title.setTextColor(0xFF222222);
        KwaiImageView checkbox = new KwaiImageView(context);
        checkbox.setId(R.id.protocol_checkbox);
        SizeAdjustableTextView tip = new SizeAdjustableTextView(context);
        tip.setId(R.id.protocol_tip);
        TextView positive = new TextView(context);
        positive.setId(R.id.protocol_dialog_positive);
        positive.setText(R.string.protocol_positive_button);
        positive.setBackgroundResource(R.drawable.account_button_bg);
        positive.setTextColor(0xFFFFFFFF);
        positive.setGravity(Gravity.CENTER);
        positive.setPadding(padding, padding / 2, padding, padding / 2);
        TextView negative = new TextView(context);
        negative.setId(R.id.protocol_dialog_negative);
        negative.setText(R.string.cancel);
        negative.setGravity(Gravity.CENTER);
        negative.setPadding(padding, padding / 2, padding, padding / 2);

        View above = null;
        // The order of this array is the top-to-bottom order on screen.
        for (View child : new View[]{title, checkbox, tip, positive, negative}) {
            // MATCH_CONSTRAINT with start and end tied to the parent makes each child span the
            // padded width.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            if (above == null) {
                // Only the title is tied to the parent's top; every later child sits 12dp below
                // the one before it.
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                params.topToBottom = above.getId();
                params.topMargin = dp(context, 12);
            }
            if (child == negative) {
                // Pinning the last child, cancel, to the bottom closes the vertical chain, so the
                // wrap-content root ends at that button.
                params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            }
            root.addView(child, params);
            above = child;
        }
        return root;
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 12dp at density 1.5 is 18 px, 24dp at 2.75 is 66 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
