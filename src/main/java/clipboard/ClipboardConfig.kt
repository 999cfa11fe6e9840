package clipboard

import com.kwai.sdk.switchconfig.SwitchConfigManager

/**
 * Switch-config values read by ClipboardUrlParser.
 */
object ClipboardConfig {
    /** Switch key holding a JSON map from URL host to social type, read once. */
    const val KEY_DOMAIN_TYPES = "clipboardSocialDomainTypes"

    /**
     * Reads the configured host-to-type map; null (no config) leaves the built-in domainTypes in
     * use.
     */
    @JvmField
    val domainTypesInitializer: () -> Map<String, Int>? = {
        SwitchConfigManager.getInstance().getObjectValue<Map<String, Int>?>(
            KEY_DOMAIN_TYPES,
            ClipboardUrlParser.DomainTypeMapToken().type,
            null
        )
    }
}
