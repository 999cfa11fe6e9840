package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import zh2.m0_2;

import zi2.l0_2;

/**
 * Pairs the doodle file first and the mask file second. DoodleUploadMapper reads the pair in that
 * order.
 */
public final class DoodleMaskZipper<T1, T2, R> implements ph2.c_2 {

    public static final DoodleMaskZipper INSTANCE = new DoodleMaskZipper<>();

    @Override
    public Object apply(Object obj, Object obj2) {
        Object alias = PatchProxy.applyTwoRefs((File) obj, (File) obj2, this, DoodleMaskZipper.class, "1");
        if (alias != PatchProxyResult.class) {
            return (m0_2) alias;
        }
        l0_2.p((File) obj, "doodleFile");
        l0_2.p((File) obj2, "maskFile");
        return new m0_2<>((File) obj, (File) obj2);
    }
}
