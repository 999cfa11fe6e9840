package model;

import java.io.Serializable;

/** The device's biometric state when a check of the ticket ran in the mode. */
public class BiometricDeviceInfo implements Serializable {
    public final String ticket;
    public final int mode;
    public final int state;

    public BiometricDeviceInfo(String ticket, int mode, int state) {
        this.ticket = ticket;
        this.mode = mode;
        this.state = state;
    }
}
