/*
 * Two bundle origins; Gson maps PRESET to "preset" and REMOTE to "air".
 */
package com.kwai.kop.bundle.database;

import com.google.gson.annotations.SerializedName;

public enum BundleSource {

    @SerializedName("preset")
    PRESET,

    @SerializedName("air")
    REMOTE
}
