/*
 * Looks up IMManager objects by instance key through a static BizDispatcher, whose create builds a
 * new manager for a given key; getInstance uses a null key. Each manager keeps its key and a
 * syncing-state int, which setSyncingState logs before storing. appContext and instanceKey are
 * static, so every manager shares them.
 */
package app.im;

import android.content.Context;

import com.kwai.chat.sdk.signal.BizDispatcher;
import com.kwai.imsdk.SortedDistinctTransformer;
import com.kwai.imsdk.msg.KwaiMessage;

import log.Logger2;

public class IMManager {
    public static Context appContext;

    public static final BizDispatcher<IMManager> instances = new BizDispatcher<IMManager>() {
        @Override
        public IMManager create(String instanceKey) {
            // Each new manager keeps the key it was created for in key2.
            return new IMManager(instanceKey);
        }
    };

    public static final io.reactivex.ObservableTransformer<KwaiMessage, KwaiMessage> messageTransformer =
            SortedDistinctTransformer.INSTANCE;

    public static volatile String instanceKey;
    public final String key2;
    public int syncingState = 0;
    public volatile int startCount = 0;

    public static IMManager getInstance() {
        return getInstanceByKey(null);
    }

    public String getVersion() {
        // Returns a fixed version string and logs it on each call.
        Logger2.i("KwaiIMManager#getVersion", "12021000");
        return "12021000";
    }

    public IMManager(String key) {
        this.key2 = key;
    }

    public static IMManager getInstanceByKey(String key) {
        return instances.get(key);
    }

    public void setSyncingState(int syncingState) {
        Logger2.i ("KwaiIMManager#setSyncingState", String.valueOf(syncingState));
        this.syncingState = syncingState;
    }
}
