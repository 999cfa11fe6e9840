/*
 * Parcelable holder for a signal's id, sender, payload, two flags and a priority. A Parcel is read
 * back in the order it was written, so writeToParcel and CREATOR.createFromParcel must keep the
 * same field order: signalId, senderId, payload, active, enabled, priority. Adding or moving a
 * field means changing both.
 */
package app.signal;

import android.os.Parcel;
import android.os.Parcelable;

public class SignalInfo implements Parcelable {
    public static final Creator<SignalInfo> CREATOR = new Creator() {
        public SignalInfo createFromParcel(Parcel parcel) {
            SignalInfo signalInfo = new SignalInfo();
            signalInfo.signalId = parcel.readString();
            signalInfo.senderId = parcel.readString();
            signalInfo.payload = parcel.readString();
            // Booleans travel as ints: true is written as 1, and any nonzero int reads back as
            // true, so enabled=false goes out as 0 and returns false.
            signalInfo.active = parcel.readInt() != 0;
            signalInfo.enabled = parcel.readInt() != 0;
            signalInfo.priority = parcel.readInt();
            return signalInfo;
        }

        public SignalInfo[] newArray(int size) {
            return new SignalInfo[size];
        }
    };
    public boolean active;
    public boolean enabled;
    public String payload;
    public int priority;
    public String senderId;
    public String signalId;

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public String getPayload() {
        return this.payload;
    }

    public String getSenderId() {
        return this.senderId;
    }

    public String getSignalId() {
        return this.signalId;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.signalId);
        parcel.writeString(this.senderId);
        parcel.writeString(this.payload);
        parcel.writeInt(this.active ? 1 : 0);
        parcel.writeInt(this.enabled ? 1 : 0);
        parcel.writeInt(this.priority);
    }
}
