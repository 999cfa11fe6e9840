/*
 * Drives a popup that asks the user to accept the login agreement. doBindView finds the title, tip
 * and both buttons and hides the checkbox, onCreate fetches the injected Popup, and onBind loads
 * the tip text and color in the background and wires up the buttons. Both buttons lead to
 * onPopupButtonClick, which records acceptance only for the positive button, builds an event with
 * the button label, and dismisses the popup. A style of 1 gives the mid variant with its own title
 * and positive label, other values give the bottom variant, and useNewStyle chooses which
 * agreement text is bound.
 */
package app.login.protocol;

import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.account.AccountPreferences;
import app.exception.AppContext;
import app.exception.JsonBuilder;
import app.log.report.EventLogUtils;
import app.login.phone.PrefetchOptions;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.textview.SizeAdjustableTextView;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.image.KwaiImageView;

import eventlog.ActionEventBuilder;

import io.reactivex.internal.functions.Functions;

import loginmodel.LoginPageParams;

import io.reactivex.Observable;

import schedulers.AppSchedulers;

import util.ViewFinder;

public class ProtocolDialogPresenter extends PresenterV2 {
    public KwaiImageView checkbox;
    public LoginPageParams loginParams;
    /**
     * Set in onCreate; onPopupButtonClick checks it for null before dismissing.
     */
    public Popup popup;
    public SizeAdjustableTextView tipView;
    public TextView titleView;
    public TextView positiveButton;
    public TextView negativeButton;
    /**
     * True binds the login-agreement text and false binds the terms text, in DialogPopupZipper.
     */
    public boolean useNewStyle;
    /**
     * 1 selects the mid variant with its own title and button text; any other value is logged as
     * bottom.
     */
    public int style;
    /**
     * Optional; it receives withDurationMillis with the current time when the positive button is
     * pressed.
     */
    public PrefetchOptions callback;

    public ProtocolDialogPresenter(boolean useNewStyle, int style, LoginPageParams loginPageParams, PrefetchOptions prefetchOptions) {
        // When PatchProxy handles the call, every field keeps its default: false, 0 or null.
        if (!PatchProxy.isSupport(ProtocolDialogPresenter.class) || !PatchProxy.applyVoidFourRefs(Boolean.valueOf(useNewStyle), Integer.valueOf(style), loginPageParams, prefetchOptions, this, ProtocolDialogPresenter.class, "1")) {
            this.useNewStyle = useNewStyle;
            this.style = style;
            this.loginParams = loginPageParams;
            this.callback = prefetchOptions;
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onBind() {
        if (!PatchProxy.applyVoid(this, ProtocolDialogPresenter.class, "3")) {
            // Loads the text result and the tip color on the IO scheduler and binds the tip
            // through DialogPopupZipper on the main thread; errors go to an empty consumer.
            addDisposable(Observable.zip(Observable.fromCallable(new DialogTextCallable(this)).subscribeOn(AppSchedulers.ioScheduler).observeOn(AppSchedulers.mainScheduler), Observable.fromCallable(new DialogColorCallable(this)).subscribeOn(AppSchedulers.ioScheduler).observeOn(AppSchedulers.mainScheduler), new DialogPopupZipper(this)).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer()));
            // Both buttons share onPopupButtonClick, which tells them apart by object identity.
            this.positiveButton.setOnClickListener(new PositiveClickListener(this));
            this.negativeButton.setOnClickListener(new NegativeClickListener(this));
            this.negativeButton.setOnTouchListener(new View.OnTouchListener() {

                @Override // android.view.View.OnTouchListener
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    Object result = PatchProxy.applyTwoRefs(view, motionEvent, this, getClass(), "1");
                    if (result != PatchProxyResult.class) {
                        return (Boolean) result;
                    }
                    // Dim the negative button while it is pressed
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ProtocolDialogPresenter.this.negativeButton.setAlpha(0.5f);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        ProtocolDialogPresenter.this.negativeButton.setAlpha(1.0f);
                    }
                    // Returns false so the touch is not consumed and the click listener still
                    // fires.
                    return false;
                }
            });
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onUnbind() {
        if (!PatchProxy.applyVoid(this, ProtocolDialogPresenter.class, "5")) {
            // Clears the text and link handling that DialogPopupZipper bound to the tip.
            this.tipView.setText("");
            this.tipView.setMovementMethod(null);
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void onCreate() {
        if (!PatchProxy.applyVoid(this, ProtocolDialogPresenter.class, "2")) {
            this.popup = (Popup) getInjectedValue("POPUP");
        }
    }

    public final void onPopupButtonClick(TextView textView) {
        if (!PatchProxy.applyVoidOneRefs(textView, this, ProtocolDialogPresenter.class, "7")) {
            // Identity against positiveButton decides acceptance; any other TextView, the negative
            // button included, only logs and dismisses.
            if (textView == this.positiveButton) {
                // This records the agreement as accepted.
                AccountPreferences.setAcceptLoginAgreement(true);
                PrefetchOptions options = this.callback;
                if (options != null) {
                    // The value passed is the current wall-clock time in milliseconds.
                    options.withDurationMillis(System.currentTimeMillis());
                }
            }
            // The visible label is logged, so for style 1 this is the replacement positive text.
            String charSequence = textView.getText().toString();
            if (!PatchProxy.applyVoidOneRefs(charSequence, this, ProtocolDialogPresenter.class, "8")) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "AGREE_PRIVACY_POLICY_POPUP_BUTTON";
                JsonBuilder paramsBuilder = JsonBuilder.create();
                paramsBuilder.putString("button_name", charSequence);
                // Reads loginParams without a null check, unlike ZenreVelPresenter.
                paramsBuilder.putString("start_login_session_id", this.loginParams.mSourcePageSessionId);
                paramsBuilder.putString("show_pos", this.style == 1 ? "mid" : "bottom");
                elementPackage.params = paramsBuilder.toJsonString();
                ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
                ClientContent.LoginSourcePackage loginSourcePackage = new ClientContent.LoginSourcePackage();
                loginSourcePackage.source = this.loginParams.mLoginSource;
                contentPackage.loginSourcePackage = loginSourcePackage;
                new ActionEventBuilder().setType(1).setElementPackage(elementPackage).setContentPackage(contentPackage);
                float f = EventLogUtils.randomFloat;
            }
            Popup popup2 = this.popup;
            // Does nothing when the popup was never injected or is no longer showing.
            if (popup2 != null && popup2.isShowing()) {
                this.popup.dismiss();
            }
        }
    }

    @Override // com.smile.gifmaker.mvps.presenter.PresenterV2
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ProtocolDialogPresenter.class, "4")) {
            this.titleView = (TextView) ViewFinder.findView(view, R.id.protocol_dialog_title);
            this.checkbox = (KwaiImageView) ViewFinder.findView(view, R.id.protocol_checkbox);
            // The dialog shows no checkbox.
            this.checkbox.setVisibility(View.GONE);
            this.tipView = (SizeAdjustableTextView) ViewFinder.findView(view, R.id.protocol_tip);
            this.positiveButton = (TextView) ViewFinder.findView(view, R.id.protocol_dialog_positive);
            this.negativeButton = (TextView) ViewFinder.findView(view, R.id.protocol_dialog_negative);
            // Fixed tip color and a 14 sp text size for the dialog.
            this.tipView.setTextColor(AppContext.getColor(2131102840));
            this.tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
            // Style 1 replaces both the title and the positive label; other styles keep the
            // positive label from the layout.
            if (this.style == 1) {
                this.titleView.setText(2131840521);
                this.positiveButton.setText(2131821640);
            } else {
                this.titleView.setText(2131847005);
            }
            // The cast requires the negative button to sit directly in a ConstraintLayout; its
            // bottom margin is then set to 20 dp.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) this.negativeButton.getLayoutParams();
            marginLayoutParams.bottomMargin = AppContext.dpToPx(20.0f);
            this.negativeButton.setLayoutParams(marginLayoutParams);
        }
    }
}
