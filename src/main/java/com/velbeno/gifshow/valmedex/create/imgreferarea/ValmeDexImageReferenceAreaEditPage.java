/*
 * Builds the reference area edit page on a FenmeRexPage. It mounts components over the view
 * model's sub-models at fixed view stubs, including a ViewPager2 whose pages are all
 * DoodleImageComponents over the shared mask repository. When an activity is present, it listens
 * for DialogResult outputs of the image select model and, on result code 0, shows a source picker
 * in a bottom sheet. After creation it reports the page show and passes a ReferenceImageList found
 * under "params" to initPageParams. Back presses ask the model to finish the page before the
 * default handling runs.
 */
package com.velbeno.gifshow.valmedex.create.imgreferarea;

import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.valmedex.dialog.ValmeDexBottomDialog;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.DoodleImageComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ImageReferenceComponent;
import com.velbeno.gifshow.valmedex.create.imgreferarea.component.ReferImageAreaComponent;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPageTitle;
import com.velbeno.widget.adpter.bottomSheet.BottomSheetBuilder;

import app.valmedex.component.FenmeRex;

import dialogresult.DialogResult;

import app.valmedex.refer.ReferImageEditItemComponent;

import java.io.Serializable;

import app.evmero.report.EvmeroLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.edit.state.ReferenceImageList;

import report.ReportPage;

import app.upload2.SourceSelectComponent;
import app.upload2.SourceSelectViewModel;
import app.upload2.TitleBarPresenter;

import valmedex.base.viewpage2.ValmeDexViewPage2Component;

import app.viewpage.ViewPageItemComponent;

/**
 * 参考区域编辑页面
 */
@Keep
public final class ValmeDexImageReferenceAreaEditPage extends FenmeRexPage<ValmeDexImageReferenceAreaViewModel> {
    /**
     * Creation arguments; onPageCreated reads the "params" entry from them.
     */
    @NotNull
    public final Bundle bundle;

    @NotNull
    public final Bundle getBundle() {
        return bundle;
    }

    public ValmeDexImageReferenceAreaEditPage(@NotNull LifecycleOwner lifecycleOwner, @NotNull Bundle bundle) {
        // The super call binds the page to its view model class. The null checks come after it
        // because Java requires the super call first.
        super(lifecycleOwner, ValmeDexImageReferenceAreaViewModel.class);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        this.bundle = bundle;
    }

    @Override
    public int layoutId() {
        return 2131558751;
    }

    @Nullable
    @Override
    public ReportPage buildReportPage() {
        // A non-sentinel PatchProxy result is returned as the report page instead of the event
        // created below.
        Object apply = PatchProxy.apply(this, ValmeDexImageReferenceAreaEditPage.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ReportPage) apply;
        }
        return EvmeroLogger.createEvent("KLAPP_SELECT_REFERENCE_AREA");
    }

    @Override
    public void buildPage(@NotNull final ValmeDexImageReferenceAreaViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexImageReferenceAreaEditPage.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        addComponent(new ValmeDexPageTitle(viewModel.toolbarComponent), R.id.valmedex_stub_page_tilte);// 标题
        addComponent(new ImageReferenceComponent(viewModel.getReferenceComponent()), R.id.valmedex_stub_bottom_select_area); // 底部选择区域
        addComponent(new ReferImageEditItemComponent(viewModel.getSelectModel()), R.id.valmedex_stub_item_select_indicator); // 选中指示器
        addComponent(new ReferImageAreaComponent(viewModel.maskComponent), R.id.valmedex_stub_bottom_edit_bar); //底部编辑面板
        addComponent(new TitleBarPresenter(viewModel.getStateModel()), R.id.valmedex_stub_video_uploading); // 遮罩层
        addComponent(new ValmeDexViewPage2Component<>(viewModel.getListModel(), new ValmeDexViewPage2Component.ItemFactory() {
            @Override
            public final ViewPageItemComponent<?, ?> createItem(int index) {
                // The index is not used: every page gets a new DoodleImageComponent over the same
                // mask repository, unless PatchProxy supplies the item.
                Object apply = PatchProxy.applyInt(getClass(), "1", this, index);
                if (apply != PatchProxyResult.class) {
                    return (ViewPageItemComponent<?, ?>) apply;
                }
                return new DoodleImageComponent(viewModel.getMaskRepository());
            }
        }), R.id.valmedex_stub_viewpage_list);  // viewpage容器

        // Without an activity, no result listener is registered, so the source picker cannot open
        // from this page.
        GifshowActivity activity = activity();
        if (activity != null) {
            ValmeDexBottomDialog.Companion companion = ValmeDexBottomDialog.Companion;
            FenmeRexModel model = viewModel.getImageSelectModel();
            // The select model starts hidden; the picker appears only through the dialog result
            // listener below.
            model.setVisible(false);
            Lifecycle lifecycle = activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "getLifecycle(...)");
            // Delivery is bound to the activity's Lifecycle rather than the page's LifecycleOwner.
            model.onOutActionWithLifecycle(lifecycle, DialogResult.class, new Function1() {
                @Override
                public Object invoke(Object obj) {
                    // getConstructor and newInstance throw checked reflection exceptions; the
                    // catch passes any Throwable on unwrapped.
                    try {
                        DialogResult dialogResult = (DialogResult) obj;
                        if (!PatchProxy.applyVoidOneRefsWithListener(dialogResult, this, getClass(), "1")) {
                            Intrinsics.checkNotNullParameter(dialogResult, "it");
                            // Only result code 0 opens the picker; any other code just returns
                            // Unit.
                            if (dialogResult.getResultCode() == 0) {
                                // 创建选择组件并以底部弹窗展示
                                FenmeRex fenmeRex = (FenmeRex) SourceSelectComponent.class
                                        .getConstructor(SourceSelectViewModel.class).newInstance(model);
                                // The reflectively built component is wrapped in a
                                // ValmeDexBottomDialog and shown through a bottom sheet tied to
                                // the activity.
                                BottomSheetBuilder bottomSheetBuilder = new BottomSheetBuilder(activity);
                                Intrinsics.checkNotNull(fenmeRex);
                                bottomSheetBuilder.setContent(new ValmeDexBottomDialog(activity, fenmeRex));
                                bottomSheetBuilder.build().show();
                            }
                            // onMethodExit runs only when PatchProxy did not take over, while Unit
                            // is returned in both cases.
                            PatchProxy.onMethodExit(getClass(), "1");
                        }
                        return Unit.INSTANCE;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            });
        }
    }

    @Override
    public void onPageCreated(@NotNull ValmeDexImageReferenceAreaViewModel viewModel) {
        if (PatchProxy.applyVoidOneRefs(viewModel, this, ValmeDexImageReferenceAreaEditPage.class, "3")) {
            return;
        }
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // super.onPageCreated runs before doPageShow and before params are applied, so the base
        // setup is done first.
        super.onPageCreated(viewModel);
        doPageShow();
        Serializable serializable = bundle.getSerializable("params");
        // A missing key or any value that is not a ReferenceImageList gives null, and then
        // initPageParams is not called.
        ReferenceImageList referenceImageList = serializable instanceof ReferenceImageList ? (ReferenceImageList) serializable : null;
        if (referenceImageList != null) {
            viewModel.initPageParams(referenceImageList);
        }
    }

    @Override
    public boolean onBackEvent() {
        Object apply = PatchProxy.apply(this, ValmeDexImageReferenceAreaEditPage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // finishPage(true) runs before the base back handling, whose return value becomes the
        // result.
        model().finishPage(true);
        return super.onBackEvent();
    }

    // 反射等受检异常原样抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to a type parameter is erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
