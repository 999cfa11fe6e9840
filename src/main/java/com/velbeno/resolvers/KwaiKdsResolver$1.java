package com.velbeno.resolvers;

import hk.a_2;

import java.util.List;

import kds.KdsConfigSource;

public class KwaiKdsResolver$1 extends a_2<List<String>> {

    /**
     * Final, so it is set once from the constructor argument.
     */
    public final KdsConfigSource source;

    public KwaiKdsResolver$1(KdsConfigSource source) {
        super();
        this.source = source;
    }

}
