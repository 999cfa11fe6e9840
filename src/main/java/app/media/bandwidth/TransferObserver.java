/*
 * Bandwidth observer built on Media3 types. It exposes a bitrate estimate, manages listeners that
 * are called through a Handler, and receives per-DataSpec transfer events in the order
 * initializing, started, bytes transferred, ended.
 */
package app.media.bandwidth;

import android.os.Handler;

import androidx.media3.datasource.DataSpec;

public interface TransferObserver {

    long getBitrateEstimate();

    void addListener(Handler eventHandler, androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener eventListener);

    void onTransferInitializing(DataSpec dataSpec);

    void onTransferStarted(DataSpec dataSpec);

    void onBytesTransferred(DataSpec dataSpec, int bytesTransferred);

    /**
     * Takes only a byte count, with no DataSpec, unlike the per-transfer callbacks around it.
     */
    void onBytesSent(long bytesSent);

    void onTransferEnded(DataSpec dataSpec);

    void removeListener(androidx.media3.exoplayer.upstream.BandwidthMeter.EventListener eventListener);

}
