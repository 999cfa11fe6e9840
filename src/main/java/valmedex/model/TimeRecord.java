/*
 * Holds one long value that Gson reads from the JSON key "data" into the field time.
 */
package valmedex.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class TimeRecord implements Serializable {
    @SerializedName("data")
    public long time;

    public final long getTime() {
        return this.time;
    }

    public final void setTime(long time) {
        this.time = time;
    }


}
