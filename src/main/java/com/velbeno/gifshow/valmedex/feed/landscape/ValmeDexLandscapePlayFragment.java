/*
 * Shows a landscape full-screen player. createPage wraps the fragment's argument bundle in a
 * LandscapePlayPage. Its buildPage puts a ValmeDexPlayerComponent, built from the view model's
 * config, into the valmedex_stub_full_play stub. Its onPageCreated copies the cover and video
 * URLs, size, start position and seekbar flag from the bundle into that config. Once the view is
 * ready, the back button finishes the host activity.
 */
package com.velbeno.gifshow.valmedex.feed.landscape;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexPage;
import com.velbeno.gifshow.valmedex.base.fragment.FenmeRexFragment;
import com.velbeno.gifshow.valmedex.uicomponent.ValmeDexPlayerComponent;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.valmedex.viewmodel.ValmeDexConfigViewModel;

public final class ValmeDexLandscapePlayFragment extends FenmeRexFragment {

    /**
     * Inner rather than static so the constructor can hand the enclosing fragment, along with the
     * view model type, to the page base class.
     */
    public final class LandscapePlayPage extends FenmeRexPage<ValmeDexConfigViewModel> {

        /**
         * May be null, and onPageCreated then leaves every config field as it was.
         */
        @Nullable
        public final Bundle arguments;

        public LandscapePlayPage(Bundle mArguments) {
            super(ValmeDexLandscapePlayFragment.this, ValmeDexConfigViewModel.class);
            this.arguments = mArguments;
        }

        @Override
        public void buildPage(ValmeDexConfigViewModel viewModel) {
            // When PatchProxy reports that it handled the call, the body is skipped and no
            // component is added.
            if (PatchProxy.applyVoidOneRefs(viewModel, this, LandscapePlayPage.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            addComponent(new ValmeDexPlayerComponent(viewModel.getConfig()), R.id.valmedex_stub_full_play);
        }

        @Override
        public void onPageCreated(ValmeDexConfigViewModel viewModel) {
            if (PatchProxy.applyVoidOneRefs(viewModel, this, LandscapePlayPage.class, "2")) {
                return;
            }
            Intrinsics.checkNotNullParameter(viewModel, "viewModel");
            super.onPageCreated(viewModel);
            Bundle bundle = this.arguments;
            if (bundle != null) {
                ValmeDexConfigViewModel playViewModel = viewModel;
                ValmeDexPlayerComponent.PlayerModel coverModel = playViewModel.getConfig();
                // A missing key yields an empty string rather than null, so the not-null check
                // passes and the field can take it.
                String string = bundle.getString("cover_url", "");
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // The URL is assigned here only when PatchProxy does not claim the setter call for
                // PlayerModel.
                if (!PatchProxy.applyVoidOneRefs(string, coverModel, ValmeDexPlayerComponent.PlayerModel.class, "2")) {
                    Intrinsics.checkNotNullParameter(string, "<set-?>");
                    coverModel.coverUrl = string;
                }
                ValmeDexPlayerComponent.PlayerModel videoModel = playViewModel.getConfig();
                String string2 = bundle.getString("video_url", "");
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                if (!PatchProxy.applyVoidOneRefs(string2, videoModel, ValmeDexPlayerComponent.PlayerModel.class, "3")) {
                    Intrinsics.checkNotNullParameter(string2, "<set-?>");
                    videoModel.videoUrl = string2;
                }
                // Missing int keys read as 0, so width and height become 0 when the caller did not
                // pass them.
                playViewModel.getConfig().width = bundle.getInt("width");
                playViewModel.getConfig().height = bundle.getInt("height");
                // getLong returns 0 when progress is absent or was stored as a type other than
                // long, so seekPosition then becomes 0.
                playViewModel.getConfig().seekPosition = bundle.getLong("progress");
                // listenProgress stays false unless the caller put show_seekbar into the bundle.
                playViewModel.getConfig().listenProgress = bundle.getBoolean("show_seekbar", false);
            }
        }

        @Override
        public int layoutId() {
            // layout resource id
            return 2131558902;
        }
    }

    @Override
    @NotNull
    public FenmeRexPage<?> createPage(@Nullable Bundle bundle) {
        Object applyOneRefs = PatchProxy.applyOneRefs(bundle, this, ValmeDexLandscapePlayFragment.class, "1");
        // PatchProxyResult.class marks an unhandled call, and any other result is used as the
        // page. Otherwise a new LandscapePlayPage receives the bundle.
        return applyOneRefs != PatchProxyResult.class ? (FenmeRexPage) applyOneRefs : new LandscapePlayPage(bundle);
    }

    @Override
    public boolean handleBackPressed() {
        // Returns false, so this fragment does not consume the back press itself.
        return false;
    }

    @Override
    public void onViewCreatedReady(@NotNull View view, @Nullable Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, ValmeDexLandscapePlayFragment.class, "2")) {
            return;
        }
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreatedReady(view, bundle);
        // The layout must contain valmedex_title_btn_back, or this line throws.
        view.findViewById(R.id.valmedex_title_btn_back).setOnClickListener(new BackClickListener());
    }

    public final class BackClickListener implements View.OnClickListener {
        public BackClickListener() {
        }

        @Override
        public final void onClick(View view) {
            Activity activity;
            // Does nothing when PatchProxy handles the click, or when the fragment is no longer
            // attached and getActivity returns null.
            if (PatchProxy.applyVoidOneRefs(view, this, BackClickListener.class, "1") || (activity = ValmeDexLandscapePlayFragment.this.getActivity()) == null) {
                return;
            }
            activity.finish();
        }
    }
}
