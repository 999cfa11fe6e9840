package app.media.bandwidth;

import android.os.Handler;

import androidx.media3.datasource.e_2;

public interface TransferObserver {

    long getBitrateEstimate();

    /**
     * Each listener added here needs a matching removeListener call to stop callbacks.
     */
    void addListener(Handler eventHandler, androidx.media3.exoplayer.upstream.a_2.a_3 eventListener);

    void onTransferInitializing(e_2 dataSpec);

    void onTransferStarted(e_2 dataSpec);

    void onBytesTransferred(e_2 dataSpec, int bytesTransferred);

    /**
     * Unlike the other transfer callbacks, this takes no dataSpec.
     */
    void onBytesSent(long bytesSent);

    void onTransferEnded(e_2 dataSpec);

    void removeListener(androidx.media3.exoplayer.upstream.a_2.a_3 eventListener);

}
