// Stand-in for the IM SDK's share-panel operation, which no registry serves: an entry that sends
// to a user or group chat, with its flags (the aggregate "last share" entry, the "more" button, a
// running call, a group) and online state.
package imtarget;

import sharemodel.ShareModels;

public class ImShareOperation extends ShareModels.Operation {
    public ImUserInfo userInfo;
    public boolean aggregate;
    public boolean moreBtn;
    public boolean rtcRunning;
    public boolean group;
    public String sessionId;
    public boolean onLine;
    public String onlineStatus;
    public boolean showDivider;

    public ImShareOperation(String id, String title, String iconUrl) {
        super(id, title, iconUrl);
    }

    public ImUserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isAggregate() {
        return aggregate;
    }

    public boolean isMoreBtn() {
        return moreBtn;
    }

    public boolean isRtcRunning() {
        return rtcRunning;
    }

    public boolean isGroup() {
        return group;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Boolean isOnLine() {
        return onLine;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }

    public boolean getShowDivider() {
        return showDivider;
    }
}
