/*
 * Static helpers that fill an ImageExceptionInfo: two plain setters, plus fillBizInfo, which
 * copies business fields from a CallerContext.
 */
package ellerix;

import com.velbeno.image.metrics.ExceptionEventEnum;

import com.velbeno.image.callercontext.CallerContext;

public class MetricsInfoUtils {
    public static void setEventType(ImageExceptionInfo imageExceptionInfo, ExceptionEventEnum exceptionEventEnum) {
        imageExceptionInfo.eventType = exceptionEventEnum;
    }

    public static void setJavaBacktrace(ImageExceptionInfo imageExceptionInfo, String str) {
        imageExceptionInfo.javaBacktrace = str;
    }

    /**
     * Copies only non-null fields. A null leaves the existing value, by default an empty string,
     * which ImageExceptionInfo later omits from its JSON.
     */
    public static void fillBizInfo(@androidx.annotation.NonNull CallerContext callerContext, @androidx.annotation.NonNull ImageExceptionInfo imageExceptionInfo) {
        String bizFt = callerContext.bizFt;
        if (bizFt != null) {
            imageExceptionInfo.bizInfo.featureTag = bizFt;
        }
        String extra = callerContext.getBizExtra();
        if (extra != null) {
            imageExceptionInfo.bizInfo.extraJson = extra;
        }
        String bizType = callerContext.bizType;
        if (bizType != null) {
            imageExceptionInfo.bizInfo.bizType = bizType;
        }
        Enum scene = callerContext.scene;
        if (scene != null) {
            // The scene's toString is lower-cased, so a scene whose toString is FEED becomes
            // "feed".
            imageExceptionInfo.bizInfo.scene = scene.toString().toLowerCase();
        }
    }
}
