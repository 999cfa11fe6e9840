/*
 * Builds the page behind an asset-list fragment by choosing one page class from the
 * "key_page_type" string in the fragment's arguments merged with the caller's params. Before the
 * page is built, the page type's value is written into the bundle under "shared_view_model" and
 * "page_name", so each page receives the type it was made for. After creation, the fragment
 * registers the page's shared view model key when that key is not empty.
 */
package com.velbeno.gifshow.valmedex.assets.base;

import android.os.Bundle;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.folder.listpage.RalviRiaOfFolderWorkListPage;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;

import soltarex.ValmeDexUploadsPage;
import app.assets.IdentityAssetsPage;
import app.valmedex.assets2.AssetsPage;
import motion.MotionControlAssetsPage;
import valmedex.base.page.BaseValmeDexPage;
import valmedex.base.page.DefaultValmeDexPage;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nRalviRiaCommonItemFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RalviRiaCommonItemFragment.kt\ncom/velbeno/gifshow/valmedex/assets/base/RalviRiaCommonItemFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,23:1\n1#2:24\n*E\n"})
public final class RalviRiaCommonItemFragment extends RalviRiaBaseFragment {
    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle params) {
        Object applyOneRefs = PatchProxy.applyOneRefs(params, this, RalviRiaCommonItemFragment.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        // The fragment's own arguments are extended with the given params
        Bundle bundle = getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (params != null) {
            bundle.putAll(params);
        }
        String pageTypeValue = bundle.getString("key_page_type");
        // A missing page type string is passed on as an empty string rather than null.
        RalviRiaPageCreatorFactory.PageType pageType = RalviRiaPageCreatorFactory.PageType.Companion.fromValue(pageTypeValue == null ? "" : pageTypeValue);
        RalviRiaPageCreatorFactory factory = RalviRiaPageCreatorFactory.INSTANCE;
        // When PatchProxy supplies a page, the two bundle keys below are not written and the
        // switch is skipped.
        Object applyThreeRefs = PatchProxy.applyThreeRefs(pageType, this, bundle, factory, RalviRiaPageCreatorFactory.class, "1");
        BaseValmeDexPage create;
        if (applyThreeRefs != PatchProxyResult.class) {
            create = (BaseValmeDexPage) applyThreeRefs;
        } else {
            bundle.putString("shared_view_model", pageType.getValue());
            bundle.putString("page_name", pageType.getValue());
            switch (pageType) {
                // OMNI_LIST and MY_MATERIAL both build AssetsPage; only the "page_name" and
                // "shared_view_model" values written above tell them apart.
                case OMNI_LIST:
                case MY_MATERIAL:
                    create = new AssetsPage(this, bundle);
                    break;
                case EMPTY_ITEM:
                    create = new DefaultValmeDexPage(this, bundle);
                    break;
                case MY_MATERIAL_WITH_FOLDER:
                    create = new RalviRiaOfFolderWorkListPage(this, bundle);
                    break;
                case HISTORY_ASSETS:
                    create = new ValmeDexUploadsPage(this, bundle);
                    break;
                case MOTION_CONTROL_ASSETS:
                    create = new MotionControlAssetsPage(this, bundle);
                    break;
                case IDENTITY_MAGAZINE:
                    create = new IdentityAssetsPage(this, bundle);
                    break;
                // Reached only for a PageType constant with no case here, which then fails with an
                // exception instead of returning a null page.
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // An empty key skips registration; a page that reports one, for example "my_material", is
        // registered under that key.
        if (create.sharedViewModelKey().length() > 0) {
            registerSharedKey(create.sharedViewModelKey());
        }
        return create;
    }
}
