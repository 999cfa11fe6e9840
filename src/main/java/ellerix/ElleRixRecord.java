/*
 * Holds the stage timestamps and result codes for one image request, together with the ElleRix it
 * belongs to. Most long fields start at -1, meaning "not recorded"; decodeStart and decodeEnd
 * instead start at 0. Each duration getter subtracts a start from its end only when both are set.
 * Otherwise it returns -1, except getFetchDuration, which returns 0. Fields are public and mostly
 * written directly, so only a few setters exist.
 */
package ellerix;

import com.facebook.imagepipeline.request.ImageRequest;
import com.velbeno.image.metrics.ErrorCodeEnum;
import com.velbeno.image.metrics.ElleRix;
import com.velbeno.image.network.ImageHttpStatistics;

import java.util.List;

public class ElleRixRecord {
    /**
     * Unlike the other timestamps, the two decode fields default to 0, not -1. An untouched record
     * therefore yields getDecodeDuration 0 - 0 = 0 rather than -1.
     */
    public long decodeStart;
    public long decodeEnd;
    public long submitTime = -1L;
    public long connectStart = -1L;
    public long connectEnd = -1L;
    public long fetchStart = -1L;
    public long fetchEnd = -1L;
    public long finishTime = -1L;
    public int decodeType = -1;
    public long queueStart = -1L;
    public long queueEnd = -1L;
    public long loadStart = -1L;
    public long loadEnd = -1L;
    public long networkStart = -1L;
    public long networkEnd = -1L;
    public long releaseStart = -1L;
    public long releaseEnd = -1L;
    public long respondStart = -1L;
    public long respondEnd = -1L;
    public long drawStart = -1L;
    public long drawEnd = -1L;
    public long transformStart = -1L;
    public long transformEnd = -1L;
    public int sampleRate = -1;
    public String sourceLabel = "";
    /**
     * Defaults to success until setErrorCode changes it.
     */
    public int errorCode = ErrorCodeEnum.SUCCESS.getErrorCode();
    public int resultCode = -1;
    public long cacheTime = -1L;
    public long requestEnd = -1L;
    public int retryIndex = -1;
    public long waitStart = -1L;
    public long waitEnd = -1L;
    /**
     * Stays null until statistics are attached, so getHttpStatistics can return null.
     */
    public List<ImageHttpStatistics> httpStatistics = null;
    public int sampleSize = -1;
    /**
     * Defaults to 1, unlike the -1 sentinels around it.
     */
    public int sampleType = 1;
    /**
     * Lower-cased enum constant name, so the DEFAULT choice reads "default".
     */
    public String cacheChoice = ImageRequest.CacheChoice.DEFAULT.name().toLowerCase();
    /**
     * The only field the constructor sets.
     */
    public final ElleRix metrics;

    public long getDrawStart() {
        return this.drawStart;
    }

    public List<ImageHttpStatistics> getHttpStatistics() {
        return this.httpStatistics;
    }

    public long getCacheTime() {
        return this.cacheTime;
    }

    public int getRetryIndex() {
        return this.retryIndex;
    }

    public long getRespondEnd() {
        return this.respondEnd;
    }

    public long getRespondStart() {
        return this.respondStart;
    }

    public long getQueueEnd() {
        return this.queueEnd;
    }

    public long getQueueStart() {
        return this.queueStart;
    }

    public long getFetchEnd() {
        return this.fetchEnd;
    }

    public long getFetchStart() {
        return this.fetchStart;
    }

    public long getLoadEnd() {
        return this.loadEnd;
    }

    public long getLoadStart() {
        return this.loadStart;
    }

    public long getFinishTime() {
        return this.finishTime;
    }

    public long getDecodeEnd() {
        return this.decodeEnd;
    }

    public long getDecodeStart() {
        return this.decodeStart;
    }

    public long getReleaseEnd() {
        return this.releaseEnd;
    }

    public long getReleaseStart() {
        return this.releaseStart;
    }

    public long getWaitEnd() {
        return this.waitEnd;
    }

    public long getWaitStart() {
        return this.waitStart;
    }

    public long getNetworkEnd() {
        return this.networkEnd;
    }

    public long getNetworkStart() {
        return this.networkStart;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public ElleRix getMetrics() {
        return this.metrics;
    }

    public long getConnectEnd() {
        return this.connectEnd;
    }

    public long getSubmitTime() {
        return this.submitTime;
    }

    public long getDrawEnd() {
        return this.drawEnd;
    }

    /**
     * Example: queueStart 1000 and queueEnd 1250 give 250. If either is -1 the result is -1, so
     * "unknown" stays distinct from zero.
     */
    public long getQueueDuration() {
        if (getQueueStart() != -1L && getQueueEnd() != -1L) {
            return getQueueEnd() - getQueueStart();
        }
        return -1L;
    }

    /**
     * Returns 0, not -1, when either end is missing, so a missing fetch looks the same as an
     * instant one.
     */
    public long getFetchDuration() {
        if (getFetchEnd() != -1L && getFetchStart() != -1L) {
            return getFetchEnd() - getFetchStart();
        }
        return 0L;
    }

    /**
     * Because both decode fields default to 0, this returns 0 for an untouched record unless one
     * of them was set to -1.
     */
    public long getDecodeDuration() {
        if (getDecodeStart() != -1L && getDecodeEnd() != -1L) {
            return getDecodeEnd() - getDecodeStart();
        }
        return -1L;
    }

    public long getReleaseDuration() {
        if (getReleaseStart() != -1L && getReleaseEnd() != -1L) {
            return getReleaseEnd() - getReleaseStart();
        }
        return -1L;
    }

    public long getRespondDuration() {
        if (getRespondStart() != -1L && getRespondEnd() != -1L) {
            return getRespondEnd() - getRespondStart();
        }
        return -1L;
    }

    public long getDrawDuration() {
        if (getDrawStart() != -1L && getDrawEnd() != -1L) {
            return getDrawEnd() - getDrawStart();
        }
        return -1L;
    }

    public void setQueueEnd(long queueEnd) {
        this.queueEnd = queueEnd;
    }

    public void setDecodeStart(long decodeStart) {
        this.decodeStart = decodeStart;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ElleRixRecord(ElleRix elleRix) {
        this.metrics = elleRix;
    }
}
