package com.kwai.video.clipkit.frameextraction.coverreco;

import java.io.Serializable;

import rj.c_2;

/**
 * Response holding a single index, annotated with the key "index".
 */
public class FEXCoverRecoResponse implements Serializable {

    @c_2("index")
    public int index;
}
