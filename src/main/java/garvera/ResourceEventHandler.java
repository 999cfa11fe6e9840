/*
 * Applies the source picker's choice to the editor. A work item or an uploaded file resets the
 * editor state, then writes the video url and cover, the video size and the loading model's url.
 * It sets hint to the work id or to "". An uploading action passes its loading flag to
 * updateSheet, an album item changes nothing, and any other type throws. The url pair and hint set
 * here are read later when the export request and its result are built.
 */
package garvera;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;

import kotlin.NoWhenBranchMatchedException;

import app.valmedex.assets.AssetFile;

import app.upload2.SourceSelectViewModel;

import valmedex.model.VideoResource;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceEventHandler implements Function1<SourceSelectViewModel.ViewAction, Unit> {
    public final GarveRaViewModel editor;

    public ResourceEventHandler(GarveRaViewModel audioEditorViewModel) {
        this.editor = audioEditorViewModel;
    }

    @Override
    public final Unit invoke(SourceSelectViewModel.ViewAction viewAction) {
        // a hotfix patch may take over this call
        Object applyTwoRefsWithListener = PatchProxy.applyTwoRefsWithListener(this.editor, viewAction, null, GarveRaViewModel.class, "8");
        if (applyTwoRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyTwoRefsWithListener;
        }
        Intrinsics.checkNotNullParameter(viewAction, "it");
        // Album items skip every branch and return Unit with no state change.
        if (!(viewAction instanceof SourceSelectViewModel.ViewAction.AlbumItem)) {
            if (viewAction instanceof SourceSelectViewModel.ViewAction.WorkItem) {
                // The reset runs before the new source is written, and it runs even when the item
                // carries no resource.
                this.editor.resetState();
                SourceSelectViewModel.ViewAction.WorkItem workItem = (SourceSelectViewModel.ViewAction.WorkItem) viewAction;
                VideoResource resource = workItem.getItem().getResource();
                // Without a resource, only hint is updated after the reset, so the url pair, size
                // and loading url get no new values here.
                if (resource != null) {
                    this.editor.playerModel.getVideoUrlAndCover().setValue(new Pair<>(resource.getUrl(), resource.getCover()));
                    this.editor.playerModel.getVideoSize().setValue(new Pair<>(resource.getWidth(), resource.getHeight()));
                    this.editor.loadingModel.getVideoUrl().setValue(resource.getUrl());
                }
                // The work id is stored as text; export sends it with the video input and parses
                // it back into fromWorkId.
                this.editor.hint = String.valueOf(workItem.getItem().getWorkId());
            } else if (viewAction instanceof SourceSelectViewModel.ViewAction.UploadItem) {
                this.editor.resetState();
                SourceSelectViewModel.ViewAction.UploadItem uploadItem = (SourceSelectViewModel.ViewAction.UploadItem) viewAction;
                AssetFile assetFile = uploadItem.getItem().getResource();
                if (assetFile != null) {
                    MutableLiveData<Pair<String, String>> videoResource = this.editor.playerModel.getVideoUrlAndCover();
                    String assetUrl = assetFile.getResource();
                    AssetFile cover = uploadItem.getItem().getCover();
                    String coverUrl;
                    // A missing cover, or a cover with no resource path, becomes "", so in this
                    // branch the pair's second element is never null.
                    if (cover == null || (coverUrl = cover.getResource()) == null) {
                        coverUrl = "";
                    }
                    videoResource.setValue(new Pair<>(assetUrl, coverUrl));
                    this.editor.playerModel.getVideoSize().setValue(new Pair<>(assetFile.getWidth(), assetFile.getHeight()));
                    // The same path goes both into the player's url/cover pair and into the
                    // loading model.
                    this.editor.loadingModel.getVideoUrl().setValue(assetFile.getResource());
                }
                // Uploads clear hint, so the exported result's fromWorkId falls back to 0.
                this.editor.hint = "";
            } else if (viewAction instanceof SourceSelectViewModel.ViewAction.Uploading) {
                // No reset here; only the uploading flag is forwarded.
                this.editor.updateSheet(((SourceSelectViewModel.ViewAction.Uploading) viewAction).loading);
            } else {
                // Reached only for a view action subtype not matched above; the exit hook runs
                // before the throw so that entry and exit stay paired.
                NoWhenBranchMatchedException noWhenBranchMatchedException = new NoWhenBranchMatchedException();
                PatchProxy.onMethodExit(GarveRaViewModel.class, "8");
                throw noWhenBranchMatchedException;
            }
        }
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(GarveRaViewModel.class, "8");
        return unit;
    }
}
