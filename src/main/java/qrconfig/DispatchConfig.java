package qrconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The QR code dispatch config ("QRScanDispatchConditionConfig" switch, default in the asset
 * default_resolver_config.json): the resolver items of the standard, custom and base levels.
 * An absent list stays empty.
 */
public class DispatchConfig {
    @SerializedName("standardResolverConfigs")
    public ResolverConfigItem[] mStandardResolverConfigs = new ResolverConfigItem[0];
    @SerializedName("customResolverConfigs")
    public ResolverConfigItem[] mCustomResolverConfigs = new ResolverConfigItem[0];
    @SerializedName("baseResolverConfigs")
    public ResolverConfigItem[] mBaseResolverConfigs = new ResolverConfigItem[0];
}
