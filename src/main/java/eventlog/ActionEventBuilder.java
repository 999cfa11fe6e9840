package eventlog;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * Collects the parts of one action event (its type, element and content package). Each setter
 * returns this builder so the calls chain.
 */
public class ActionEventBuilder {
    public int type;
    public ClientEvent.ElementPackage elementPackage;
    public ClientContent.ContentPackage contentPackage;

    public ActionEventBuilder setType(int type) {
        this.type = type;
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
