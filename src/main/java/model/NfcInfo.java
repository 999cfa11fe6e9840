package model;

import jsbridge.BridgeResult;

/** Whether the device has NFC and whether it is on. */
public class NfcInfo extends BridgeResult {
    @com.google.gson.annotations.SerializedName("available")
    public boolean available;
    @com.google.gson.annotations.SerializedName("enable")
    public boolean enable;

    public NfcInfo() {
        this.mResult = 1;
    }
}
