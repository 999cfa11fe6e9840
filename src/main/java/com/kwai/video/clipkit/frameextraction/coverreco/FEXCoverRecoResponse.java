/*
 * A Gson-mapped serializable response that carries one frame index from the JSON field "index".
 */
package com.kwai.video.clipkit.frameextraction.coverreco;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class FEXCoverRecoResponse implements Serializable {

    @SerializedName("index")
    public int index;
}
