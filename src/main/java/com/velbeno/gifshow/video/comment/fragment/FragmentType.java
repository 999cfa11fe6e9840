package com.velbeno.gifshow.video.comment.fragment;

import java.io.Serializable;

/**
 * Which videos the comment video picker lists (the type its list asks the server for) and what its
 * empty state shows: an icon, a description and a smaller line.
 */
public final class FragmentType implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int type;
    private final int emptyIcon;
    private final int emptyDesc;
    private final int emptyMinor;

    public FragmentType(int type, int emptyIcon, int emptyDesc, int emptyMinor) {
        this.type = type;
        this.emptyIcon = emptyIcon;
        this.emptyDesc = emptyDesc;
        this.emptyMinor = emptyMinor;
    }

    public int getType() {
        return type;
    }

    public int getEmptyIcon() {
        return emptyIcon;
    }

    public int getEmptyDesc() {
        return emptyDesc;
    }

    public int getEmptyMinor() {
        return emptyMinor;
    }
}
