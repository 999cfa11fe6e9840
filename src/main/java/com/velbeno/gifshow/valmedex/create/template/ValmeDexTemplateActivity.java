/*
 * Hosts the template screen in a single fragment container. onCreate sets the transition and
 * window styling, then showTemplateFragment replaces the container with a new
 * ValmeDexTemplateFragment and keeps a reference to it so back presses reach it first. onNewIntent
 * repeats the fullscreen setup and replaces the fragment again, so each new intent restarts the
 * page. Every override first calls PatchProxy and returns early when that call returns true.
 */
package com.velbeno.gifshow.valmedex.create.template;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexBaseActivity;
import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper;

import app.exception.NavigationBarUtil;

import org.jetbrains.annotations.Nullable;

public final class ValmeDexTemplateActivity extends ValmeDexBaseActivity {

    /**
     * Null until showTemplateFragment first runs; after that it always points to the most recently
     * created fragment.
     */
    @Nullable
    public ValmeDexTemplateFragment templateFragment;


    @Override
    public void finish() {
        if (PatchProxy.applyVoid(this, ValmeDexTemplateActivity.class, "4")) {
            return;
        }

        super.finish();
        // Zero is passed as the enter animation and the constant as the exit animation of the
        // closing transition.
        overridePendingTransition(0, 2130772097);
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.applyVoid(this, ValmeDexTemplateActivity.class, "5")) {
            return;
        }

        // When the fragment returns true, for example because it has just shown the publish guide
        // dialog, the activity stays open.
        if (templateFragment != null && templateFragment.handleBackPressed()) {
            return;
        }

        super.onBackPressed();
    }

    public final void showTemplateFragment() {
        if (PatchProxy.applyVoid(this, ValmeDexTemplateActivity.class, "3")) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A new instance each time, so any earlier fragment and its page state are discarded.
        templateFragment = new ValmeDexTemplateFragment();
        transaction.replace(R.id.fragment_container, templateFragment);
        // Does not throw if the activity state was already saved, at the cost that this replace
        // can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, ValmeDexTemplateActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        overridePendingTransition(2130772087, 0);

        // The navigation bar is coloured dark grey before fullscreen mode is applied.
        NavigationBarUtil.setNavigationBarColor(getWindow(), Color.parseColor("#0F0F0F"));
        SystemUiHelper.setFullscreen(getWindow());

        // Load fragment
        showTemplateFragment();
    }

    @Override
    public void onNewIntent(@Nullable Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, ValmeDexTemplateActivity.class, "2")) {
            return;
        }

        super.onNewIntent(intent);
        SystemUiHelper.setFullscreen(getWindow());
        showTemplateFragment();
    }

    @Override
    public int getLayoutId() {
        return 2131558434;
    }
}
