package eventlog;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.log.report.LoginResultProvider;

/**
 * Collects the parts of one action event (its type, element and content package). Each setter
 * returns this builder so the calls chain.
 */
public class ActionEventBuilder {
    public int type;
    public ClientEvent.ElementPackage elementPackage;
    public ClientContent.ContentPackage contentPackage;
    public LoginResultProvider logPage;

    public ActionEventBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public ActionEventBuilder setLogPage(LoginResultProvider logPage) {
        this.logPage = logPage;
        return this;
    }

    public ActionEventBuilder setElementPackage(ClientEvent.ElementPackage elementPackage) {
        this.elementPackage = elementPackage;
        return this;
    }

    public ActionEventBuilder setContentPackage(ClientContent.ContentPackage contentPackage) {
        this.contentPackage = contentPackage;
        return this;
    }
}
