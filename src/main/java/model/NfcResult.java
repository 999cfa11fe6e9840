package model;

import java.io.Serializable;

/**
 * The outcome of reading an identity card over NFC: progress state, error, request id, card type
 * and timings in milliseconds.
 */
public class NfcResult implements Serializable {
    public int progress;
    public int errorCode;
    public String errorMessage;
    public String reqId;
    public String nfcType;
    public int cost;
    public int scanCost;
}
