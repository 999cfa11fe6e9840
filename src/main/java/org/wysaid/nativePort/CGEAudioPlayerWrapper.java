/*
 * Adapter that asks the factory for a player of the given type when constructed and forwards each
 * interface call to it. If the factory hands back null, each method does nothing or returns a
 * neutral value: 0 for position and duration, false for the boolean calls.
 */
package org.wysaid.nativePort;

public class CGEAudioPlayerWrapper implements CGEAudioPlayerInterface{
    public CGEAudioPlayerInterface mPlayer;

    @Override
    public void setMute(boolean mute) {
        if (mPlayer != null) {
            mPlayer.setMute(mute);
        }
    }

    public CGEAudioPlayerWrapper(int type)
    {
        // While a creation callback is registered, this releases and destroys the player the
        // factory held, even one an earlier wrapper still references, because all wrappers share
        // that single factory slot.
        mPlayer = CGEAudioPlayerFactory.getInstance().createAudioPlayer(type);
    }

    @Override
    public void setMaxCacheCount(int count) {
        if (mPlayer != null) {
            mPlayer.setMaxCacheCount(count);
        }
    }

    /**
     * Listeners are not forwarded here; PCM listeners reach the player through
     * CGEAudioPlayerFactory.setAudioPCMCallback.
     */
    @Override
    public void setPcmCallbackListener(PcmCallbackListener l) {
    }

    @Override
    public double getCurrentPosition(String path) {
        if (mPlayer != null) {
            return mPlayer.getCurrentPosition(path);
        }
        // 0 when no player exists, which cannot be told apart from a real position of zero.
        return 0;
    }

    @Override
    public double getDuration(String path) {
        if (mPlayer != null) {
            return mPlayer.getDuration(path);
        }
        return 0;
    }

    @Override
    public boolean isPlaying(String path) {
        if (mPlayer != null) {
            return mPlayer.isPlaying(path);
        }
        return false;
    }
    @Override
    public boolean pause(String path) {
        if (mPlayer != null) {
            return mPlayer.pause(path);
        }
        return false;
    }

    @Override
    public void pauseAll() {
        if (mPlayer != null) {
            mPlayer.pauseAll();
        }
    }

    @Override
    public synchronized void releaseAll() {
        if (mPlayer != null) {
            mPlayer.releaseAll();
        }
    }

    /**
     * The factory still holds this same player, so when the next player is created the factory
     * calls releaseAll and destroy on it again.
     */
    @Override
    public void destroy() {
        if (mPlayer != null) {
            mPlayer.destroy();
        }
    }

    @Override
    public void prepare(CGEAudioPlayerConfig config) {
        if (mPlayer != null) {
            mPlayer.prepare(config);
        }
    }

    @Override
    public void release(String path) {
        if (mPlayer != null) {
            mPlayer.release(path);
        }
    }

    @Override
    public boolean resume(String path) {
        if (mPlayer != null) {
            return mPlayer.resume(path);
        }
        return false;
    }

    @Override
    public void resumeAll() {
        if (mPlayer != null) {
            mPlayer.resumeAll();
        }
    }

    @Override
    public boolean play(String audioPath, CGEAudioPlayerConfig config) {
        if (mPlayer != null) {
            return mPlayer.play(audioPath, config);
        }
        return false;
    }

    @Override
    public void seekTo(String audioPath, float second) {
        if (mPlayer != null) {
            mPlayer.seekTo(audioPath, second);
        }
    }
}
