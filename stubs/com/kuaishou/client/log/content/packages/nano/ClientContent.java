// Stands in for the ClientContent messages of the maker's log protos (com.kuaishou.client.log),
// which no registry serves: nano messages with the fields the app fills, written and read
// by LogMessageNano.
package com.kuaishou.client.log.content.packages.nano;

import com.kuaishou.client.log.packages.nano.LogMessageNano;

/**
 * Each nested message gets its defaults only from field initializers and declares no clear() or
 * static parseFrom of its own, whereas protobuf-nano generated messages each declare both, along
 * with a public constructor that calls clear().
 */
public final class ClientContent {

    private ClientContent() {
    }

    public static final class BatchUserPackage extends LogMessageNano {

        private static final BatchUserPackage[] EMPTY = new BatchUserPackage[0];

        public static BatchUserPackage[] emptyArray() {
            return EMPTY;
        }

        public UserPackage[] userPackage = UserPackage.emptyArray();
    }

    public static final class ChinaMobileQuickLoginValidateResultPackage extends LogMessageNano {

        private static final ChinaMobileQuickLoginValidateResultPackage[] EMPTY = new ChinaMobileQuickLoginValidateResultPackage[0];

        public static ChinaMobileQuickLoginValidateResultPackage[] emptyArray() {
            return EMPTY;
        }

        public String authTypeDescription = "";
        public int channel = 0;
        public String resultCode = "";
    }

    public static final class ContentPackage extends LogMessageNano {

        private static final ContentPackage[] EMPTY = new ContentPackage[0];

        public static ContentPackage[] emptyArray() {
            return EMPTY;
        }

        public BatchUserPackage batchUserPackage = null;
        public ChinaMobileQuickLoginValidateResultPackage chinaMobileQuickLoginValidateResultPackage = null;
        public KsOrderInfoPackage ksOrderInfoPackage = null;
        public LoginSourcePackage loginSourcePackage = null;
        public MoreInfoPackageV2 moreInfoPackage = null;
        public PaymentPackage paymentPackage = null;
        public PhotoPackage photoPackage = null;
        public PhotoPackage referPhotoPackage = null;
        public ThirdPartyBindPackage thirdPartyBindPackage = null;
        public UserPackage userPackage = null;
    }

    public static final class FeedLogCtx extends LogMessageNano {

        private static final FeedLogCtx[] EMPTY = new FeedLogCtx[0];

        public static FeedLogCtx[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class KsOrderInfoPackage extends LogMessageNano {

        private static final KsOrderInfoPackage[] EMPTY = new KsOrderInfoPackage[0];

        public static KsOrderInfoPackage[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class LiveStreamPackage extends LogMessageNano {

        private static final LiveStreamPackage[] EMPTY = new LiveStreamPackage[0];

        public static LiveStreamPackage[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class LoginSourcePackage extends LogMessageNano {

        private static final LoginSourcePackage[] EMPTY = new LoginSourcePackage[0];

        public static LoginSourcePackage[] emptyArray() {
            return EMPTY;
        }

        public int source = 0;
        public String sourceExtInfo = "";
    }

    public static final class MoreInfoPackageV2 extends LogMessageNano {

        private static final MoreInfoPackageV2[] EMPTY = new MoreInfoPackageV2[0];

        public static MoreInfoPackageV2[] emptyArray() {
            return EMPTY;
        }

        public String index = "";
        public String name = "";
        public String vlaue = "";
    }

    public static final class PaymentPackage extends LogMessageNano {

        private static final PaymentPackage[] EMPTY = new PaymentPackage[0];

        public static PaymentPackage[] emptyArray() {
            return EMPTY;
        }

        public String identity = "";
        public int provider = 0;
    }

    public static final class PhotoPackage extends LogMessageNano {

        private static final PhotoPackage[] EMPTY = new PhotoPackage[0];

        public static PhotoPackage[] emptyArray() {
            return EMPTY;
        }

        public int atlastype = 0;
        public long authorId = 0L;
        public String expTag = "";
        public String extraInfo = "";
        public FeedLogCtx feedLogCtx = null;
        public String identity = "";
        public int index = 0;
        public String llsid = "";
        public int photoType = 0;
        public String sAuthorId = "";
        public String serverExpTag = "";
        public boolean shareIdentify = false;
        public int subtype = 0;
        public int type = 0;
        public int videoPlayStat = 0;
    }

    public static final class StickerInfoPackage extends LogMessageNano {

        private static final StickerInfoPackage[] EMPTY = new StickerInfoPackage[0];

        public static StickerInfoPackage[] emptyArray() {
            return EMPTY;
        }
    }

    public static final class ThirdPartyBindPackage extends LogMessageNano {

        private static final ThirdPartyBindPackage[] EMPTY = new ThirdPartyBindPackage[0];

        public static ThirdPartyBindPackage[] emptyArray() {
            return EMPTY;
        }

        public int platform = 0;
    }

    public static final class UserPackage extends LogMessageNano {

        private static final UserPackage[] EMPTY = new UserPackage[0];

        public static UserPackage[] emptyArray() {
            return EMPTY;
        }

        public String identity = "";
        public int index = 0;
    }
}
