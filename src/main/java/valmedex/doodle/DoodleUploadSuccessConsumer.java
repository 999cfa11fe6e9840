/*
 * Final step after both uploads succeed. It unpacks the Triple of doodle file, mask file and the
 * pair of upload responses, stores the two returned URLs in the owner's resultData, deletes both
 * local files, resets loading and closes the page with finishPage(false, true).
 */
package valmedex.doodle;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.omni.doodle.ValmeDexOmniDoodleImageViewModel;

import java.io.File;

import valmedex.model.UploadFileData;

import kotlin.Triple;
import kotlin.Pair;

public final class DoodleUploadSuccessConsumer<T> implements io.reactivex.functions.Consumer {

    public final ValmeDexOmniDoodleImageViewModel owner;

    @Override
    public void accept(Object obj) {
        if (PatchProxy.applyVoidOneRefs((Triple) obj, this, DoodleUploadSuccessConsumer.class, "1")) {
            return;
        }
        File file = (File) ((Triple) obj).component1();
        File file2 = (File) ((Triple) obj).component2();
        Pair pair = (Pair) ((Triple) obj).component3();
        UploadFileData uploadFileData = (UploadFileData) pair.getFirst();
        UploadFileData uploadFileData2 = (UploadFileData) pair.getSecond();
        ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel = this.owner;
        // The first response belongs to the doodle image and the second to the mask, which is the
        // order in which DoodleUploadZipper builds the Pair.
        valmeDexOmniDoodleImageViewModel.resultData.setDoodledImageUrl(uploadFileData.getUrl());
        valmeDexOmniDoodleImageViewModel.resultData.setMaskImageUrl(uploadFileData2.getUrl());
        file.delete();
        file2.delete();
        valmeDexOmniDoodleImageViewModel.resetLoading();
        valmeDexOmniDoodleImageViewModel.finishPage(false, true);
    }

    public DoodleUploadSuccessConsumer(ValmeDexOmniDoodleImageViewModel valmeDexOmniDoodleImageViewModel) {
        this.owner = valmeDexOmniDoodleImageViewModel;
    }
}
