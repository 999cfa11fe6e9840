/*
 * Static holder for the Weibo SDK state that WeiboInitTask writes: the API object, an initialized
 * flag, a handler and an attempt counter.
 */
package app.weibo;

import android.os.Handler;

import app.share.ShareCallback;

import com.sina.weibo.sdk.openapi.IWBAPI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WeiboSdkHolder implements ShareCallback {
    public static IWBAPI wbApi;
    public static boolean initialized;
    @Nullable
    public static Handler handler;
    public static int initAttempts;
    @NotNull
    public static final SyncLock lock = new SyncLock(null);

    public static final class SyncLock {
        public SyncLock() {
        }

        /**
         * The marker argument is ignored; lock is built through this constructor with null.
         */
        public SyncLock(DefaultConstructorMarker marker) {
        }
    }
}
