package com.kwai.framework.player;

import app.player2.PlayerLogger;

import com.kwai.video.hodor.HodorLogObserver;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import java.io.UnsupportedEncodingException;

/**
 * Writes the Hodor downloader's native log lines to the player log under the "HodorLog" tag.
 */
public final class HodorLogCallback implements HodorLogObserver {

    public static final HodorLogCallback INSTANCE = new HodorLogCallback();

    @Override
    public void onLog(int i, byte[] bytes) {
        try {
            PlayerLogger.getInstance().log("HodorLog", new String(bytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ExceptionHandler.handleCaughtException(e);
        }
    }
}
