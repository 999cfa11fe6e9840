/*
 * Immutable holder of three boolean flags and a count that Android can pass through a Parcel.
 * writeToParcel and Creator must keep the same field order: flag1, count, flag2, flag3.
 */
package album2;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

@kotlinx.parcelize.Parcelize
public final class AlbumFlags implements Parcelable {
  @NotNull
  public static final Parcelable.Creator<AlbumFlags> CREATOR = new Creator();
  @NotNull
  public static final Companion Companion = new Companion();
  public final boolean flag1;
  public final int count;
  public final boolean flag2;
  public final boolean flag3;

  public AlbumFlags(Builder builder) {
    this(builder.flag1, builder.count, builder.flag2, builder.flag3);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel out, int flags) {
    // Booleans are written as 1 or 0, and createFromParcel treats any nonzero int as true.
    out.writeInt(this.flag1 ? 1 : 0);
    out.writeInt(this.count);
    out.writeInt(this.flag2 ? 1 : 0);
    out.writeInt(this.flag3 ? 1 : 0);
  }

  public static final class Builder {
    public boolean flag1;
    /**
     * This field is final at -1, so every AlbumFlags made from a Builder has count -1.
     */
    public final int count = -1;
    public boolean flag2;
    public boolean flag3;

    public Builder() {
    }
  }

  public AlbumFlags(boolean flag1, int count, boolean flag2, boolean flag3) {
    this.flag1 = flag1;
    this.count = count;
    this.flag2 = flag2;
    this.flag3 = flag3;
  }

  public static final class Companion {
    public Companion() {
    }
  }

  public static final class Creator implements Parcelable.Creator<AlbumFlags> {
    @Override
    public AlbumFlags createFromParcel(Parcel parcel) {
      // Java evaluates arguments left to right, so these four reads match the write order;
      // reordering them would swap fields.
      return new AlbumFlags(parcel.readInt() != 0, parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
    }

    @Override
    public AlbumFlags[] newArray(int size) {
      return new AlbumFlags[size];
    }
  }
}
