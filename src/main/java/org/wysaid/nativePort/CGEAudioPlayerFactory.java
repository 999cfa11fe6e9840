/*
 * Process-wide singleton holding one current audio player, built on demand by a callback the host
 * registers. createAudioPlayer replaces that player, releasing and destroying the old one first,
 * then reattaches any PCM listener stored earlier; setAudioPCMCallback also applies a new listener
 * to the player already held.
 */
package org.wysaid.nativePort;

public final class CGEAudioPlayerFactory {
    /**
     * Lazy holder: INSTANCE is created when Holder is first initialized, which the JVM does once
     * and thread-safely.
     */
    public static class Holder {
        public static final CGEAudioPlayerFactory INSTANCE = new CGEAudioPlayerFactory();
    }

    private CGEAudioPlayerFactory() {}

    public static CGEAudioPlayerFactory getInstance() {
        return CGEAudioPlayerFactory.Holder.INSTANCE;
    }

    public CGEAudioPlayerInterface mAudioPlayer;
    public CreateAudioPlayerCallback mCallback;
    public CGEAudioPlayerInterface.PcmCallbackListener mPcmListener;

    public synchronized void setAudioPCMCallback(CGEAudioPlayerInterface.PcmCallbackListener pcmListener) {
        this.mPcmListener = pcmListener;
        // A null listener is stored but not pushed to the current player, so that player keeps
        // whatever listener it had.
        if (mAudioPlayer != null && pcmListener != null) {
            mAudioPlayer.setPcmCallbackListener(pcmListener);
        }
    }

    public synchronized void setCreateAudioPlayerCallback(CreateAudioPlayerCallback callback) {
        this.mCallback = callback;
    }

    /**
     * With no callback registered, returns the existing player unchanged, which is null if none
     * was ever created.
     */
    public CGEAudioPlayerInterface createAudioPlayer(int configType) {
        if (mCallback == null) {
            return mAudioPlayer;
        }

        // the previous player is released and destroyed before a new one is created
        if (mAudioPlayer != null) {
            mAudioPlayer.releaseAll();
            mAudioPlayer.destroy();
        }

        mAudioPlayer = mCallback.create(configType);
        if (mAudioPlayer != null && mPcmListener != null) {
            mAudioPlayer.setPcmCallbackListener(mPcmListener);
        }

        return mAudioPlayer;
    }

    public interface CreateAudioPlayerCallback {

        CGEAudioPlayerInterface create(int configType);

    }
}
