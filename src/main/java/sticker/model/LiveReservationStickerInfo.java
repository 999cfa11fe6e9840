/*
 * Live reservation sticker model on top of BaseStickerInfo, holding a reservation id, date and
 * time texts, a subscribe status, an expired flag and a button action URL, all read and written
 * through plain getters and setters.
 */
package sticker.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class LiveReservationStickerInfo extends BaseStickerInfo {
    @Nullable
    public final String getButtonActionUrl() {
        return this.buttonActionUrl;
    }

    @Nullable
    public final String getDateText() {
        return this.dateText;
    }

    public final int getLiveSubscribeStatus() {
        return this.liveSubscribeStatus;
    }

    @Nullable
    public final String getServiceId() {
        return this.serviceId;
    }

    @Nullable
    public final String getTimeText() {
        return this.timeText;
    }

    public final boolean isLiveExpired() {
        return this.isLiveExpired;
    }

    public final void setButtonActionUrl(@Nullable String buttonActionUrl) {
        this.buttonActionUrl = buttonActionUrl;
    }

    public final void setDateText(@Nullable String dateText) {
        this.dateText = dateText;
    }

    public final void setLiveExpired(boolean isLiveExpired) {
        this.isLiveExpired = isLiveExpired;
    }

    public final void setLiveSubscribeStatus(int liveSubscribeStatus) {
        this.liveSubscribeStatus = liveSubscribeStatus;
    }

    public final void setServiceId(@Nullable String serviceId) {
        this.serviceId = serviceId;
    }

    public final void setTimeText(@Nullable String timeText) {
        this.timeText = timeText;
    }

    public static final long serialVersionUID = 1L;

    @NotNull
    public static final Companion Companion = new Companion();

    /**
     * Stored as serviceId but read from and written to JSON as "reservationId".
     */
    @SerializedName("reservationId")
    @Nullable
    public String serviceId;

    @SerializedName("dateText")
    @Nullable
    public String dateText;

    @SerializedName("timeText")
    @Nullable
    public String timeText;

    /**
     * Starts at -1, and because Gson builds this class through its no-argument constructor, -1
     * stays when the JSON has no liveSubscribeStatus member. It has no SerializedName, so the
     * field name itself is used.
     */
    public int liveSubscribeStatus = -1;

    /**
     * A false value is left out by toJson, since the writer in BaseStickerInfo turns false into
     * null.
     */
    public boolean isLiveExpired;

    @Nullable
    public String buttonActionUrl;

    public static final class Companion {
        public Companion() {}
    }
}
