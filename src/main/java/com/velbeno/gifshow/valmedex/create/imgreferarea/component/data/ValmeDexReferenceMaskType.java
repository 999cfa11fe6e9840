/*
 * Kinds of reference mask, each carrying a lowercase string in value; the string for
 * FACE_WITH_HAIR is "with_hair", not its constant name.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea.component.data;

public enum ValmeDexReferenceMaskType {
    SUBJECT("subject"),
    ONLY_FACE("only_face"),
    FACE_WITH_HAIR("with_hair"),
    CLOTH("cloth");

    public final String value;

    ValmeDexReferenceMaskType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
