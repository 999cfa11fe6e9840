/*
 * Holds a nullable list position and a Rect, and round-trips both through a Parcel. The Parcel
 * constructor reads the fields in the same order writeToParcel writes them: the int first, then
 * the Rect.
 */
package app.anchor;

import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public class AnchorState implements Parcelable {

    public Integer position = 0;
    public Rect rect;

    public Rect getRect() {
        return rect;
    }

    public Integer getPosition() {
        return position;
    }

    public AnchorState() {
    }

    @Override
    public String toString() {
        return String.format(Locale.getDefault(), "AnchorState. Position = %d, Rect = %s", position, String.valueOf(rect));
    }

    public void setPosition(final Integer position) {
        this.position = position;
    }

    public AnchorState(Parcel in) {
        int tmpPosition = in.readInt();
        // -1 stands for null when the position is written, so a stored position of -1 also comes
        // back as null, while 0 or 5 come back unchanged.
        this.position = tmpPosition == -1 ? null : tmpPosition;
        // Must come after the int read so the reads match the write order.
        rect = in.readParcelable(AnchorState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0x0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position == null ? -1 : position);
        dest.writeParcelable(rect, 0x0);
    }

    public static final Creator<AnchorState> CREATOR = new Creator<AnchorState>() {
        @Override
        public AnchorState createFromParcel(Parcel in) {
            return new AnchorState(in);
        }

        @Override
        public AnchorState[] newArray(int size) {
            return new AnchorState[size];
        }
    };
}
