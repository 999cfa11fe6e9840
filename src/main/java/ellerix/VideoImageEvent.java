/*
 * Wraps a type string as a custom event with the key VIDEO_IMAGE and the name VIDEO;
 * DefaultReporter hands it to the Velvara logger. Its common parameters are fixed: not debug, not
 * foreground, sampling ratio 1, platform NATIVE, and constant session and user identifiers. It
 * carries no network info or app version, and both builder methods return null.
 */
package ellerix;

import app.event.CommonParams2;
import app.event.CustomEvent;

public class VideoImageEvent extends CustomEvent {
    public final String type;

    public VideoImageEvent(String type) {
        this.type = type;
    }

    @Override
    public String getData() {
        return this.type;
    }

    @Override
    public String getKey() {
        return "VIDEO_IMAGE";
    }

    @Override
    public String getName() {
        return "VIDEO";
    }

    @Override
    public CustomEvent.CustomEventBuilder toBuilder() {
        // Returning null means no modified copy can be derived through a builder.
        return null;
    }

    @Override
    public CommonParams2 getCommonParams() {
        return new CommonParams2() {
            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public boolean isForeground() {
                return false;
            }

            @Override
            public float getSamplingRatio() {
                // A ratio of 1.0 keeps every event.
                return 1.0f;
            }

            @Override
            public com.google.gson.JsonObject getNetworkInfo() {
                return null;
            }

            @Override
            public String getPlatform() {
                return "NATIVE";
            }

            @Override
            public String getSessionId() {
                return "KwaiImage";
            }

            @Override
            public String getAppVersion() {
                return null;
            }

            @Override
            public String getUserId() {
                return "IMAGE";
            }

            @Override
            public CommonParams2.CommonParamsBuilder toBuilder() {
                return null;
            }
        };
    }
}
