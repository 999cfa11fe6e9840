package login3;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.QPreInfo;

import app.exception.JsonBuilder;
import loginmodel.LoginPageParams;
import stat.StatLogger;
import util.StringUtils2;

/**
 * The log params and events of the login pages: every event carries the login session it belongs
 * to, and the page's login source.
 */
public final class LogParamsFactory {
    private LogParamsFactory() {
    }

    /** The params every login event carries. */
    public static JsonBuilder createParams(LoginPageParams params) {
        JsonBuilder builder = JsonBuilder.create();
        if (params != null) {
            builder.putString("start_login_session_id", params.mSourcePageSessionId);
        }
        return builder;
    }

    /** Logs that a login page was shown, with the source that opened it. */
    public static void logEvent(String page, LoginPageParams params) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = page;
        elementPackage.params = createParams(params).toJsonString();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        if (params != null) {
            ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
            sourcePackage.source = params.mLoginSource;
            contentPackage.loginSourcePackage = sourcePackage;
        }
        StatLogger.create(0, page).setContentPackage(contentPackage).log(elementPackage);
    }

    /** Logs that the user closed the QR-code login page. */
    public static void logClose() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "QR_CODE_LOGIN_CLOSE";
        StatLogger.create(0, elementPackage.action2).log(elementPackage);
    }

    /**
     * The name the log gives a login source. The log protos here name no sources, so a source
     * is known by its number.
     */
    public static String getLoginSourceName(int source) {
        return String.valueOf(source);
    }

    /** The photo package of the photo a login was opened from. */
    public static ClientContent.PhotoPackage createPhotoPackage(BaseFeed photo) {
        ClientContent.PhotoPackage photoPackage = new ClientContent.PhotoPackage();
        photoPackage.identity = StringUtils2.nullToEmpty(photo.getId());
        return photoPackage;
    }

    /** The photo package of the photo shown before the one a login was opened from. */
    public static ClientContent.PhotoPackage createReferPhotoPackage(QPreInfo prePhoto) {
        ClientContent.PhotoPackage photoPackage = new ClientContent.PhotoPackage();
        photoPackage.identity = StringUtils2.nullToEmpty(prePhoto.mPrePhotoId);
        return photoPackage;
    }
}
