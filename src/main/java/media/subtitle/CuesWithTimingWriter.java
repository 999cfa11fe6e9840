/*
 * Serializes cues and a duration into bytes: each cue becomes a Bundle, the list goes under "c"
 * and the duration under "d", and the Parcel is marshalled; no start time is stored.
 */
package media.subtitle;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import androidx.media3.common.text.Cue;

public final class CuesWithTimingWriter {
  public byte[] toBytes(List<Cue> cues, long durationUs) {
    ArrayList cueBundles = androidx.media3.common.util.BundleCollectionUtil.toBundleArrayList(cues, Cue::toBundle);
    Bundle bundle = new Bundle();
    bundle.putParcelableArrayList("c", cueBundles);
    bundle.putLong("d", durationUs);
    Parcel parcel = Parcel.obtain();
    parcel.writeBundle(bundle);
    byte[] bytes = parcel.marshall();
    parcel.recycle();
    return bytes;
  }
}
