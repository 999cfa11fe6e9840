/*
 * Immutable snapshot of one user's presence: the uid, a type code, the last offline time and when
 * the snapshot was updated. isOutOfDate compares the snapshot's age either with a caller timeout
 * or, for a negative timeout, with the client's configured status expiry.
 */
package app.im;

import app.client.ImClient;
import app.config.ImConfig;
import app.startup2.LogOptFlag;

import com.kwai.imsdk.internal.client.MessageSDKClient;

import java.io.Serializable;
import java.util.Objects;

public class UserStatus implements Serializable {

    /**
     * Java deserialization checks this value against the stream's, so keeping it fixed keeps
     * stored snapshots readable after compatible class changes.
     */
    public static final long serialVersionUID = -7394087402242681373L;

    /**
     * uid 用户的userId
     */
    public final String mUid;

    /**
     * lastOfflineTime表示最后离线的时间
     */
    public final long mLastOfflineTime;

    /**
     * 此信息的最新更新时间
     */
    public final long mLastUpdateTime;

    /**
     * type 表示该用户目前的状态：
     * 1:在线
     * 2:离线
     */
    public final int mType;

    public UserStatus(String uid, long lastOfflineTime, long lastUpdateTime, int type) {
        this.mUid = uid;
        this.mLastOfflineTime = lastOfflineTime;
        this.mLastUpdateTime = lastUpdateTime;
        this.mType = type;
    }

    public long getLastUpdateTime() {
        return mLastUpdateTime;
    }

    public int getStatus() {
        return mType;
    }

    public int getType() {
        return mType;
    }

    public String getUid() {
        return mUid;
    }

    public String getUserId() {
        return mUid;
    }

    public boolean isUserOnline() {
        return mType == 1;
    }

    /**
     * Returns 0 for any type other than 2, so a stored offline time is hidden while the type says
     * online.
     */
    public long getLastOfflineTime() {
        if (mType == 2) {
            return mLastOfflineTime;
        }
        return 0L;
    }

    public boolean isOutOfDate(int timeout) {
        // A negative timeout means: use the configured expiry, or 10 seconds by default
        if (timeout < 0) {
            // Math.abs also counts an update time in the future as age; for example, a timestamp 5
            // s ahead gives an elapsed value of 5000.
            long elapsed = Math.abs(System.currentTimeMillis() - mLastUpdateTime);
            // Throws NullPointerException if the client singleton returns null, before any config
            // is read.
            Objects.requireNonNull(ImClient.getInstance(null));
            ImConfig.MessageSDKClientConfig config = MessageSDKClient.getInstance().getClientConfig();
            if (LogOptFlag.logOptFlag != 0) {
                Objects.toString(config);
            }
            // With statusExpireSeconds 30 the limit is 30000 ms, so an age of 31000 ms is expired.
            // A null config or a non-positive setting falls back to 10000 ms.
            boolean expired = elapsed > (config != null && config.statusExpireSeconds > 0 ? config.statusExpireSeconds * 1000L : 10000L);
            return expired;
        }

        // timeout is in milliseconds and the comparison is strict: timeout 0 makes any age above 0
        // ms stale, and an age exactly equal to timeout still counts as fresh.
        final boolean outOfDate = Math.abs(System.currentTimeMillis() - mLastUpdateTime) > timeout;
        return outOfDate;
    }

}
