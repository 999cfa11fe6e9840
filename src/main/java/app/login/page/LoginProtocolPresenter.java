/*
 * Presenter that reads the login page params and an optional protocol-bubble click subject from
 * injection, binds the protocol checkbox and reports whether the agreement is checked.
 * readArguments and doBindView must run before isProtocolChecked, since it reads the bound
 * checkbox.
 */
package app.login.page;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.image.KwaiImageView;

import loginmodel.LoginPageParams;
import app.login.platform.PlatformLoginManager;
import loginui.LoginPageListener;
import app.login3.LoginProtocolHelper;
import services.ServiceRegistry;
import util.ViewFinder;
import io.reactivex.subjects.Subject;

public class LoginProtocolPresenter extends PresenterV2 {

    public LoginPageParams loginParams;
    public Subject<Boolean> clickProtocolBubbleSubject;

    public PlatformLoginManager accountService = (PlatformLoginManager) ServiceRegistry.get(6);
    public View rootView;
    public KwaiImageView protocolCheckbox;
    public ProgressFragment loadingFragment = new ProgressFragment();
    /**
     * Loading listener that shows a progress fragment under the tag thirdloginloading on the
     * activity's support fragment manager, and dismisses that same fragment. The activity must be
     * a FragmentActivity for the cast to hold.
     */
    public LoginPageListener loadingListener = new LoginPageListener() {
        @Override public void showLoading() {
            loadingFragment.showProgress(((FragmentActivity) getActivity()).getSupportFragmentManager(), "thirdloginloading");
        }

        @Override public void hideLoading() {
            loadingFragment.dismiss();
        }
    };

    public boolean isProtocolChecked() {
        return LoginProtocolHelper.isAgreementChecked(protocolCheckbox);
    }

    @Override
    public void readArguments() {
        loginParams = (LoginPageParams) inject("LOGIN_PAGE_PARAMS");
        clickProtocolBubbleSubject = (Subject) injectOptional("KEY_CLICK_PROTOCOL_BUBBLE_SUBJECT");
    }

    @Override
    public void doBindView(View root) {
        rootView = root;
        protocolCheckbox = (KwaiImageView) ViewFinder.findView(rootView, R.id.protocol_checkbox);
        // Each bind resets the checkbox to unselected.
        protocolCheckbox.setSelected(false);
    }
}
