// Stands in for the ClientBase messages of the maker's log protos (com.kuaishou.client.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.client.log.packages.nano;

public final class ClientBase {

    private ClientBase() {
    }

    public static final class ApplicationPackage extends LogMessageNano {

        private static final ApplicationPackage[] EMPTY = new ApplicationPackage[0];

        public static ApplicationPackage[] emptyArray() {
            return EMPTY;
        }

        /**
         * Unlike generated nano code, whose field numbers are fixed in the .proto, these fields
         * are numbered in name order. Here firstInstallationTimestamp is 1, packageName 2, running
         * 3, system 4, versionCode 5 and versionName 6.
         */
        public long firstInstallationTimestamp = 0L;
        public String packageName = "";
        public boolean running = false;
        public boolean system = false;
        public int versionCode = 0;
        public String versionName = "";
    }

    public static final class DevicePackage extends LogMessageNano {

        private static final DevicePackage[] EMPTY = new DevicePackage[0];

        public static DevicePackage[] emptyArray() {
            return EMPTY;
        }

        public String model = "";
        public String osVersion = "";
    }

    public static final class IdentityPackage extends LogMessageNano {

        private static final IdentityPackage[] EMPTY = new IdentityPackage[0];

        public static IdentityPackage[] emptyArray() {
            return EMPTY;
        }

        public String cloudDeviceIdTag = "";
        public String deviceId = "";
        public String deviceIdTag = "";
        public String globalId = "";
        public String oldDeviceId = "";
        public String randomDeviceId = "";
        public String userId = "";
    }

    public static final class LocationPackage extends LogMessageNano {

        private static final LocationPackage[] EMPTY = new LocationPackage[0];

        public static LocationPackage[] emptyArray() {
            return EMPTY;
        }

        public String city = "";
        public String country = "";
        public String county = "";
        public double latitude = 0d;
        public double longitude = 0d;
        public String province = "";
        public String street = "";
        public String unnormalized = "";
    }

    public static final class NetworkPackage extends LogMessageNano {

        private static final NetworkPackage[] EMPTY = new NetworkPackage[0];

        public static NetworkPackage[] emptyArray() {
            return EMPTY;
        }

        public String dnsServers = "";
        public String ip = "";
        public String ipv6 = "";
        public String isp = "";
        public int type = 0;
    }

    public static final class TimePackage extends LogMessageNano {

        private static final TimePackage[] EMPTY = new TimePackage[0];

        public static TimePackage[] emptyArray() {
            return EMPTY;
        }

        public long clientTimeDifference = 0L;
        public int syncStatus = 0;
        public String timeZone = "";
    }
}
