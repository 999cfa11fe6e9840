/*
 * Gives each LoadType a small case number for switch statements: LOCAL_ONLY 1, LOCAL_FIRST 2,
 * REMOTE_FIRST 3, and 0 for any other constant.
 */
package app.bundle2;

import com.kwai.kxb.LoadType;

// Maps LoadType ordinals to switch case indices.
public final class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$com$kwai$kxb$LoadType = new int[LoadType.values().length];

    static {
        $SwitchMap$com$kwai$kxb$LoadType[LoadType.LOCAL_ONLY.ordinal()] = 1;
        $SwitchMap$com$kwai$kxb$LoadType[LoadType.LOCAL_FIRST.ordinal()] = 2;
        $SwitchMap$com$kwai$kxb$LoadType[LoadType.REMOTE_FIRST.ordinal()] = 3;
    }
}
