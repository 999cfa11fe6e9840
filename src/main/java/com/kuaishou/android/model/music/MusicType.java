package com.kuaishou.android.model.music;

/**
 * The kind of a piece of music, with the number it is sent as (mValue).
 */
public enum MusicType {
    UNKNOWN(0);

    public final int mValue;

    MusicType(int value) {
        mValue = value;
    }
}
