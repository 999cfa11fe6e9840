/*
 * Subclasses Gson's TypeToken to keep List<String> at runtime, holding the KdsConfigSource given
 * at construction.
 */
package com.velbeno.resolvers;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kds.KdsConfigSource;

public class KwaiKdsResolver$1 extends TypeToken<List<String>> {

    public final KdsConfigSource source;

    public KwaiKdsResolver$1(KdsConfigSource source) {
        super();
        this.source = source;
    }

}
