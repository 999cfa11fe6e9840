/*
 * Holds per-instance share settings and a process-wide share id list with its preferences handle.
 * The constructor sets the defaults and then hands a ShareIdLoader to AsyncExecutor. The loader
 * fills sharedIdList in the background, so the list can still be empty right after construction.
 */
package app.share.id;

import android.content.Context;
import android.content.SharedPreferences;

import app.bridge6.SessionCallbacks;

import com.google.gson.Gson;
import com.kwai.async.AsyncExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonObject;

public class ShareIdManager {
    /**
     * A synchronized wrapper, because the loader adds to it from an executor thread while other
     * threads may read it.
     */
    public static final List<String> sharedIdList;
    /**
     * Volatile because ShareIdLoader assigns it on a background thread after the manager is built.
     */
    public static volatile SharedPreferences sharedPreferences;
    public static final Gson gson;
    public JsonObject shareTracker;
    public SessionCallbacks shareListener;
    public boolean shareIdReady;
    public boolean shareIdEnabled;
    public final ArrayList<String> pendingShareIds;
    public int maxShareCount;
    public String shareId;
    public String shareIdSecond;
    public int shareIdLimit;

    static {
        sharedIdList = Collections.synchronizedList(new ArrayList<String>());
        gson = new Gson();
    }

    public ShareIdManager(@androidx.annotation.NonNull Context context) {
        this.maxShareCount = 3;
        this.shareIdLimit = 1000;
        this.shareIdEnabled = true;
        // The initial capacity of 3 matches the default maxShareCount set just above.
        this.pendingShareIds = new ArrayList<>(3);
        this.shareIdReady = true;
        AsyncExecutor.submit(new ShareIdLoader(this, context));
    }
}
