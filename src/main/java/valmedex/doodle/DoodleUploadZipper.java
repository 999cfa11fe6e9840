package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import valmedex.model.UploadFileData;

import zh2.g1_2;
import zh2.m0_2;

import zi2.l0_2;

/**
 * Carries the local files along with both upload responses. The success consumer needs the URLs
 * and the files to delete. The doodle response comes first, the mask second.
 */
public final class DoodleUploadZipper<T1, T2, R> implements ph2.c_2 {

    public final File doodleFile;
    public final File maskFile;

    @Override
    public Object apply(Object obj, Object obj2) {
        Object alias = PatchProxy.applyTwoRefs((UploadFileData) obj, (UploadFileData) obj2, this, DoodleUploadZipper.class, "1");
        if (alias != PatchProxyResult.class) {
            return (g1_2) alias;
        }
        l0_2.p((UploadFileData) obj, "doodleResponse");
        l0_2.p((UploadFileData) obj2, "maskResponse");
        return new g1_2<>(this.doodleFile, this.maskFile, new m0_2<>((UploadFileData) obj, (UploadFileData) obj2));
    }

    public DoodleUploadZipper(File file, File file2) {
        this.doodleFile = file;
        this.maskFile = file2;
    }
}
