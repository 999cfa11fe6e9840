package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import java.io.File;

import mh2.t_2;
import mh2.w_2;

import ph2.o_2;

import zh2.m0_2;

import zi2.l0_2;

/**
 * Splits the file pair into doodle and mask. It starts one upload per file and combines both
 * responses with the original files through DoodleUploadZipper. The first upload must stay the
 * doodle, because the success consumer reads results positionally.
 */
public final class DoodleUploadMapper<T, R> implements o_2 {

    public static final DoodleUploadMapper INSTANCE = new DoodleUploadMapper<>();

    @Override
    public Object apply(Object obj) {
        Object alias = PatchProxy.applyOneRefs((m0_2) obj, this, DoodleUploadMapper.class, "1");
        if (alias != PatchProxyResult.class) {
            return (w_2) alias;
        }
        l0_2.p((m0_2) obj, "<destruct>");
        Object component1 = ((m0_2) obj).component1();
        l0_2.o(component1, "component1(...)");
        File file = (File) component1;
        Object component2 = ((m0_2) obj).component2();
        l0_2.o(component2, "component2(...)");
        File file2 = (File) component2;
        ValmeDexUploadFileUtil valmeDexUploadFileUtil = ValmeDexUploadFileUtil.INSTANCE;
        String absolutePath = file.getAbsolutePath();
        l0_2.o(absolutePath, "getAbsolutePath(...)");
        t_2 doodleUpload = ValmeDexUploadFileUtil.uploadFileWithDefaults(valmeDexUploadFileUtil, absolutePath, "mask", null, 4, null);
        String absolutePath2 = file2.getAbsolutePath();
        l0_2.o(absolutePath2, "getAbsolutePath(...)");
        return t_2.zip(doodleUpload, ValmeDexUploadFileUtil.uploadFileWithDefaults(valmeDexUploadFileUtil, absolutePath2, "mask", null, 4, null), new DoodleUploadZipper(file, file2));
    }
}
