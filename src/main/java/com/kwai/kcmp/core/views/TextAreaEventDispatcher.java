package com.kwai.kcmp.core.views;

import com.kwai.kcmp.core.base.event.Event;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import app.kr.image.InputParams;

/**
 * Events of a text area. While propsObservers is not empty, the native view's text changes reach
 * each observer as InputParams.
 */
public class TextAreaEventDispatcher extends Event {
    /** The native event that carries the new text under "text". */
    public static final String TEXT_CHANGED = "textDidChange";

    @NotNull
    public final List<Function1<InputParams, Unit>> propsObservers = new ArrayList<>();

    /**
     * Called when propsObservers turns empty or non-empty. The text event is registered with the
     * first observer; with none left it stays registered and reaches no one.
     */
    public void onPropsObserversChanged() {
        if (!propsObservers.isEmpty() && getEventHandler(TEXT_CHANGED) == null) {
            addEventHandler(TEXT_CHANGED, data -> {
                InputParams params = new InputParams(((JSONObject) data).optString("text"));
                for (Function1<InputParams, Unit> observer : new ArrayList<>(propsObservers)) {
                    observer.invoke(params);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
