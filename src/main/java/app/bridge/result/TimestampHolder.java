package app.bridge.result;

import java.io.Serializable;

import qj.c_2;

public class TimestampHolder implements Serializable {
    /**
     * A fixed serialVersionUID keeps stored instances readable after the class changes shape.
     */
    public static final long serialVersionUID = 28758734862781880L;
    @c_2("timestamp")
    public long mTimestamp;

    public TimestampHolder(long ts) {
        this.mTimestamp = ts;
    }
}
