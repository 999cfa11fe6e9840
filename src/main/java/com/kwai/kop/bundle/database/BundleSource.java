package com.kwai.kop.bundle.database;

import ck.c_2;

public enum BundleSource {

    /**
     * The constant names differ from their annotation strings: REMOTE carries "air".
     */
    @c_2("preset")
    PRESET,

    @c_2("air")
    REMOTE
}
