/*
 * Builds the source-picker panel for SourceSelectViewModel and wires its three clickable views.
 * Cancel only hides the panel. The history view opens past works through ValmeDexPageJumper, using
 * ExportOptions built from the view model's type, duration and work-source settings. The album
 * view opens SelectVideoFun with a MediaSelectConfig and an AlbumSelectCallback, which feeds the
 * chosen path back into the same view model. After its action each view hides the panel, and
 * binding a model does nothing beyond a null check.
 */
package app.upload2;

import android.app.Activity;
import android.view.View;

import app.exception.AppContext;
import app.export.ExportOptions;
import app.bramevio.ValmeDexPageJumper;
import mediaconfig.MediaSelectConfig;

import kotlin.collections.CollectionsKt;

import com.quararo.post.bridge.SelectVideoFun;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SourceSelectComponent extends ValmeDexUiComponent {

    public SourceSelectComponent(@NotNull SourceSelectViewModel viewModel) {
        super(viewModel);
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public int getLayoutRes() {
        // layout resource
        return 2131558710;
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public void setupViews() {
        // A true PatchProxy result leaves all three click listeners unset.
        if (PatchProxy.applyVoid(this, SourceSelectComponent.class, "2")) {
            return;
        }
        // Cancel does nothing except hide the panel.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Each listener checks PatchProxy first; a true result skips both the action and
                // the hiding.
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                ((SourceSelectViewModel) SourceSelectComponent.this.getViewModel()).setVisible(false);
            }
        });
        findViewById(R.id.select_from_history).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                SourceSelectViewModel viewModel = (SourceSelectViewModel) SourceSelectComponent.this.getViewModel();
                Objects.requireNonNull(viewModel);
                // A true PatchProxy result skips opening history, but the panel is still hidden
                // after this block.
                if (!PatchProxy.applyVoid(viewModel, SourceSelectViewModel.class, "5")) {
                    Activity activity = viewModel.getActivity();
                    // With no activity the history screen does not open, yet the panel is still
                    // hidden below.
                    if (activity != null) {
                        ValmeDexPageJumper jumper = ValmeDexPageJumper.INSTANCE;
                        ExportOptions options = new ExportOptions();
                        // Scope stays video unless supportedTypes has exactly one entry equal to
                        // image; for example, ["video", "image"] keeps video. The size check runs
                        // first, so first() is never called on an empty list.
                        options.setScope("video");
                        if (viewModel.supportedTypes.size() == 1 && Intrinsics.areEqual(CollectionsKt.first(viewModel.supportedTypes), "image")) {
                            options.setScope("image");
                        }
                        // A null string from AppContext fails the check on the next line.
                        String title = AppContext.getString(2131825065);
                        Intrinsics.checkNotNullExpressionValue(title, "string(...)");
                        // The title is set only if PatchProxy does not handle the setter. The same
                        // guard wraps the two tip strings below.
                        if (!PatchProxy.applyVoidOneRefs(title, options, ExportOptions.class, "4")) {
                            Intrinsics.checkNotNullParameter(title, "<set-?>");
                            options.title = title;
                        }
                        // The default tags are work and asset. When allowWorkSource is false, the
                        // list is replaced by asset alone.
                        options.setTagList(CollectionsKt.arrayListOf(new String[]{"work", "asset"}));
                        if (!viewModel.allowWorkSource) {
                            options.setTagList(CollectionsKt.arrayListOf(new String[]{"asset"}));
                        }
                        options.pageIndex = viewModel.minimumDuration;
                        String minimumDurationTip = viewModel.minimumDurationTip;
                        if (!PatchProxy.applyVoidOneRefs(minimumDurationTip, options, ExportOptions.class, "5")) {
                            Intrinsics.checkNotNullParameter(minimumDurationTip, "<set-?>");
                            options.subtitle = minimumDurationTip;
                        }
                        options.durationMs = viewModel.maximumDuration;
                        String maximumDurationTip = viewModel.maximumDurationTip;
                        if (!PatchProxy.applyVoidOneRefs(maximumDurationTip, options, ExportOptions.class, "6")) {
                            Intrinsics.checkNotNullParameter(maximumDurationTip, "<set-?>");
                            options.source = maximumDurationTip;
                        }
                        Unit unit = Unit.INSTANCE;
                        jumper.openHistoryWorks(activity, options);
                    }
                }
                ((SourceSelectViewModel) SourceSelectComponent.this.getViewModel()).setVisible(false);
            }
        });
        findViewById(R.id.upload_from_album).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                SourceSelectViewModel viewModel = (SourceSelectViewModel) SourceSelectComponent.this.getViewModel();
                Objects.requireNonNull(viewModel);
                // Same guard as the history view: the album picker is skipped, but the panel still
                // hides.
                if (!PatchProxy.applyVoid(viewModel, SourceSelectViewModel.class, "9")) {
                    Activity activity = viewModel.getActivity();
                    if (activity != null) {
                        SelectVideoFun selectVideoFun = SelectVideoFun.INSTANCE;
                        MediaSelectConfig selectOptions = new MediaSelectConfig();
                        // Duration limits and their tips are copied from the view model unchanged.
                        selectOptions.minimumVideoAssetDuration = viewModel.minimumDuration;
                        selectOptions.minimumVideoAssetDurationTip = viewModel.minimumDurationTip;
                        selectOptions.maximumVideoAssetDuration = viewModel.maximumDuration;
                        selectOptions.maximumVideoAssetDurationTip = viewModel.maximumDurationTip;
                        // One entry equal to video gives video only. Any other single entry gives
                        // image only, so ["audio"] also means image. Two entries enable both. An
                        // empty or longer list leaves the MediaSelectConfig defaults untouched.
                        if (viewModel.supportedTypes.size() == 1) {
                            if (Intrinsics.areEqual(CollectionsKt.first(viewModel.supportedTypes), "video")) {
                                selectOptions.mSupportVideo = true;
                                selectOptions.mSupportImage = false;
                            } else {
                                selectOptions.mSupportVideo = false;
                                selectOptions.mSupportImage = true;
                            }
                        } else if (viewModel.supportedTypes.size() == 2) {
                            selectOptions.mSupportImage = true;
                            selectOptions.mSupportVideo = true;
                        }
                        Unit unit = Unit.INSTANCE;
                        // The AlbumSelectCallback receives the chosen paths and reports them back
                        // to this same view model.
                        SelectVideoFun.selectVideoFun$default(selectVideoFun, 1, activity, selectOptions,
                                new AlbumSelectCallback(viewModel), null, 16, null);
                    }
                }
                ((SourceSelectViewModel) SourceSelectComponent.this.getViewModel()).setVisible(false);
            }
        });
    }

    @Override // com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent
    public void onBindModel(FenmeRexModel model) {
        SourceSelectViewModel data = (SourceSelectViewModel) model;
        if (PatchProxy.applyVoidOneRefs(data, this, SourceSelectComponent.class, "1")) {
            return;
        }
        // Binding only null-checks the model; the views do not react to model state here.
        Intrinsics.checkNotNullParameter(data, "data");
    }
}
