/*
 * Success path of the export. It builds a VideoClipInfo from the response's normalized video and
 * cover, plus the editor's source url and cover, crop range, sound flag, duration and hint. It
 * returns this as "result_data" with RESULT_OK and finishes the activity. Missing strings fall
 * back to "", and a missing duration or work id falls back to 0. Loading is cleared on every path
 * where no patch takes over, including a response without data.
 */
package garvera;

import android.app.Activity;
import android.content.Intent;

import media.videoclip.VideoClipInfo;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.audio.GarveRaViewModel;

import java.util.Objects;

import kotlin.text.StringsKt;

import airesponse.MediaResponse;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ExportSuccessConsumer<T> implements Consumer<MediaResponse> {
    public final GarveRaViewModel editor;
    public final Activity activity;

    public ExportSuccessConsumer(GarveRaViewModel viewModel, Activity activity) {
        this.editor = viewModel;
        this.activity = activity;
    }

    @Override
    public final void accept(MediaResponse mediaResponse) {
        String clipUrl;
        String url;
        // a hotfix patch may take over this call
        if (!PatchProxy.applyVoidOneRefs(mediaResponse, this, ExportSuccessConsumer.class, "1")) {
            // With null data, nothing is returned to the caller and the activity stays open; only
            // loading is cleared below.
            MediaResponse.MediaResponseData data = mediaResponse.getData();
            if (data != null) {
                GarveRaViewModel viewModel = this.editor;
                Activity activity = this.activity;
                Objects.requireNonNull(viewModel);
                // The hook keyed "7" may take over building the result; loading is still cleared
                // afterwards.
                if (!PatchProxy.applyVoidTwoRefs(activity, data, viewModel, GarveRaViewModel.class, "7")) {
                    Intent intent = new Intent();
                    VideoClipInfo videoClipInfo = new VideoClipInfo();
                    MediaResponse.MediaResponseData.Res res = data.getRes();
                    // clipCover starts as "" and serves as the fallback for the clip url and the
                    // source url before it receives the normalized cover.
                    String clipCover = "";
                    if (res == null || (clipUrl = res.getNormalizedVideo()) == null) {
                        clipUrl = clipCover;
                    }
                    videoClipInfo.setClipUrl(clipUrl);
                    Pair<String, String> value = viewModel.playerModel.getVideoUrlAndCover().getValue();
                    if (value == null || (url = value.getFirst()) == null) {
                        url = clipCover;
                    }
                    videoClipInfo.setUrl(url);
                    Pair<String, String> coverResource = viewModel.playerModel.getVideoUrlAndCover().getValue();
                    String second = coverResource != null ? coverResource.getSecond() : null;
                    // A missing pair or a null second element gives an empty origin cover.
                    if (second == null) {
                        second = "";
                    }
                    // The cover's two integer arguments are passed as 0, here and for the clip
                    // cover.
                    videoClipInfo.setOriginVideoCover(new VideoClipInfo.Cover(second, 0, 0));
                    MediaResponse.MediaResponseData.Res clipRes = data.getRes();
                    if (clipRes != null) {
                        String normalizedVideoCover = clipRes.getNormalizedVideoCover();
                        if (normalizedVideoCover != null) {
                            clipCover = normalizedVideoCover;
                        }
                    }
                    videoClipInfo.setClipVideoCover(new VideoClipInfo.Cover(clipCover, 0, 0));
                    Pair<Long, Long> cropRange = viewModel.playerModel.getProgressRange().getValue();
                    // With no crop range set, clip start and end keep whatever VideoClipInfo
                    // starts with.
                    if (cropRange != null) {
                        videoClipInfo.setClipStart(cropRange.getFirst().longValue());
                        videoClipInfo.setClipEnd(cropRange.getSecond().longValue());
                    }
                    // originalSound is true only when soundOpen holds FALSE; TRUE and null both
                    // give false.
                    videoClipInfo.setOriginalSound(Intrinsics.areEqual(viewModel.playerModel.getSoundOpen().getValue(), Boolean.FALSE));
                    Long duration = viewModel.loadingModel.getDurationData().getValue();
                    videoClipInfo.setVideoDuration(duration != null ? duration.longValue() : 0);
                    // A numeric hint such as "42" gives fromWorkId 42; the empty hint set for
                    // uploads, or any non-numeric text, gives 0.
                    Long workId = StringsKt.toLongOrNull(viewModel.hint);
                    videoClipInfo.setFromWorkId(workId != null ? workId.longValue() : 0);
                    intent.putExtra("result_data", videoClipInfo);
                    // The result is set before finish so that it is delivered to the caller.
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
            }
            this.editor.setLoading(false);
        }
    }
}
