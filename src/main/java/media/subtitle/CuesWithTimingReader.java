/*
 * Reverses CuesWithTimingWriter by unmarshalling the bytes into a Parcel and reading a Bundle. It
 * rebuilds the cues from the "c" list and the duration from "d", and attaches the start time the
 * caller supplies, because the bytes carry none.
 */
package media.subtitle;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

import androidx.media3.common.util.Assertions;

import androidx.media3.common.text.Cue;

public final class CuesWithTimingReader {
  public CuesWithTiming fromBytes(long startTimeUs, byte[] data, int offset, int length) {
    Parcel parcel = Parcel.obtain();
    parcel.unmarshall(data, offset, length);
    parcel.setDataPosition(0);
    Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
    parcel.recycle();
    ArrayList cueBundles = bundle.getParcelableArrayList("c");
    Assertions.checkNotNull(cueBundles);
    return new CuesWithTiming(androidx.media3.common.util.BundleCollectionUtil.fromBundleList(Cue::fromBundle, cueBundles), startTimeUs, bundle.getLong("d"));
  }
}
