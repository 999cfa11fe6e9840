package app.xss

/**
 * Result of an XSS check on a URL: whether it is intercepted, which feature matched and in which
 * encoding it was found.
 */
data class XssCheckInfo(
    @JvmField var isInterceptUrl: Boolean = false,
    @JvmField var featureId: String? = null,
    @JvmField var jsType: String? = null
)
