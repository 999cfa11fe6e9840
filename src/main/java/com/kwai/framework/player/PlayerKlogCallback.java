package com.kwai.framework.player;

import app.player2.PlayerLogger;

import com.kwai.video.player.KlogObserver;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import java.io.UnsupportedEncodingException;

/**
 * Writes the player library's native log lines to the player log, as the KsMediaPlayer log
 * callback does: "[obw:onLog-0]" before a plain line, "[obw:tag-level]" before a detailed one.
 */
public final class PlayerKlogCallback implements KlogObserver {

    public static final PlayerKlogCallback INSTANCE = new PlayerKlogCallback();

    @Override
    public void onLog(int i, byte[] bytes) {
        try {
            PlayerLogger.getInstance().log("KwaiPlayerLog", "[obw:onLog-0]" + new String(bytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ExceptionHandler.handleCaughtException(e);
        }
    }

    @Override
    public void onLogDetail(String str, int i, int i2, byte[] bytes) {
        try {
            PlayerLogger.getInstance().log("KwaiPlayerLog", "[obw:" + str + "-" + i + "]" + new String(bytes, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            ExceptionHandler.handleCaughtException(e);
        }
    }
}
