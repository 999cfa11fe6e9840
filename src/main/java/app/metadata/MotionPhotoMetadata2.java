/*
 * Immutable media3 metadata entry holding the start positions and sizes of a motion photo's still
 * photo and video parts, plus the photo's presentation timestamp in microseconds. It goes through
 * a Parcel by writing and reading its five longs in one fixed order. equals and hashCode use all
 * five fields, so two entries with the same values compare equal and hash alike.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.Metadata;

import com.google.common.primitives.Longs;

public final class MotionPhotoMetadata2 implements Metadata.Entry, Parcelable {
    /**
     * Parcel uses this to rebuild entries; it hands the Parcel to the reading constructor.
     */
    public static final Parcelable.Creator<MotionPhotoMetadata2> CREATOR = new Parcelable.Creator<MotionPhotoMetadata2>() {
        @Override
        public MotionPhotoMetadata2 createFromParcel(Parcel in) {
            return new MotionPhotoMetadata2(in);
        }

        @Override
        public MotionPhotoMetadata2[] newArray(int size) {
            return new MotionPhotoMetadata2[size];
        }
    };
    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    /**
     * The argument order is photo start, photo size, photo timestamp, video start, video size,
     * which differs from the field declaration order; values are stored without checks.
     */
    public MotionPhotoMetadata2(long photoStartPosition, long photoSize, long photoPresentationTimestampUs, long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    /**
     * Reads in the same order that writeToParcel writes; changing one order without the other
     * shifts every later field into the wrong slot.
     */
    public MotionPhotoMetadata2(Parcel in) {
        this.photoStartPosition = in.readLong();
        this.photoSize = in.readLong();
        this.photoPresentationTimestampUs = in.readLong();
        this.videoStartPosition = in.readLong();
        this.videoSize = in.readLong();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is used rather than instanceof, so an object of any other class
        // never compares equal.
        if (obj == null || MotionPhotoMetadata2.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata2 other = (MotionPhotoMetadata2) obj;
        if (this.photoStartPosition == other.photoStartPosition && this.photoSize == other.photoSize && this.photoPresentationTimestampUs == other.photoPresentationTimestampUs && this.videoStartPosition == other.videoStartPosition && this.videoSize == other.videoSize) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts from 527 (17 × 31), then for each field multiplies by 31 and adds Longs.hashCode,
        // in the same field order that equals checks.
        return ((((((((527 + Longs.hashCode(this.photoStartPosition)) * 31) + Longs.hashCode(this.photoSize)) * 31) + Longs.hashCode(this.photoPresentationTimestampUs)) * 31) + Longs.hashCode(this.videoStartPosition)) * 31) + Longs.hashCode(this.videoSize);
    }

    @Override
    public String toString() {
        return "Motion photo metadata: photoStartPosition=" + this.photoStartPosition + ", photoSize=" + this.photoSize + ", photoPresentationTimestampUs=" + this.photoPresentationTimestampUs + ", videoStartPosition=" + this.videoStartPosition + ", videoSize=" + this.videoSize;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.photoStartPosition);
        dest.writeLong(this.photoSize);
        dest.writeLong(this.photoPresentationTimestampUs);
        dest.writeLong(this.videoStartPosition);
        dest.writeLong(this.videoSize);
    }
}
