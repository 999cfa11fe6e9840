/*
 * Parceler wrapper that carries a KwaiBoardInfo across an Android Parcel. write and read walk the
 * same fields in the same order, and each object is prefixed by an int key from an
 * IdentityCollection. An instance seen twice in one parcel is therefore written once and then
 * referred to by key. createFromParcel and writeToParcel each start a fresh IdentityCollection, so
 * this sharing covers only one top-level call.
 */
package com.kwai.framework.preference.startup;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class KwaiBoardInfo$$Parcelable
  implements Parcelable, ParcelWrapper<KwaiBoardInfo>
{

  /**
   * The wrapped object, returned by getParcel and written by writeToParcel.
   */
  public KwaiBoardInfo kwaiBoardInfo$$0;

  public static final Creator<KwaiBoardInfo$$Parcelable> CREATOR = new Creator<KwaiBoardInfo$$Parcelable>() {


    @Override
    public KwaiBoardInfo$$Parcelable[] newArray(int size) {
      return new KwaiBoardInfo$$Parcelable[size];
    }

    @Override
    public KwaiBoardInfo$$Parcelable createFromParcel(Parcel parcel) {
      return new KwaiBoardInfo$$Parcelable(read(parcel, new IdentityCollection()));
    }
  };

  public KwaiBoardInfo$$Parcelable(KwaiBoardInfo kwaiBoardInfo$$2) {
    kwaiBoardInfo$$0 = kwaiBoardInfo$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(kwaiBoardInfo$$0, parcel, flags, new IdentityCollection());
  }

  public static void write(KwaiBoardInfo kwaiBoardInfo$$1, Parcel parcel, int flags, IdentityCollection identity) {
    // A key of -1 means the object has not been seen yet. Writing the same board twice with one
    // IdentityCollection emits a new key plus 13 fields the first time, and only the key the
    // second time.
    int identity$$0 = identity.getKey(kwaiBoardInfo$$1);
    if (identity$$0 != -1) {
      parcel.writeInt(identity$$0);
    } else {
      parcel.writeInt(identity.put(kwaiBoardInfo$$1));
      // This order must match read exactly, because Parcel values carry no names; moving a line on
      // only one side shifts every field after it. The transient fields mBannerShown, mTabShown
      // and mDefaultBannerRes are not written.
      parcel.writeLong(kwaiBoardInfo$$1.mBoardId);
      parcel.writeString(kwaiBoardInfo$$1.mEntrySource);
      parcel.writeString(kwaiBoardInfo$$1.mSubShareTitle);
      parcel.writeString(kwaiBoardInfo$$1.mFromPage);
      parcel.writeInt(kwaiBoardInfo$$1.mType);
      parcel.writeString(kwaiBoardInfo$$1.mShowType);
      parcel.writeString(kwaiBoardInfo$$1.mShareIconUrl);
      parcel.writeString(kwaiBoardInfo$$1.mBoardName);
      parcel.writeString(kwaiBoardInfo$$1.mDarkBackgroundUrl);
      parcel.writeString(kwaiBoardInfo$$1.mBannerIconUrl);
      parcel.writeString(kwaiBoardInfo$$1.mBannerLinkUrl);
      parcel.writeString(kwaiBoardInfo$$1.mShareTitle);
      parcel.writeString(kwaiBoardInfo$$1.mBackgroundUrl);
    }
  }

  public static KwaiBoardInfo read(Parcel parcel, IdentityCollection identity) {
    int identity$$1 = parcel.readInt();
    if (identity.containsKey(identity$$1)) {
      // A key that is known but still reserved signals an instance loop, and read refuses it with
      // ParcelerRuntimeException instead of returning a half-built object.
      if (identity.isReserved(identity$$1)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (KwaiBoardInfo) identity.get(identity$$1);
    }
    int identity$$2 = identity.reserve();
    KwaiBoardInfo kwaiBoardInfo$$3;
    // Built with the no-arg constructor, so the transient fields take their initial values:
    // mDefaultBannerRes is -1 and both shown flags are false.
    kwaiBoardInfo$$3 = new KwaiBoardInfo();
    // The new instance fills the reserved slot before any field is read.
    identity.put(identity$$2, kwaiBoardInfo$$3);
    kwaiBoardInfo$$3.mBoardId = parcel.readLong();
    kwaiBoardInfo$$3.mEntrySource = parcel.readString();
    kwaiBoardInfo$$3.mSubShareTitle = parcel.readString();
    kwaiBoardInfo$$3.mFromPage = parcel.readString();
    kwaiBoardInfo$$3.mType = parcel.readInt();
    kwaiBoardInfo$$3.mShowType = parcel.readString();
    kwaiBoardInfo$$3.mShareIconUrl = parcel.readString();
    kwaiBoardInfo$$3.mBoardName = parcel.readString();
    kwaiBoardInfo$$3.mDarkBackgroundUrl = parcel.readString();
    kwaiBoardInfo$$3.mBannerIconUrl = parcel.readString();
    kwaiBoardInfo$$3.mBannerLinkUrl = parcel.readString();
    kwaiBoardInfo$$3.mShareTitle = parcel.readString();
    kwaiBoardInfo$$3.mBackgroundUrl = parcel.readString();
    // The instance is also stored under the key read from the parcel, so a later record carrying
    // only that key returns this same instance.
    identity.put(identity$$1, kwaiBoardInfo$$3);
    return kwaiBoardInfo$$3;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public KwaiBoardInfo getParcel() {
    return kwaiBoardInfo$$0;
  }

}
