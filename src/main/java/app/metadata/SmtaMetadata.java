/*
 * Immutable media3 metadata entry carrying a capture frame rate and svcTemporalLayerCount. It is
 * parcelled as one float followed by one int, and equals and hashCode both use these two fields.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import com.google.common.primitives.Floats;

public final class SmtaMetadata implements Metadata.Entry, Parcelable {
    /**
     * Parcel uses this to rebuild entries; it hands the Parcel to the reading constructor.
     */
    public static final Parcelable.Creator<SmtaMetadata> CREATOR = new Parcelable.Creator<SmtaMetadata>() {
        @Override
        public SmtaMetadata createFromParcel(Parcel in) {
            return new SmtaMetadata(in);
        }

        @Override
        public SmtaMetadata[] newArray(int size) {
            return new SmtaMetadata[size];
        }
    };
    public final float captureFrameRate;
    public final int svcTemporalLayerCount;

    public SmtaMetadata(float captureFrameRate, int svcTemporalLayerCount) {
        this.captureFrameRate = captureFrameRate;
        this.svcTemporalLayerCount = svcTemporalLayerCount;
    }

    /**
     * Reads the float and then the int, the same order writeToParcel writes them; swapping either
     * side alone would misread both values.
     */
    public SmtaMetadata(Parcel in) {
        this.captureFrameRate = in.readFloat();
        this.svcTemporalLayerCount = in.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is used rather than instanceof, so an object of any other class
        // never compares equal.
        if (obj == null || SmtaMetadata.class != obj.getClass()) {
            return false;
        }
        SmtaMetadata other = (SmtaMetadata) obj;
        if (this.captureFrameRate == other.captureFrameRate && this.svcTemporalLayerCount == other.svcTemporalLayerCount) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Computes (527 + Floats.hashCode(captureFrameRate)) × 31 + svcTemporalLayerCount; for
        // example, a layer count of 1 adds 1 to the scaled frame-rate hash.
        return ((527 + Floats.hashCode(this.captureFrameRate)) * 31) + this.svcTemporalLayerCount;
    }

    @Override
    public String toString() {
        return "smta: captureFrameRate=" + this.captureFrameRate + ", svcTemporalLayerCount=" + this.svcTemporalLayerCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.captureFrameRate);
        dest.writeInt(this.svcTemporalLayerCount);
    }
}
