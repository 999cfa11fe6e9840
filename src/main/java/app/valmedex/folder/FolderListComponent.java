/*
 * Drives the folder list page. A close click hides the page, and a click on either add view
 * creates a folder through the shared view model. Binding places the recycle list with its
 * create-folder footer and makes the title follow the folder count. When the page resumes, values
 * in the page model's result intent under "folder_list_count" either update the opened folder's
 * count or trigger a full list refresh.
 */
package app.valmedex.folder;

import android.content.Intent;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewComponent;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import app.valmedex.action.ActionDispatcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FolderListComponent extends ValmeDexUiComponent {

    @Override
    public int getLayoutRes() {
        return 2131558706;
    }

    @NotNull
    public final View.OnClickListener addClickListener;

    @NotNull
    public final Lazy titleView;

    @Override
    public void setupViews() {
        if (PatchProxy.applyVoid(this, FolderListComponent.class, "4")) {
            return;
        }
        findViewById(R.id.valmedex_assets_page_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View p) {
                // Unless PatchProxy handles the click, closing sets the view model's visible flag
                // to false.
                if (PatchProxy.applyVoidOneRefs(p, this, getClass(), "1")) {
                    return;
                }
                ((AssetsFolderPageViewModel) getViewModel()).setVisible(false);
            }
        });
        findViewById(R.id.valmedex_folder_add_icon).setOnClickListener(addClickListener);
        findViewById(R.id.valmedex_folder_add_text).setOnClickListener(addClickListener);
    }

    public FolderListComponent(@NotNull AssetsFolderPageViewModel viewModel) {
        super(viewModel);
        // Java requires super(viewModel) to run first, so a null model reaches the superclass
        // before this check throws.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");

        addClickListener = new AddFolderClickListener(viewModel);

        // The lazy holds this component, so the lookup uses this component's findViewById once
        // views exist.
        titleView = LazyKt.lazy(new TitleViewProvider(this));
    }

    @Override
    public void bindModel(FenmeRexModel model) {
        AssetsFolderPageViewModel data = (AssetsFolderPageViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, FolderListComponent.class, "5")) {
            Intrinsics.checkNotNullParameter(data, "data");
            super.bindModel(data);
            // The list is placed in valmedex_stub_fold_list. The create-folder footer is set on the
            // recycle model first, since the list component reads it when it binds.
            ((AssetsFolderPageViewModel) getViewModel()).getRecycleViewModel().setFooterProvider(new FolderItemProvider(data));
            // A new recycle list component is added on each bindModel call, and it uses
            // FolderItemFactory to build items by view type.
            addChildComponent(new ValmeDexRecycleViewComponent<>(((AssetsFolderPageViewModel) getViewModel()).getRecycleViewModel(), new FolderItemFactory(this)), R.id.valmedex_stub_fold_list);
        }
    }

    @Override
    public void onBindModel(FenmeRexModel model) {
        AssetsFolderPageViewModel data = (AssetsFolderPageViewModel) model;
        if (!PatchProxy.applyVoidOneRefs(data, this, FolderListComponent.class, "2")) {
            Intrinsics.checkNotNullParameter(data, "data");
            // Every new count value goes to FolderCountObserver, which rewrites the title text.
            observe(data.getCountState().getCount(), new FolderCountObserver<>(this));
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.applyVoid(this, FolderListComponent.class, "3")) {
            return;
        }
        super.onResume();
        FenmeRexPage<?> page = getPage();
        // A component with no page, or a page with no model, skips all result handling.
        ValmeDexPageViewModel pageModel = page != null ? page.model() : null;
        if (pageModel != null) {
            // -1 means no count, and only values of 0 or more are applied. For example, an extra
            // of 5 sets the opened folder's creative count to 5.
            int closeResult = -1;
            Object intResult = PatchProxy.applyObjectInt(ValmeDexPageViewModel.class, "22", pageModel, "folder_list_count", -1);
            if (intResult != PatchProxyResult.class) {
                closeResult = ((Number) intResult).intValue();
            } else {
                // With no result intent, the count stays -1 and nothing is applied.
                Intent intent = pageModel.getResultIntent();
                if (intent != null) {
                    closeResult = intent.getIntExtra("folder_list_count", -1);
                }
            }
            if (closeResult >= 0) {
                AssetsFolderPageViewModel data = (AssetsFolderPageViewModel) getViewModel();
                if (!PatchProxy.applyVoidInt(AssetsFolderPageViewModel.class, "12", data, closeResult)) {
                    ActionDispatcher.Action.OpenAction currentFolder = data.pendingOpenEvent;
                    // With no current folder, the returned count is dropped. Otherwise only that
                    // folder's row is redrawn, at its position in the list.
                    if (currentFolder != null) {
                        currentFolder.getFolder().setCreativeCount(closeResult);
                        data.getRecycleViewModel().notifyChange(new ValmeDexRecycleViewModel.NotifyItemChange(data.getRecycleViewModel().getDataList().indexOf(currentFolder.getFolder())));
                    }
                }
            }
            boolean refresh;
            // The same extra key is read again, this time as a boolean with a default of false.
            Object booleanResult = PatchProxy.applyObjectBoolean(ValmeDexPageViewModel.class, "24", pageModel, "folder_list_count", false);
            if (booleanResult != PatchProxyResult.class) {
                refresh = (Boolean) booleanResult;
            } else {
                Intent intent = pageModel.getResultIntent();
                // With no result intent, refresh is false and the list is left as is.
                refresh = intent != null ? intent.getBooleanExtra("folder_list_count", false) : false;
            }
            if (refresh) {
                ((AssetsFolderPageViewModel) getViewModel()).getRecycleViewModel().refresh();
            }
        }
    }
}
