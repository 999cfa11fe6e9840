/*
 * Gson target for provider, method, providerConfig and callback strings, each left null when its
 * JSON key is absent.
 */
package app.jsbridge.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ProviderConfigParams implements Serializable {

    public static final long serialVersionUID = 2602409316753654290L;

    @SerializedName("provider")
    public String mProvider;

    @SerializedName("method")
    public String mMethod;

    @SerializedName("providerConfig")
    public String mProviderConfig;

    @SerializedName("callback")
    public String mCallback;
}
