package app.perf.phonelevel;

import java.io.Serializable;

import qj.c_2;

/**
 * Keep serialVersionUID fixed so stored copies of this record still deserialize.
 */
public class PhoneLevelInfo implements Serializable {
    public static final long serialVersionUID = -8923420017417958851L;

    @c_2("phone_level")
    public PhoneLevelPerf mPhoneLevel;

}
