/*
 * Holds each part of an action event as a plain public field; every setter stores the reference or
 * value it is given, unchanged and unchecked, and returns this. Nothing here assembles or sends
 * the event, so code that reads these fields sees exactly the last value set, or the default (0 or
 * null) for any setter never called.
 */
package eventlog;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import app.log.report.LoginResultProvider;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.FeedLogCtx;

/**
 * Collects the parts of one action event (its type, direction, message, packages and log
 * context). Each setter returns the builder so the calls chain.
 */
public class ActionEventBuilder {
    /**
     * Stays 0 until setType is called; no range is enforced on it.
     */
    public int type;
    public ClientEvent.ElementPackage elementPackage;
    public ClientContent.ContentPackage contentPackage;
    public LoginResultProvider logPage;
    /**
     * Like type, an unchecked int that defaults to 0.
     */
    public int direction;
    public String message;
    public ClientEvent.AreaPackage areaPackage;
    public ClientContentWrapper.ContentWrapper contentWrapper;
    public CommonParams commonParams;
    public FeedLogCtx feedLogCtx;

    /**
     * Calling a setter again replaces the earlier value, and passing null clears an object field.
     */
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

    public ActionEventBuilder setDirection(int direction) {
        this.direction = direction;
        return this;
    }

    public ActionEventBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public ActionEventBuilder setAreaPackage(ClientEvent.AreaPackage areaPackage) {
        this.areaPackage = areaPackage;
        return this;
    }

    public ActionEventBuilder setContentWrapper(ClientContentWrapper.ContentWrapper contentWrapper) {
        this.contentWrapper = contentWrapper;
        return this;
    }

    public ActionEventBuilder setCommonParams(CommonParams commonParams) {
        this.commonParams = commonParams;
        return this;
    }

    public ActionEventBuilder setFeedLogCtx(FeedLogCtx feedLogCtx) {
        this.feedLogCtx = feedLogCtx;
        return this;
    }
}
