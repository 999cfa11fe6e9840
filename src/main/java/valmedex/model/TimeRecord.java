package valmedex.model;

import java.io.Serializable;

import qj.c_2;

/**
 * The field time is read from the "data" key and defaults to 0.
 */
public final class TimeRecord implements Serializable {
    @c_2("data")
    public long time;

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }


}
