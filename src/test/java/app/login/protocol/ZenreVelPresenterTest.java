package app.login.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.log.LogManager;

import app.login.phone.LoginProtocolPresenter;

import java.util.ArrayList;
import java.util.List;

import kcmp.tag.ValueRef;

import loginmodel.LoginPageParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class ZenreVelPresenterTest {

    @Test
    public void aTapOnTheAgreementCheckboxLogsTheToggleWithItsBelongPos() {
        Application app = RuntimeEnvironment.getApplication();
        List<ClientEvent.ClickEvent> logged = new ArrayList<>();
        ServiceLocator.register(1261527171, new LogManager(app) {
            @Override
            public void logClickEvent(ClientEvent.ClickEvent clickEvent) {
                logged.add(clickEvent);
            }
        });
        LoginPageParams params = new LoginPageParams();
        params.mLoginSource = 12;
        params.mSourcePageSessionId = "session-1";
        ZenreVelPresenter presenter = new ZenreVelPresenter(false, "bottom");
        presenter.checkbox = new KwaiImageView(app);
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

        assertEquals(1, logged.size());
        assertEquals("AGREE_PRIVACY_POLICY", logged.get(0).elementPackage.action2);
        assertTrue(logged.get(0).elementPackage.params.contains("\"belong_pos\":\"bottom\""));
        assertEquals(12, logged.get(0).contentPackage.loginSourcePackage.source);
    }

    @Test
    public void aTapOnThePhoneSignInPagesAgreementCheckboxLogsTheAgreement() {
        Application app = RuntimeEnvironment.getApplication();
        List<ClientEvent.ClickEvent> logged = new ArrayList<>();
        ServiceLocator.register(1261527171, new LogManager(app) {
            @Override
            public void logClickEvent(ClientEvent.ClickEvent clickEvent) {
                logged.add(clickEvent);
            }
        });
        LoginPageParams params = new LoginPageParams();
        LoginProtocolPresenter presenter = new LoginProtocolPresenter(true);
        presenter.checkbox = new KwaiImageView(app);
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

        assertEquals(1, logged.size());
        assertEquals("AGREE_PRIVACY_POLICY", logged.get(0).elementPackage.action2);
        String status = presenter.isProtocolChecked() ? "agree" : "disagree";
        assertTrue(logged.get(0).elementPackage.params.contains("\"status\":\"" + status + "\""));
    }
}
