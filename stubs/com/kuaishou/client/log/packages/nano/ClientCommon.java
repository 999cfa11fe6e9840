// Stands in for the ClientCommon messages of the maker's log protos (com.kuaishou.client.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.client.log.packages.nano;

public final class ClientCommon {

    private ClientCommon() {
    }

    public static final class AdditionalSeqIdPackage extends LogMessageNano {

        private static final AdditionalSeqIdPackage[] EMPTY = new AdditionalSeqIdPackage[0];

        public static AdditionalSeqIdPackage[] emptyArray() {
            return EMPTY;
        }

        public int channel = 0;
        public long channelSeqId = 0L;
        public long customSeqId = 0L;
        public String customType = "";
    }

    public static final class AppPackage extends LogMessageNano {

        private static final AppPackage[] EMPTY = new AppPackage[0];

        public static AppPackage[] emptyArray() {
            return EMPTY;
        }

        public String abi = "";
        public int buildType = 0;
        public String channel = "";
        public String language = "";
        public String packageName = "";
        public int platform = 0;
        public int product = 0;
        public String robustInfo = "";
        public int versionCode = 0;
        public String versionName = "";
    }

    public static final class CommonPackage extends LogMessageNano {

        private static final CommonPackage[] EMPTY = new CommonPackage[0];

        public static CommonPackage[] emptyArray() {
            return EMPTY;
        }

        /**
         * The numbers follow name order, not the .proto: additionalSeqIdPackage is 1, appPackage
         * 2, commonStid 3 and so on up to timePackage 16.
         */
        public AdditionalSeqIdPackage additionalSeqIdPackage = null;
        public AppPackage appPackage = null;
        public String commonStid = "";
        public ClientBase.DevicePackage devicePackage = null;
        public String experiment = "";
        public String globalAttr = "";
        public String h5ExtraAttr = "";
        public ClientBase.IdentityPackage identityPackage = null;
        public String kdsPackage = "";
        public ClientBase.LocationPackage locationPackage = null;
        public boolean needEncrypt = false;
        public ClientBase.NetworkPackage networkPackage = null;
        public String serviceName = "";
        public String styleType = "";
        public String subBiz = "";
        public ClientBase.TimePackage timePackage = null;
    }
}
