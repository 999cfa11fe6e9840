package app.pay.params;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * How many coins to deposit (zero or less is refused) and the extra params passed on to the pay
 * plugin.
 */
public class KsCoinDepositParams implements Serializable {
    @SerializedName("ksCoin")
    public long mKsCoin;

    @SerializedName("extraParams")
    public String mExtraParams;
}
