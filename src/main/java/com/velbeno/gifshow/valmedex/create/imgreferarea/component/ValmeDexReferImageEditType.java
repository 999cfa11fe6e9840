/*
 * The two editing actions for a reference image area: freehand drawing and erasing.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component;

public enum ValmeDexReferImageEditType {
    FREE_DRAW,
    ERASE
}
