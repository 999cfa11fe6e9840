/*
 * Sets up the button that opens the phone login page: doInject takes the page params, the click
 * subject and the popup, doBindView finds the button, and onBind installs LoginButtonClickListener
 * and a touch listener that dims the button while it is pressed.
 */
package app.login.phone;

import android.view.MotionEvent;
import android.view.View;

import loginmodel.LoginPageParams;
import app.callback5.ActivityResultListener;
import io.reactivex.subjects.PublishSubject;
import util.ViewFinder;

import com.kwai.kling.R;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * 手机号登录界面的Presenter
 * This class handles the phone login button, which opens the phone login page.
 */


public class PhoneLoginPresenter extends PresenterV2 {
    /** Event subject for handling phone login button clicks */
    public PublishSubject<Boolean> clickSubject;

    /** Listener for handling activity result events */
    public ActivityResultListener resultListener;

    /** Source of the login */
    public String source;

    /** Phone login options */
    public LoginPageParams loginParams;

    /** Login button */
    public View loginButton;

    /** Popup for phone login */
    public Popup popup;

    /**
     * source and listener are kept for LoginButtonClickListener and LoginResultListener, which
     * read them when the button is clicked and when the page returns.
     */
    public PhoneLoginPresenter(String source, ActivityResultListener listener) {
        if (PatchProxy.applyVoidTwoRefs(source, listener, this, PhoneLoginPresenter.class, "3")) {
            return;
        }
        this.source = source;
        this.resultListener = listener;
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, PhoneLoginPresenter.class, "1")) {
            return;
        }
        // loginParams comes through injectField while the subject and the popup come through
        // inject; LoginIntentConfigurer and LoginResultListener later rely on loginParams and
        // popup being set.
        loginParams = (LoginPageParams) injectField("LOGIN_PAGE_PARAMS");
        clickSubject = (PublishSubject<Boolean>) inject("KEY_PHONE_LOGIN_BTN_CLICK");
        popup = (Popup) inject("POPUP");
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, PhoneLoginPresenter.class, "2")) {
            return;
        }
        loginButton = ViewFinder.find(view, R.id.btn_onekey_login);
    }

    @Override
    public void onBind() {
        if (PatchProxy.applyVoid(this, PhoneLoginPresenter.class, "4")) {
            return;
        }
        // 设置登录按钮点击事件
        loginButton.setOnClickListener(new LoginButtonClickListener(this));
        // The touch listener only changes alpha: 0.5 on ACTION_DOWN, back to 1.0 on ACTION_UP or
        // ACTION_CANCEL, and other actions leave it as it is.
        loginButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // A PatchProxy result other than the sentinel replaces the whole handler and is
                // returned as the consumed flag.
                Object o = PatchProxy.applyTwoRefs(view, motionEvent, this, getClass(), "1");
                if (o != PatchProxyResult.class) {
                    return ((Boolean) o).booleanValue();
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    loginButton.setAlpha(0.5f);
                } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                        || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    loginButton.setAlpha(1.0f);
                }
                // Returning false leaves the event unconsumed, so the view's own touch handling
                // still runs and the click listener fires.
                return false;
            }
        });
    }
}
