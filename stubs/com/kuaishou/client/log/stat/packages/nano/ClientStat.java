// Stands in for the ClientStat messages of the maker's log protos (com.kuaishou.client.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.client.log.stat.packages.nano;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.LogMessageNano;
import com.kuaishou.protobuf.log.nano.StidContainerProto;

public final class ClientStat {

    private ClientStat() {
    }

    public static final class ApiCostDetailStatEvent extends LogMessageNano {

        private static final ApiCostDetailStatEvent[] EMPTY = new ApiCostDetailStatEvent[0];

        public static ApiCostDetailStatEvent[] emptyArray() {
            return EMPTY;
        }

        public int errorCode = 0;
        public String errorMessage = "";
        public String page = "";
        public float ratio = 0f;
        public long requestCost = 0L;
        public long requestStart = 0L;
        public long responseStart = 0L;
        public long taskStart = 0L;
        public long totalCost = 0L;
        public String url = "";
    }

    public static final class AppUsageStatEvent extends LogMessageNano {

        private static final AppUsageStatEvent[] EMPTY = new AppUsageStatEvent[0];

        public static AppUsageStatEvent[] emptyArray() {
            return EMPTY;
        }

        public long appUseDuration = 0L;
        public long appUseTimeStart = 0L;
        public String detail = "";
        public int itemCountScrolled = 0;
        public int screenCountScrolled = 0;
        public ClientEvent.UrlPackage urlPackage = null;
    }

    public static final class AudienceQoSSliceStatEvent extends LogMessageNano {

        private static final AudienceQoSSliceStatEvent[] EMPTY = new AudienceQoSSliceStatEvent[0];

        public static AudienceQoSSliceStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String interStExParams = "";
        public StidContainerProto.StidContainer interStidContainer = null;
    }

    public static final class AudienceStatEvent extends LogMessageNano {

        private static final AudienceStatEvent[] EMPTY = new AudienceStatEvent[0];

        public static AudienceStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String interStExParams = "";
        public StidContainerProto.StidContainer interStidContainer = null;
        public ClientEvent.UrlPackage referUrlPackage = null;
        public ClientEvent.UrlPackage urlPackage = null;
    }

    public static final class BridgeCenterEvent extends LogMessageNano {

        private static final BridgeCenterEvent[] EMPTY = new BridgeCenterEvent[0];

        public static BridgeCenterEvent[] emptyArray() {
            return EMPTY;
        }

        public String biz = "";
        public String bridge = "";
        public String exception = "";
        public String extraInfo = "";
        public int findCost = 0;
        public String findFrom = "";
        public int invokeCost = 0;
        public int loadSplitCost = 0;
        public String namespace = "";
        public String pageSource = "";
        public float ratio = 0f;
        public boolean success = false;
    }

    public static final class CdnResourceLoadStatEvent extends LogMessageNano {

        private static final CdnResourceLoadStatEvent[] EMPTY = new CdnResourceLoadStatEvent[0];

        public static CdnResourceLoadStatEvent[] emptyArray() {
            return EMPTY;
        }

        public int cdnFailCount = 0;
        public String cdnQosJson = "";
        public String cdnSampleRatio = "";
        public int cdnSuccessCount = 0;
        public long connectCost = 0L;
        public long dnsCost = 0L;
        public int downloadType = 0;
        public long downloadedSize = 0L;
        public long expectedSize = 0L;
        public String extraMessage = "";
        public String host = "";
        public String interStExParams = "";
        public StidContainerProto.StidContainer interStidContainer = null;
        public String ip = "";
        public boolean lastUrl = false;
        public int loadSource = 0;
        public int loadStatus = 0;
        public MusicDetailPackage musicDetailPackage = null;
        public long networkCost = 0L;
        public String photoId = "";
        public long queueCost = 0L;
        public int rank = 0;
        public float ratio = 0f;
        public long requestCost = 0L;
        public String requestId = "";
        public int resourceType = 0;
        public int retryTimes = 0;
        public String summary = "";
        public long totalCost = 0L;
        public long totalFileSize = 0L;
        public String url = "";
        public ClientEvent.UrlPackage urlPackage = null;
        public long videoDuration = 0L;
        public long waitingResponseCost = 0L;
    }

    public static final class CustomProtoEvent extends LogMessageNano {

        private static final CustomProtoEvent[] EMPTY = new CustomProtoEvent[0];

        public static CustomProtoEvent[] emptyArray() {
            return EMPTY;
        }

        public String interStExParams = "";
        public StidContainerProto.StidContainer interStidContainer = null;
    }

    public static final class CustomStatEvent extends LogMessageNano {

        private static final CustomStatEvent[] EMPTY = new CustomStatEvent[0];

        public static CustomStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String key = "";
        public String page = "";
        public String value = "";
    }

    public static final class ExceptionEvent extends LogMessageNano {

        /**
         * This message has no fields in this stub, so it always serializes to zero bytes and
         * mergeFrom skips every field it reads. A non-null instance in StatPackage is still
         * written, as an empty record under its field number.
         */
        private static final ExceptionEvent[] EMPTY = new ExceptionEvent[0];

        public static ExceptionEvent[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class HeartBeatEvent extends LogMessageNano {

        private static final HeartBeatEvent[] EMPTY = new HeartBeatEvent[0];

        public static HeartBeatEvent[] emptyArray() {
            return EMPTY;
        }

        public int appUseDuration = 0;
        public boolean isSwitchBackground = false;
        public String pageName = "";
        public int seq = 0;
        public int type = 0;
        public int uploadFrequency = 0;
    }

    public static final class HttpdnsStatEvent extends LogMessageNano {

        private static final HttpdnsStatEvent[] EMPTY = new HttpdnsStatEvent[0];

        public static HttpdnsStatEvent[] emptyArray() {
            return EMPTY;
        }

        public IpEntity bestResult = null;
        public String errMsg = "";
        public String extraInfo = "";
        /**
         * Numbered by name rather than by the .proto: bestResult is 1, finalIps 4,
         * localResolvedIps 6 and networkResolvedIps 9. Each non-null IpEntity goes out as its own
         * record, and on reading each record is appended to the array with that number.
         */
        public IpEntity[] finalIps = IpEntity.emptyArray();
        public String host = "";
        public IpEntity[] localResolvedIps = IpEntity.emptyArray();
        public long localResolvedTimeCostMs = 0L;
        public String networkResolvedClientIp = "";
        public IpEntity[] networkResolvedIps = IpEntity.emptyArray();
        public long networkResolvedTimeCostMs = 0L;
        public long pingTimeCostMs = 0L;
        public int retryCnt = 0;
        public long totalCostMs = 0L;

        public static final class IpEntity extends LogMessageNano {

            private static final IpEntity[] EMPTY = new IpEntity[0];

            public static IpEntity[] emptyArray() {
                return EMPTY;
            }

            public long expireDate = 0L;
            public String host = "";
            public String ip = "";
            public String resolver = "";
            public long rttMs = 0L;
        }
    }

    public static final class IoOverviewStatEvent extends LogMessageNano {

        private static final IoOverviewStatEvent[] EMPTY = new IoOverviewStatEvent[0];

        public static IoOverviewStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String ioOverview = "";
        public String procName = "";
        public String version = "";
    }

    public static final class LivePlayBizStatEvent extends LogMessageNano {

        private static final LivePlayBizStatEvent[] EMPTY = new LivePlayBizStatEvent[0];

        public static LivePlayBizStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String interStExParams = "";
        public StidContainerProto.StidContainer interStidContainer = null;
        public ClientEvent.UrlPackage referUrlPackage = null;
        public ClientEvent.UrlPackage urlPackage = null;
    }

    public static final class MainThreadBlockEvent extends LogMessageNano {

        private static final MainThreadBlockEvent[] EMPTY = new MainThreadBlockEvent[0];

        public static MainThreadBlockEvent[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class MusicDetailPackage extends LogMessageNano {

        /**
         * Fieldless like ExceptionEvent, so a set musicDetailPackage in CdnResourceLoadStatEvent
         * carries only an empty record.
         */
        private static final MusicDetailPackage[] EMPTY = new MusicDetailPackage[0];

        public static MusicDetailPackage[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class NorsaTraErrorStats extends LogMessageNano {

        private static final NorsaTraErrorStats[] EMPTY = new NorsaTraErrorStats[0];

        public static NorsaTraErrorStats[] emptyArray() {
            return EMPTY;
        }

        public int errorCode = 0;
        public String errorMessage = "";
    }

    public static final class NorsaTraPreviewPlayerStats extends LogMessageNano {

        private static final NorsaTraPreviewPlayerStats[] EMPTY = new NorsaTraPreviewPlayerStats[0];

        public static NorsaTraPreviewPlayerStats[] emptyArray() {
            return EMPTY;
        }

        public String editorMeta = "";
    }

    public static final class NorsaTraStatEvent extends LogMessageNano {

        private static final NorsaTraStatEvent[] EMPTY = new NorsaTraStatEvent[0];

        public static NorsaTraStatEvent[] emptyArray() {
            return EMPTY;
        }

        public NorsaTraErrorStats[] errorStats = NorsaTraErrorStats.emptyArray();
        public NorsaTraPreviewPlayerStats previewPlayerStats = null;
        public String statsSessionId = "";
        public ClientEvent.UrlPackage urlPackage = null;
    }

    public static final class StatPackage extends LogMessageNano {

        private static final StatPackage[] EMPTY = new StatPackage[0];

        public static StatPackage[] emptyArray() {
            return EMPTY;
        }

        /**
         * Numbered by name rather than by the .proto: apiCostDetailStatEvent is 1,
         * audienceQosSliceStatEvent 3 (capital Q sorts before S), bridgeCenterStatEvent 5 and
         * videoStatEvent 17.
         */
        public ApiCostDetailStatEvent apiCostDetailStatEvent = null;
        public AppUsageStatEvent appUsageStatEvent = null;
        public AudienceQoSSliceStatEvent audienceQosSliceStatEvent = null;
        public AudienceStatEvent audienceStatEvent = null;
        public BridgeCenterEvent bridgeCenterStatEvent = null;
        public CdnResourceLoadStatEvent cdnResourceLoadStatEvent = null;
        public CustomProtoEvent customProtoEvent = null;
        public CustomStatEvent customStatEvent = null;
        public ExceptionEvent exceptionEvent = null;
        public HeartBeatEvent heartBeatEvent = null;
        public HttpdnsStatEvent httpdnsStatEvent = null;
        public IoOverviewStatEvent ioOverviewStatEvent = null;
        public LivePlayBizStatEvent livePlayBizStatEvent = null;
        public MainThreadBlockEvent mainThreadBlockEvent = null;
        public NorsaTraStatEvent norsaTraStatEvent = null;
        public VideoQosStatEvent videoQosStatEvent = null;
        public VideoStatEvent videoStatEvent = null;
    }

    public static final class VideoQosStatEvent extends LogMessageNano {

        private static final VideoQosStatEvent[] EMPTY = new VideoQosStatEvent[0];

        public static VideoQosStatEvent[] emptyArray() {
            return EMPTY;
        }

        public int batteryLevel = 0;
        public int batteryTemperature = 0;
        public String boardPlatform = "";
        public long duration = 0L;
        public boolean isCharging = false;
        public boolean isLastRetryPlay = false;
        public int mediaType = 0;
        public String resourceId = "";
        public String sessionUuid = "";
        public String socName = "";
        public ClientEvent.UrlPackage urlPackage = null;
        public String videoQosJson = "";
    }

    public static final class VideoStatEvent extends LogMessageNano {

        private static final VideoStatEvent[] EMPTY = new VideoStatEvent[0];

        public static VideoStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String interStExParams = "";
        public StidContainerProto.StidContainer interStidContainer = null;
        public ClientEvent.UrlPackage referUrlPackage = null;
        public ClientEvent.UrlPackage urlPackage = null;
    }

    public static final class WiFiPackage extends LogMessageNano {

        private static final WiFiPackage[] EMPTY = new WiFiPackage[0];

        public static WiFiPackage[] emptyArray() {
            return EMPTY;
        }

        public String bssid = "";
        public String capabilities = "";
        public boolean connected = false;
        public int frequency = 0;
        public int level = 0;
        public String ssid = "";
        public long timestamp = 0L;
    }
}
