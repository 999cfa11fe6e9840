/*
 * Hosts a download dialog. setupViews finds the dialog's containers and makes the close icon set
 * the dialog model invisible. bindModel attaches five child components into stub ids, each fed a
 * different part of the same dialog model. onBindModel connects tab events and three model values
 * to a handler and observers. The model class shares this class's simple name, so every reference
 * to it here uses its full package name.
 */
package com.velbeno.gifshow.valmedex.assets.detail.component;

import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadMediaComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadTemplateComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTabLayoutComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadDialogTemplateListComponent;
import com.velbeno.gifshow.valmedex.assets.detail.downloadpage.ValmeDexDownloadTemplateBtnComponent;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;

import valmedex.detail.component.DisplayContainerSizeObserver;
import valmedex.detail.component.IndexObserver;
import valmedex.detail.component.SelectContainerObserver;
import valmedex.detail.component.TabSelectionHandler;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DownloadDialogComponent extends ValmeDexUiComponent {
    public View closeView;
    public View displayContentView;
    public View templateSelectView;
    public View originView;
    public View contentSelectView;

    @Override
    public int getLayoutRes() {
        return 2131558695;
    }

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, DownloadDialogComponent.class, "3")) {
            return;
        }
        this.originView = findViewById2(R.id.fl_assets_download_select_origin);
        this.templateSelectView = findViewById2(R.id.ll_assets_download_select_template);
        this.contentSelectView = findViewById2(R.id.fl_assets_download_select_content);
        this.displayContentView = findViewById2(R.id.fl_assets_download_display_content);
        this.closeView = findViewById2(R.id.iv_close);
        View view = this.closeView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mClose");
            view = null;
        }
        // Closing sets the model's visible flag to false and does nothing else here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                if (PatchProxy.applyVoidOneRefs(view2, this, getClass(), "1")) {
                    return;
                }
                ((com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent) DownloadDialogComponent.this.getViewModel()).setVisible(false);
            }
        });
    }

    public DownloadDialogComponent(@NotNull com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent model) {
        super(model);
        Intrinsics.checkNotNullParameter(model, "model");
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent data = (com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent) model;
        if (PatchProxy.applyVoidOneRefs(data, this, DownloadDialogComponent.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        // The tab-layout state handed to the tab child in bindModel is the same object given a
        // TabEvent handler here, so TabEvent actions on that state reach TabSelectionHandler.
        data.getTabLayoutState().onAction(ValmeDexDownloadDialogTabLayoutComponent.TabItemState.TabEvent.class, new TabSelectionHandler(this));
        // Three model values drive the dialog: the selected tab index, the selected template index
        // and the selected size. Each is watched by its own observer built around this component.
        observe(data.selectedTabIndex, new IndexObserver<>(this));
        observe(data.selectedTemplateIndex, new SelectContainerObserver<>(this));
        observe(data.selectedSize, new DisplayContainerSizeObserver<>(this));
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent data = (com.velbeno.gifshow.valmedex.assets.detail.downloadpage.DownloadDialogComponent) model;
        if (PatchProxy.applyVoidOneRefs(data, this, DownloadDialogComponent.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(data, "data");
        // super.bindModel runs before any child is added, so the base binding happens while this
        // component has no children from this method.
        super.bindModel(data);
        // Each child gets its own part of the dialog model and its own stub id, in this order:
        // download state, tab-layout state, template list state, download model, and select list
        // state.
        addChildComponent(new DownloadTemplateComponent(data.getDownloadState()), R.id.valmedex_stub_assets_download_display);
        addChildComponent(new ValmeDexDownloadDialogTabLayoutComponent(data.getTabLayoutState()), R.id.valmedex_stub_assets_download_tab_layout);
        addChildComponent(new ValmeDexDownloadDialogTemplateListComponent(data.templateListState), R.id.valmedex_stub_assets_download_select_template_list);
        addChildComponent(new DownloadMediaComponent(data.getDownloadModel()), R.id.valmedex_stub_assets_download_select_origin);
        addChildComponent(new ValmeDexDownloadTemplateBtnComponent(data.selectListState), R.id.valmedex_stub_assets_download_select_template_btn);
    }
}
