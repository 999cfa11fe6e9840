package app.pay.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * The page's contract call: which provider to sign with, its config, and the contract type.
 */
public class ContractParams implements Serializable {
    @SerializedName("provider")
    public String mProvider;

    @SerializedName("providerConfig")
    public String mProviderConfig;

    @SerializedName("type")
    public String mType;
}
