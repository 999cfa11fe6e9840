package span;

import android.os.Bundle;

import androidx.media3.common.util.Util;

public final class IntSpanRecord implements Bundleable {

    /**
     * flags is final while start and end can change after construction.
     */
    public final int flags;
    public int start;
    public int end;

    public static final String FIELD_START = Util.intToStringMaxRadix(0);
    public static final String FIELD_END = Util.intToStringMaxRadix(1);
    public static final String FIELD_FLAGS = Util.intToStringMaxRadix(2);

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(FIELD_START, this.start);
        bundle.putInt(FIELD_END, this.end);
        bundle.putInt(FIELD_FLAGS, this.flags);
        return bundle;
    }

    /**
     * Missing keys read as 0. The argument order of start, end, flags matches the constructor, and
     * the keys live in this record's own bundle.
     */
    public static IntSpanRecord fromBundle(Bundle bundle) {
        return new IntSpanRecord(bundle.getInt(FIELD_START), bundle.getInt(FIELD_END), bundle.getInt(FIELD_FLAGS));
    }



    public IntSpanRecord(int start, int end, int flags) {
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

}
