package com.velbeno.gifshow.image.tools;

/** The sizes a user's head image (avatar) is loaded at, as the decoded width and height in pixels. */
public enum HeadImageSize {
    BIG(200);

    public final int size;

    HeadImageSize(int size) {
        this.size = size;
    }
}
