/*
 * Serializable Gson model for one live reservation entry: its id, description text, and show and
 * red-dot flags read from same-named JSON keys.
 */
package app.live.reservation;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveReservationInfo implements Serializable {
    public static final long serialVersionUID = 3231183525057321069L;

    @SerializedName("reservationId")
    public String reservationId;

    @SerializedName("desc")
    public String desc;

    @SerializedName("canShow")
    public boolean canShow;

    @SerializedName("hasRedDot")
    public boolean hasRedDot;
}
