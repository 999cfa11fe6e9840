// Stands in for the ClientStat messages of the maker's log protos (com.kuaishou.protobuf.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano. The nested int-constant types name no constants the app uses.
package com.kuaishou.protobuf.log.stat.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;
import com.kuaishou.protobuf.log.event.nano.ClientEvent;

public final class ClientStat {

    private ClientStat() {
    }

    public static final class ApiCostDetailStatEvent extends LogMessageNano {

        private static final ApiCostDetailStatEvent[] EMPTY = new ApiCostDetailStatEvent[0];

        public static ApiCostDetailStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String apiRequestId = "";
        public long bytesReceived = 0L;
        public long bytesSent = 0L;
        public long bytesToReceive = 0L;
        public long bytesToSend = 0L;
        public long connectEstablishCost = 0L;
        public long connectEstablishStart = 0L;
        public String connectionDetails = "";
        public long dnsCost = 0L;
        public long dnsStart = 0L;
        public int errorCode = 0;
        public String errorDomain = "";
        public String errorMessage = "";
        public String host = "";
        public int httpCode = 0;
        public boolean keepAlive = false;
        public boolean proxyUsed = false;
        public float ratio = 0f;
        public long requestCost = 0L;
        public String requestId = "";
        public long requestSize = 0L;
        public long requestStart = 0L;
        public long responseCost = 0L;
        public long responseSize = 0L;
        public long responseStart = 0L;
        public String responseSummary = "";
        public long taskStart = 0L;
        public long totalCost = 0L;
        public String url = "";
        public long waitingResponseCost = 0L;
        public String xKslogid = "";
    }

    public static final class AppUsageStatEvent extends LogMessageNano {

        private static final AppUsageStatEvent[] EMPTY = new AppUsageStatEvent[0];

        public static AppUsageStatEvent[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class CustomProtoEvent extends LogMessageNano {

        private static final CustomProtoEvent[] EMPTY = new CustomProtoEvent[0];

        public static CustomProtoEvent[] emptyArray() {
            return EMPTY;
        }

        public byte[] payload = new byte[0];
        public String type = "";
    }

    public static final class CustomStatEvent extends LogMessageNano {

        private static final CustomStatEvent[] EMPTY = new CustomStatEvent[0];

        public static CustomStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String key = "";
        public String value = "";
    }

    public static final class DeviceStatEvent extends LogMessageNano {

        private static final DeviceStatEvent[] EMPTY = new DeviceStatEvent[0];

        public static DeviceStatEvent[] emptyArray() {
            return EMPTY;
        }

        public String androidId = "";
        public int appDiskUsed = 0;
        public int battery = 0;
        public int batteryTemperature = 0;
        public float brightness = 0f;
        public boolean charging = false;
        public int cpuCores = 0;
        public float cpuUsage = 0f;
        public int densityDpi = 0;
        public int diskAll = 0;
        public int diskFree = 0;
        public String imei = "";
        public String[] imeis = new String[0];
        public String imsi = "";
        public String mac = "";
        public int memory = 0;
        public double memoryUsage = 0d;
        public String model = "";
        public NotificationSettingPackage notificationSetting = null;
        public String oaid = "";
        public String osVersion = "";
        public SwitchAuthorizationStatusPackage[] permissionAuthorizationStatus = SwitchAuthorizationStatusPackage.emptyArray();
        public int screenHeight = 0;
        public int screenWidth = 0;
        public String shumengId = "";
        public String umengId = "";
        public boolean usingEarphone = false;
        public float volume = 0f;
    }

    public static final class ExceptionEvent extends LogMessageNano {

        private static final ExceptionEvent[] EMPTY = new ExceptionEvent[0];

        public static ExceptionEvent[] emptyArray() {
            return EMPTY;
        }

        public String message = "";
        public int type = 0;
        public ClientEvent.UrlPackage urlPackage = null;

        /**
         * Empty in this stub, whereas a generated nano enum interface declares one int constant
         * for each value of its proto enum, so the type field here can only be set from plain int
         * literals.
         */
        public interface Type {
        }
    }

    public static final class LaunchEvent extends LogMessageNano {

        private static final LaunchEvent[] EMPTY = new LaunchEvent[0];

        public static LaunchEvent[] emptyArray() {
            return EMPTY;
        }

        public boolean cold = false;
        public int mode = 0;
        public String oaid = "";
    }

    public static final class NotificationSettingPackage extends LogMessageNano {

        private static final NotificationSettingPackage[] EMPTY = new NotificationSettingPackage[0];

        public static NotificationSettingPackage[] emptyArray() {
            return EMPTY;
        }

        public int notificationCenterSetting = 0;
    }

    public static final class StatPackage extends LogMessageNano {

        private static final StatPackage[] EMPTY = new StatPackage[0];

        public static StatPackage[] emptyArray() {
            return EMPTY;
        }

        public ApiCostDetailStatEvent apiCostDetailStatEvent = null;
        public AppUsageStatEvent appUsageStatEvent = null;
        public CustomProtoEvent customProtoEvent = null;
        public CustomStatEvent customStatEvent = null;
        public ExceptionEvent exceptionEvent = null;
        public LaunchEvent launchEvent = null;
    }

    public static final class SwitchAuthorizationStatusPackage extends LogMessageNano {

        private static final SwitchAuthorizationStatusPackage[] EMPTY = new SwitchAuthorizationStatusPackage[0];

        public static SwitchAuthorizationStatusPackage[] emptyArray() {
            return EMPTY;
        }

        public String name = "";
        public int status = 0;
    }
}
