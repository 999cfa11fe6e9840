/*
 * Checks that a tap on a protocol presenter's agreement checkbox logs one AGREE_PRIVACY_POLICY
 * click. A LogManager that records clicks is registered before each test. tapCheckbox gives the
 * presenter a checkbox view and a fixed page-params reference, then calls onProtocolClick. One
 * test uses ZenreVelPresenter with a belong position; the other uses the phone sign-in page's
 * LoginProtocolPresenter.
 */
package app.login.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.log.LogManager;

import app.login.phone.LoginProtocolPresenter;

import java.util.ArrayList;
import java.util.List;

import kcmp.tag.ValueRef;

import loginmodel.LoginPageParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ZenreVelPresenterTest {
    /**
     * JUnit makes a new test instance for each test, so each test starts with an empty list.
     */
    private final List<ClientEvent.ClickEvent> logged = new ArrayList<>();

    @Before
    public void catchTheLog() {
        // Registered in @Before so it is in place before any presenter logs.
        ServiceLocator.register(1261527171, new LogManager(RuntimeEnvironment.getApplication()) {
            @Override
            public void logClickEvent(ClientEvent.ClickEvent clickEvent) {
                logged.add(clickEvent);
            }
        });
    }

    /** Taps the presenter's agreement checkbox on a page with the given params. */
    private void tapCheckbox(BaseProtocolPresenter presenter, LoginPageParams params) {
        // The presenter is never bound to a page, so the fields it reads on a click are filled in
        // directly.
        presenter.checkbox = new KwaiImageView(RuntimeEnvironment.getApplication());
        // A read-only reference: get always returns params and set discards its value.
        presenter.loginPageParams = new ValueRef<LoginPageParams>() {
            @Override
            public LoginPageParams get() {
                return params;
            }

            @Override
            public void set(LoginPageParams value) {
            }
        };
        presenter.onProtocolClick();
    }

    @Test
    public void aTapOnTheAgreementCheckboxLogsTheToggleWithItsBelongPos() {
        LoginPageParams params = new LoginPageParams();
        // Both values should reach the event; 12 is expected back as the login source.
        params.mLoginSource = 12;
        params.mSourcePageSessionId = "session-1";

        // "bottom" is expected back in the params as belong_pos.
        tapCheckbox(new ZenreVelPresenter(false, "bottom"), params);

        assertEquals(1, logged.size());
        assertEquals("AGREE_PRIVACY_POLICY", logged.get(0).elementPackage.action2);
        assertTrue(logged.get(0).elementPackage.params.contains("\"belong_pos\":\"bottom\""));
        assertEquals(12, logged.get(0).contentPackage.loginSourcePackage.source);
    }

    @Test
    public void aTapOnThePhoneSignInPagesAgreementCheckboxLogsTheAgreement() {
        LoginProtocolPresenter presenter = new LoginProtocolPresenter(true);

        tapCheckbox(presenter, new LoginPageParams());

        assertEquals(1, logged.size());
        assertEquals("AGREE_PRIVACY_POLICY", logged.get(0).elementPackage.action2);
        // The expected status follows the presenter's state after the tap, so the check holds
        // whichever state the checkbox starts in.
        String status = presenter.isProtocolChecked() ? "agree" : "disagree";
        assertTrue(logged.get(0).elementPackage.params.contains("\"status\":\"" + status + "\""));
    }
}
