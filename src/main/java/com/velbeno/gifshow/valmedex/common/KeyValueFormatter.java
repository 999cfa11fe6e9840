/*
 * Turns a Pair into the text "key=value" as a Function1 returning CharSequence, unless a
 * PatchProxy hook supplies the text first.
 */
package com.velbeno.gifshow.valmedex.common;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.bramevio.ValmeDexPageJumper;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class KeyValueFormatter implements Function1<Object, CharSequence> {

    public static final KeyValueFormatter INSTANCE = new KeyValueFormatter();

    @Override
    public final CharSequence invoke(Object o) {
        Pair<?, ?> it = (Pair<?, ?>) o;

        Object apply = PatchProxy.applyOneRefsWithListener(it, (Object) null, ValmeDexPageJumper.class, "107");
        if (apply != PatchProxyResult.class) {
            return (CharSequence) apply;
        }

        // The key must be a String or this cast throws. A null value is appended as the text
        // "null", so Pair("id", null) gives "id=null".
        String key = (String) it.component1();
        Object value = it.component2();

        // 拼接为 "key=value"，例如 "123=abc"
        CharSequence result = key + "=" + value;
        PatchProxy.onMethodExit(ValmeDexPageJumper.class, "107");
        return result;
    }
}
