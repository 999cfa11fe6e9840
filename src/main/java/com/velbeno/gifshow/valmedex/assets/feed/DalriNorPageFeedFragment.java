/*
 * Chooses which page the feed fragment shows and which ViewModelStore backs it. createPage checks
 * the arguments for a work_id first. A non-empty one opens the single-item detail page. Otherwise
 * the activity intent's shared_view_model key, with its shared_view_model_prefix removed, names a
 * PageType that selects the view model class. When that yields no class, a DefaultValmeDexPage is
 * shown. getViewModelStore reads the same key to look up an existing store.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelStore;

import app.valmedex.assets2.RalviRiaOfMaterialPageViewModel;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.base.RalviRiaPageCreatorFactory;
import com.velbeno.gifshow.valmedex.assets.folder.listpage.RalviRiaOfFolderWorkListViewModel;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;

import motion.MotionControlAssetsPage;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import soltarex.AssetSoltaRexViewModel;

import app.assets.IdentityAssetsViewModel;

import valmedex.base.page.DefaultValmeDexPage;

public final class DalriNorPageFeedFragment extends FenmeRexFragment {
    public boolean shouldShowTitleBar() {
        return false;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        // If PatchProxy returns a result, that result is the page and the rest of the method is
        // skipped.
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, DalriNorPageFeedFragment.class, "1");
        if (applyOneRefs != PatchProxyResult.class) {
            return (FenmeRexPage) applyOneRefs;
        }
        String workId;
        // A null bundle and a missing work_id both become an empty string, which sends control to
        // the shared-view-model path.
        if (bundle == null || (workId = bundle.getString("work_id")) == null) {
            workId = "";
        }
        // A non-empty work_id wins, and the intent extras are not read in this case.
        if (workId.length() > 0) {
            return new DalriNorFeedPage<>(this, ValmeDexAssetDetailSingleItemPageViewModel.class, bundle);
        }
        Activity activity = getActivity();
        Intent intent;
        String sharedViewModel;
        // A missing activity, intent or extra leaves the key empty, so fromValue then receives an
        // empty string.
        if (activity == null || (intent = activity.getIntent()) == null
                || (sharedViewModel = intent.getStringExtra("shared_view_model")) == null) {
            sharedViewModel = "";
        }
        Activity prefixActivity = getActivity();
        Intent prefixIntent;
        String sharedViewModelPrefix;
        if (prefixActivity == null || (prefixIntent = prefixActivity.getIntent()) == null
                || (sharedViewModelPrefix = prefixIntent.getStringExtra("shared_view_model_prefix")) == null) {
            sharedViewModelPrefix = "";
        }
        // With shared_view_model "p_x" and prefix "p_", replace leaves "x". Every occurrence of
        // the prefix is removed, not only a leading one, and the match is case-sensitive because
        // ignoreCase is false.
        RalviRiaPageCreatorFactory factory = RalviRiaPageCreatorFactory.INSTANCE;
        // The page type is the shared view model key without its prefix
        RalviRiaPageCreatorFactory.PageType pageType = RalviRiaPageCreatorFactory.PageType.Companion.fromValue(
                StringsKt.replace(sharedViewModel, sharedViewModelPrefix, "", false));
        Objects.requireNonNull(factory);
        // PatchProxy can also supply the class directly, in which case the switch below is
        // skipped.
        Object pageClassResult = PatchProxy.applyOneRefs(pageType, factory, RalviRiaPageCreatorFactory.class, "3");
        Class cls;
        if (pageClassResult != PatchProxyResult.class) {
            cls = (Class) pageClassResult;
        } else {
            Intrinsics.checkNotNullParameter(pageType, "pageType");
            // OMNI_LIST and MY_MATERIAL share RalviRiaOfMaterialPageViewModel. EMPTY_ITEM maps to no
            // class, which yields a DefaultValmeDexPage. A new PageType needs a case here, or it throws
            // NoWhenBranchMatchedException.
            switch (pageType) {
                case OMNI_LIST:
                case MY_MATERIAL:
                    cls = RalviRiaOfMaterialPageViewModel.class;
                    break;
                case EMPTY_ITEM:
                    cls = null;
                    break;
                case MY_MATERIAL_WITH_FOLDER:
                    cls = RalviRiaOfFolderWorkListViewModel.class;
                    break;
                case HISTORY_ASSETS:
                    cls = AssetSoltaRexViewModel.class;
                    break;
                case MOTION_CONTROL_ASSETS:
                    cls = MotionControlAssetsPage.class;
                    break;
                case IDENTITY_MAGAZINE:
                    cls = IdentityAssetsViewModel.class;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // A null class, from EMPTY_ITEM or from a null PatchProxy result, gives
        // DefaultValmeDexPage. Any other class goes to DalriNorFeedPage with the same bundle.
        return cls == null ? new DefaultValmeDexPage(this, bundle) : new DalriNorFeedPage<>(this, cls, bundle);
    }

    @Override
    @NotNull
    public ViewModelStore getViewModelStore() {
        Object apply = PatchProxy.apply(this, DalriNorPageFeedFragment.class, "2");
        if (apply != PatchProxyResult.class) {
            return (ViewModelStore) apply;
        }
        boolean hasSharedViewModel = false;
        Activity activity = getActivity();
        String sharedViewModel = "";
        Intent intent;
        String stringExtra;
        if (activity != null && (intent = activity.getIntent()) != null && (stringExtra = intent.getStringExtra("shared_view_model")) != null) {
            sharedViewModel = stringExtra;
        }
        // An empty or absent shared_view_model keeps the fragment's own store.
        if (sharedViewModel.length() > 0) {
            hasSharedViewModel = true;
        }
        if (!hasSharedViewModel) {
            return super.getViewModelStore();
        }
        // If the lookup returns null for this key, the fragment falls back to its own store rather
        // than failing.
        ViewModelStore findViewModelStore = findViewModelStore(sharedViewModel);
        if (findViewModelStore == null) {
            return super.getViewModelStore();
        }
        return findViewModelStore;
    }
}
