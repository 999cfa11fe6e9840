/*
 * Turns a pair of local doodle and mask files into an upload stream. Each file's absolute path
 * goes to ValmeDexUploadFileUtil, and the two upload observables are zipped by a
 * DoodleUploadZipper that keeps the original files with both responses. Used as the flatMap step,
 * so each emitted pair starts one pair of uploads.
 */
package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import io.reactivex.functions.Function;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class DoodleUploadMapper<T, R> implements Function {

    public static final DoodleUploadMapper INSTANCE = new DoodleUploadMapper<>();

    @Override
    public Object apply(Object obj) {
        // A PatchProxy result other than PatchProxyResult.class is returned as the replacement
        // ObservableSource, and neither upload is started.
        Object alias = PatchProxy.applyOneRefs((Pair) obj, this, DoodleUploadMapper.class, "1");
        if (alias != PatchProxyResult.class) {
            return (ObservableSource) alias;
        }
        Intrinsics.checkNotNullParameter((Pair) obj, "<destruct>");
        Object component1 = ((Pair) obj).component1();
        Intrinsics.checkNotNullExpressionValue(component1, "component1(...)");
        File file = (File) component1;
        Object component2 = ((Pair) obj).component2();
        Intrinsics.checkNotNullExpressionValue(component2, "component2(...)");
        File file2 = (File) component2;
        ValmeDexUploadFileUtil valmeDexUploadFileUtil = ValmeDexUploadFileUtil.INSTANCE;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        Observable doodleUpload = ValmeDexUploadFileUtil.uploadFileWithType$default(valmeDexUploadFileUtil, absolutePath, "mask", null, 4, null);
        String absolutePath2 = file2.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
        // zip emits only after both uploads have produced a response; if either upload fails, the
        // zipped stream errors and reaches the error consumer.
        return Observable.zip(doodleUpload, ValmeDexUploadFileUtil.uploadFileWithType$default(valmeDexUploadFileUtil, absolutePath2, "mask", null, 4, null), new DoodleUploadZipper(file, file2));
    }
}
