/*
 * Holds the edit state for one reference image page: whether the doodle layer is shown, the
 * current edit type (starting at free drawing) and an uploading flag, each as an observable value.
 * After a history change, refreshHistoryStatus dispatches undo and redo availability intents.
 * uploadMaskImage suspends a coroutine while the page exports its mask to a file, uploads it and
 * returns the URL. The item, position and intent dispatching come from the view-pager item base
 * class.
 */
package app.valmedex.refer;

import android.app.Application;
import android.os.Environment;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ValmeDexReferImageEditType;
import com.velbeno.gifshow.valmedex.view.ValmeDexCustomDoodleImageView;

import app.valmedex.refer2.ReferImageItem;
import app.viewpage.ValmeDexViewPage2ItemViewModel;

import java.io.File;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.context.AppContextHolder;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlinx.coroutines.CancellableContinuationImpl;
import observable.ObservableValue;

@SourceDebugExtension("SMAP\nValmeDexReferImageEditItemModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexReferImageEditItemModel.kt\ncom/velbeno/gifshow/valmedex/create/imgreferarea/component/ValmeDexReferImageEditItemModel\n+ 2 CancellableContinuation.kt\nkotlinx/coroutines/CancellableContinuationKt\n*L\n1#1,230:1\n351#2,11:231\n*S KotlinDebug\n*F\n+ 1 ValmeDexReferImageEditItemModel.kt\ncom/velbeno/gifshow/valmedex/create/imgreferarea/component/ValmeDexReferImageEditItemModel\n*L\n202#1:231,11\n*E\n")
public final class ReferImageEditItemModel extends ValmeDexViewPage2ItemViewModel<ReferImageItem> {

    @NotNull
    public ObservableValue<Boolean> doodleVisible;

    @NotNull
    public ObservableValue<ValmeDexReferImageEditType> editType;

    @NotNull
    public ObservableValue<Boolean> uploading;

    // Undo is enabled only while the history holds more than this many entries.
    public int baseHistorySize;

    @NotNull
    public final ObservableValue<ValmeDexReferImageEditType> getEditType() {
        return this.editType;
    }

    @NotNull
    public final ObservableValue<Boolean> getDoodleVisible() {
        return this.doodleVisible;
    }

    @NotNull
    public final ObservableValue<Boolean> getUploading() {
        return this.uploading;
    }

    public ReferImageEditItemModel() {
        if (PatchProxy.applyVoid(this, ReferImageEditItemModel.class, "1")) {
            return;
        }
        // One FALSE instance seeds both the doodle-visible and uploading flags.
        Boolean initial;
        this.doodleVisible = new ObservableValue<>(initial = Boolean.FALSE);
        this.editType = new ObservableValue<>(ValmeDexReferImageEditType.FREE_DRAW);
        this.uploading = new ObservableValue<>(initial);
        // With a base of 1, a single history entry leaves undo disabled and a second entry enables
        // it.
        this.baseHistorySize = 1;
        // Registers HistoryStatusChange as an intent type of this model; it is the type
        // refreshHistoryStatus dispatches.
        registerIntentType(HistoryStatusChange.class);
    }

    public final void refreshHistoryStatus() {
        if (PatchProxy.applyVoid(this, ReferImageEditItemModel.class, "5")) {
            return;
        }
        // Without an item nothing is dispatched; with one, each intent is sent only when the
        // current type has a list in the matching history map.
        ReferImageItem referImageItem = getItem();
        if (referImageItem != null) {
            LinkedList<List<ValmeDexCustomDoodleImageView.Mask>> linkedList = (LinkedList) referImageItem.getMaskHistory().get(referImageItem.getCurrentType());
            if (linkedList != null) {
                // For example, a list of size 3 with baseHistorySize 1 enables undo, while size 1
                // disables it.
                dispatchIntent(new HistoryStatusChange.UndoStatusChange(linkedList.size() > this.baseHistorySize));
            }
            Collection linkedList2 = (LinkedList) referImageItem.getSavedMaskHistory().get(referImageItem.getCurrentType());
            if (linkedList2 != null) {
                // Redo is enabled whenever at least one undone entry is saved for the current
                // type.
                dispatchIntent(new HistoryStatusChange.RedoStatusChange(!linkedList2.isEmpty()));
            }
        }
    }

    // Suspends until the exported mask image has been uploaded; resumes with its URL, or "" on failure.
    @Nullable
    public final Object uploadMaskImage(@NotNull String str, @NotNull Continuation<? super String> continuation) {
        Object objApplyTwoRefs = PatchProxy.applyTwoRefs(str, continuation, this, ReferImageEditItemModel.class, "14");
        if (objApplyTwoRefs != PatchProxyResult.class) {
            return objApplyTwoRefs;
        }
        // Wraps the caller's continuation in a cancellable one that the export callback and upload
        // consumers later resume.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellable.initCancellability();
        Application application = AppContextHolder.getApplication();
        File externalFilesDir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to the app cache directory when the external pictures directory is
        // unavailable.
        if (externalFilesDir == null) {
            externalFilesDir = application.getCacheDir();
        }
        // A random UUID gives each export its own file name, e.g.
        // valmedex_reference_image_mask_<uuid>.png.
        File file = new File(externalFilesDir, "valmedex_reference_image_mask_" + UUID.randomUUID() + ".png");
        int targetId = getPosition();
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        MaskUploadCallback callback = new MaskUploadCallback(cancellable, file);
        // The export intent is addressed to this page's position, and its callback receives the
        // export result and starts the upload.
        dispatchIntent(targetId, new ExportReferenceImage(absolutePath, str, callback));
        Object result = cancellable.getResult();
        // If the continuation has not resumed yet, the suspension marker is returned so the caller
        // suspends; otherwise the URL or empty string is returned directly.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }
}
