/*
 * Subclasses Gson's TypeToken to keep List<String> at runtime, and also stores the ParamsProvider
 * passed in.
 */
package com.velbeno.plugin.kwaitoken;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import tokenparams.ParamsProvider;

public class KwaiTokenParams$1 extends TypeToken<List<String>> {

    public final ParamsProvider provider;

    public KwaiTokenParams$1(ParamsProvider provider) {
        super();
        this.provider = provider;
    }

}
