package app.login.track;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

import eventlog.ActionEventBuilder;

/**
 * Records the login source a login popup was shown for.
 */
public final class LoginSourceTracker {

    /** An action event whose content names the login source. */
    public static void track(int loginSource) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
        sourcePackage.source = loginSource;
        contentPackage.loginSourcePackage = sourcePackage;
        new ActionEventBuilder()
                .setType(1)
                .setContentPackage(contentPackage);
    }
}
