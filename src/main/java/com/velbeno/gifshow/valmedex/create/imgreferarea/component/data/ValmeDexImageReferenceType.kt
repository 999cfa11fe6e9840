package com.velbeno.gifshow.valmedex.create.imgreferarea.component.data

/**
 * What a reference image stands for in a generation. value is the string sent to the server;
 * an empty value counts as SMART.
 */
enum class ValmeDexImageReferenceType(val value: String) {
    SMART("smart"),
    SUBJECT("subject"),
    FACE("face"),
    CLOTH("cloth"),
    CUSTOM("custom");

    companion object {
        /** The type with this value; SMART for an empty or unknown one. */
        @JvmStatic
        fun fromValue(value: String?): ValmeDexImageReferenceType = values().firstOrNull { it.value == value } ?: SMART

        /** The label the reference panel shows for the type. */
        @JvmStatic
        fun getDisplayName(type: ValmeDexImageReferenceType): String = when (type) {
            SMART -> "Smart"
            SUBJECT -> "Subject"
            FACE -> "Face"
            CLOTH -> "Clothing"
            CUSTOM -> "Custom"
        }
    }
}
