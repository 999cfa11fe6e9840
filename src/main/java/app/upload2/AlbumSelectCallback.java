/*
 * Handles the outcome of an album pick for SourceSelectViewModel, and only the first selected path
 * is used. When uploadOnSelect is false, the path is dispatched as an AlbumItem action. Otherwise
 * the file is uploaded off the main thread while an optional progress fragment is shown.
 * UploadSuccessConsumer and UploadErrorConsumer share one progress reference, so whichever runs
 * can close the fragment and dispatch Uploading(false). Errors reported by the picker are accepted
 * and ignored.
 */
package app.upload2;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.insets.NavigationBarHelper;

import kotlin.collections.ArraysKt;

import com.quararo.post.bridge.SelectVideoFun;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumSelectCallback implements SelectVideoFun.SelectCallback {
    public final SourceSelectViewModel viewModel;

    public AlbumSelectCallback(SourceSelectViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // com.quararo.post.bridge.SelectVideoFun.SelectCallback
    public void onError(@NotNull Exception e) {
        // When PatchProxy reports that it handled the call, the whole body is skipped, including
        // the null check.
        if (PatchProxy.applyVoidOneRefs(e, this, AlbumSelectCallback.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override // com.quararo.post.bridge.SelectVideoFun.SelectCallback
    public void onSelected(@NotNull String[] list) {
        if (PatchProxy.applyVoidOneRefs(list, this, AlbumSelectCallback.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty array gives null, so nothing is dispatched or uploaded.
        String path = ArraysKt.firstOrNull(list);
        if (path != null) {
            SourceSelectViewModel viewModel = this.viewModel;
            if (!viewModel.uploadOnSelect) {
                viewModel.dispatchIntent(new SourceSelectViewModel.ViewAction.AlbumItem(path));
            } else if (!PatchProxy.applyVoidOneRefs(path, viewModel, SourceSelectViewModel.class, "8")) {
                Activity activity = viewModel.getActivity();
                FragmentActivity fragmentActivity;
                // The progress fragment needs a FragmentActivity. A null activity or another
                // activity type means no upload starts and no Uploading action is sent.
                if (activity instanceof FragmentActivity) {
                    fragmentActivity = (FragmentActivity) activity;
                } else {
                    fragmentActivity = null;
                }
                if (fragmentActivity != null) {
                    // Left null when showProgress is false; both consumers check for null before
                    // dismissing.
                    Ref.ObjectRef progressRef = new Ref.ObjectRef<>();
                    if (viewModel.showProgress) {
                        progressRef.element = NavigationBarHelper.INSTANCE.showProgressFragment(fragmentActivity, "");
                    }
                    viewModel.dispatchIntent(new SourceSelectViewModel.ViewAction.Uploading(true));
                    // The request runs on the io scheduler, and its result is observed on the main
                    // thread, where the consumers update UI state.
                    io.reactivex.disposables.Disposable disposable = ValmeDexUploadFileUtil.INSTANCE.uploadFileForTokenData(path)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new UploadSuccessConsumer(viewModel, progressRef),
                                    new UploadErrorConsumer(progressRef, viewModel));
                    Intrinsics.checkNotNull(disposable);
                    viewModel.addDisposable(disposable);
                }
            }
        }
    }
}
