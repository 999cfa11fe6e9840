package com.kwai.framework.player;

import com.getkeepsafe.relinker.ReLinker;
import com.kwai.video.player.KsSoLoader;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import app.context.AppContextHolder;

/**
 * Loads AwesomeCache's native libraries the way the KsMediaPlayer so loader does: exceptions are
 * logged and swallowed, an UnsatisfiedLinkError still reaches the caller.
 */
public final class AwesomeCacheSoLoader implements KsSoLoader {

    public static final AwesomeCacheSoLoader INSTANCE = new AwesomeCacheSoLoader();

    @Override
    public void loadLibrary(String str) throws UnsatisfiedLinkError, SecurityException {
        try {
            ReLinker.loadLibrary(AppContextHolder.getApplication(), str);
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionHandler.handleCaughtException(e);
        }
    }
}
