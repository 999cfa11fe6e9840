package statlog;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;

/**
 * One CDN resource load as the app records it before it becomes a CdnResourceLoadStatEvent:
 * public mutable fields, null, 0 or false when unset, except resourceType, which stays negative
 * until a caller names the resource kind.
 */
public class CdnLoadRecord {
    public String requestId;
    public int retryTimes;
    public int resourceType = -1;
    public int loadSource;
    public float ratio;
    public int downloadType;
    public String url;
    public String host;
    public String ip;
    public boolean isLastUrl;
    public int loadStatus;
    public long downloadedSize;
    public long expectedSize;
    public long totalFileSize;
    public long queueCost;
    public long networkCost;
    public long totalCost;
    public long dnsCost;
    public long connectCost;
    public long requestCost;
    public long waitingResponseCost;
    public long videoDuration;
    public String photoId;
    public int rank;
    public String extraMessage;
    public Throwable error;
    public String summary;
    public ClientStat.MusicDetailPackage musicDetailPackage;
    public ClientEvent.UrlPackage urlPackage;
}
