/*
 * RxJava mapping function that turns a local audio file path into the Observable of its upload,
 * tagged with the lip-sync business type.
 */
package app.valmedex.zenrevel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import io.reactivex.functions.Function;

import io.reactivex.Observable;

public final class AudioPathMapper<T, R> implements Function {

    /**
     * Stateless shared instance, used by the flatMap in AudioSelectCallback.
     */
    public static final AudioPathMapper INSTANCE = new AudioPathMapper();

    @Override
    public Object apply(Object obj) {
        String audioPath = (String) obj;
        Object applyOneRefs = PatchProxy.applyOneRefs(audioPath, this, AudioPathMapper.class, "1");
        // A patch result other than the PatchProxyResult sentinel replaces the upload Observable.
        return applyOneRefs != PatchProxyResult.class ? (Observable) applyOneRefs : ValmeDexUploadFileUtil.uploadFileWithType$default(ValmeDexUploadFileUtil.INSTANCE, audioPath, ZenreVelConstants.UPLOAD_BIZ_TYPE, null, 4, null);
    }
}
