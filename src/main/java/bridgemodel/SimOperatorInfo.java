package bridgemodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The carriers of the network and of the SIM (CMCC, CUCC, CTCC or UN_KNOW).
 */
public class SimOperatorInfo implements Serializable {
    @SerializedName("networkOperatorType")
    public String networkOperatorType;
    @SerializedName("simOperatorType")
    public String simOperatorType;
}
