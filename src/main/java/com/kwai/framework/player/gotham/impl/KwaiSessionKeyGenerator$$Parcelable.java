/*
 * Wraps a KwaiSessionKeyGenerator so it can be written to and rebuilt from an Android Parcel,
 * carrying only its desId. Writing and reading share an identity scheme: each instance gets an
 * integer id from an IdentityCollection, and a repeat occurrence is written as that id alone. For
 * this reason, read must consume exactly the int sequence that write produced. CREATOR and
 * writeToParcel each start a fresh IdentityCollection for the top-level object.
 */
package com.kwai.framework.player.gotham.impl;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class KwaiSessionKeyGenerator$$Parcelable
        implements Parcelable, ParcelWrapper<com.kwai.framework.player.gotham.impl.KwaiSessionKeyGenerator> {

    public com.kwai.framework.player.gotham.impl.KwaiSessionKeyGenerator kwaiSessionKeyGenerator$$0;

    public static final Parcelable.Creator<KwaiSessionKeyGenerator$$Parcelable> CREATOR = new Parcelable.Creator<KwaiSessionKeyGenerator$$Parcelable>() {
        @Override
        public KwaiSessionKeyGenerator$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new KwaiSessionKeyGenerator$$Parcelable(read(parcel$$0, new IdentityCollection()));
        }

        @Override
        public KwaiSessionKeyGenerator$$Parcelable[] newArray(int size) {
            return new KwaiSessionKeyGenerator$$Parcelable[size];
        }
    };

    public KwaiSessionKeyGenerator$$Parcelable(com.kwai.framework.player.gotham.impl.KwaiSessionKeyGenerator kwaiSessionKeyGenerator$$2) {
        kwaiSessionKeyGenerator$$0 = kwaiSessionKeyGenerator$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(kwaiSessionKeyGenerator$$0, parcel$$0, flags, new IdentityCollection());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public com.kwai.framework.player.gotham.impl.KwaiSessionKeyGenerator getParcel() {
        return kwaiSessionKeyGenerator$$0;
    }

    public static void write(com.kwai.framework.player.gotham.impl.KwaiSessionKeyGenerator kwaiSessionKeyGenerator$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$0) {
        // A key of -1 means this instance has not been written yet in this pass. An instance that
        // is already known is emitted as its id only, with no field data.
        int identity$$0 = identityMap$$0.getKey(kwaiSessionKeyGenerator$$1);
        if (identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(kwaiSessionKeyGenerator$$1));
            // desId is fetched by reflection and written as a second int, right after the newly
            // assigned id.
            parcel$$1.writeInt(InjectionUtil.getField(java.lang.Integer.TYPE, KwaiSessionKeyGenerator.class, kwaiSessionKeyGenerator$$1, "desId"));
        }
    }

    public static KwaiSessionKeyGenerator read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        // An id that is already known returns the instance built earlier. A reserved id means that
        // instance is still being constructed, which this code reports as an instance loop.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
              throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (KwaiSessionKeyGenerator) identityMap$$1.get(identity$$1);
        }

        // The slot is reserved before building, so a nested reference to the same object can be
        // detected. Both the reserved index and the id from the parcel then map to the new
        // instance.
        int index$$0 = identityMap$$1.reserve();
        int desId = parcel$$2.readInt();
        com.kwai.framework.player.gotham.impl.KwaiSessionKeyGenerator kwaiSessionKeyGenerator$$3 = new com.kwai.framework.player.gotham.impl.KwaiSessionKeyGenerator(desId);
        identityMap$$1.put(index$$0, kwaiSessionKeyGenerator$$3);
        identityMap$$1.put(identity$$1, kwaiSessionKeyGenerator$$3);
        return kwaiSessionKeyGenerator$$3;
    }
}
