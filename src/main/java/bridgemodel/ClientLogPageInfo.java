package bridgemodel;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import java.io.Serializable;

/**
 * The client log's pages: current and referring url package, referring element and session id.
 */
public class ClientLogPageInfo implements Serializable {
    @SerializedName("currentUrlPackage")
    public ClientEvent.UrlPackage mCurrentUrlPackage;
    @SerializedName("referUrlPackage")
    public ClientEvent.UrlPackage mReferUrlPackage;
    @SerializedName("referElementPackage")
    public ClientEvent.ElementPackage mReferElementPackage;
    @SerializedName("sessionId")
    public String mSessionId;
}
