/*
 * Combines the doodle and mask upload responses into a Triple. Its first two slots are the local
 * files captured at construction and its third is a Pair of the two responses, so the success
 * consumer can both read the URLs and delete the files.
 */
package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;

import valmedex.model.UploadFileData;

import kotlin.Triple;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class DoodleUploadZipper<T1, T2, R> implements io.reactivex.functions.BiFunction {

    /**
     * Kept only so the files travel with the responses to the consumer.
     */
    public final File doodleFile;
    public final File maskFile;

    @Override
    public Object apply(Object obj, Object obj2) {
        Object alias = PatchProxy.applyTwoRefs((UploadFileData) obj, (UploadFileData) obj2, this, DoodleUploadZipper.class, "1");
        if (alias != PatchProxyResult.class) {
            return (Triple) alias;
        }
        Intrinsics.checkNotNullParameter((UploadFileData) obj, "doodleResponse");
        Intrinsics.checkNotNullParameter((UploadFileData) obj2, "maskResponse");
        return new Triple<>(this.doodleFile, this.maskFile, new Pair<>((UploadFileData) obj, (UploadFileData) obj2));
    }

    public DoodleUploadZipper(File file, File file2) {
        this.doodleFile = file;
        this.maskFile = file2;
    }
}
