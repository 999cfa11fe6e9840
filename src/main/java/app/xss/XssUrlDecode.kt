package app.xss

/**
 * Holds the URL text as it is decoded step by step, and the feature the last step matched.
 */
class XssUrlDecode {
    @JvmField var url: String? = null
    @JvmField var result: String? = null
}
