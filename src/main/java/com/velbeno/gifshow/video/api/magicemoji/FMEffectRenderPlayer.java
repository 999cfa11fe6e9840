/*
 * Declares what a host asks of an effect renderer: load an effect from a path, forward touches and
 * text messages, report messages, errors and results through listeners, supply its View, set size
 * and frame rate, and pause, resume or release.
 */
package com.velbeno.gifshow.video.api.magicemoji;

import android.content.Context;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FMEffectRenderPlayer {

    /**
     * Phase of a touch, passed with its x and y to onTouchEvent.
     */
    public enum TouchType {
        TouchUnknown,
        TouchBegin,
        TouchMove,
        TouchEnd
    }

    /**
     * The listeners are Kotlin function types, so a Java implementation must return Unit.INSTANCE.
     */
    void setMessageListener(Function1<? super String, Unit> listener);

    void loadEffect(String effectPath, int effectType);

    void onTouchEvent(TouchType touchType, float x, float y);

    void sendMessage(String message);

    void setErrorListener(Function1<? super String, Unit> listener);

    void setAudioEnabled(boolean enabled);

    void setLooping(boolean looping);

    View getView();

    void setFrameRate(int frameRate);

    void init(Context context, boolean enabled);

    void setViewSize(int width, int height);

    void setResultListener(Function2<? super String, ? super Boolean, Unit> listener);

    void pause();

    void release();

    void resume();
}
