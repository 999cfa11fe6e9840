/*
 * Hosts the generation finish screen by creating a ValmeDexGenerateFinishFragment, coloring the
 * navigation bar dark and using a custom exit transition.
 */
package com.velbeno.gifshow.valmedex.generate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import app.exception.NavigationBarUtil;

import valmedex.host.BaseFragmentActivity;

public final class ValmeDexGenerateFinishActivity extends BaseFragmentActivity {

    public final String tag;

    public ValmeDexGenerateFinishActivity() {
        tag = "ValmeDexGenerateFinishActivity";
    }

    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish(): enter animation 0 means none, and the second resource
        // animates the closing screen.
        overridePendingTransition(0, 2130772088);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public ValmeDexBaseFragment createFragment() {
        return new ValmeDexGenerateFinishFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window exists after super.onCreate, so the navigation bar can be painted the fixed
        // dark color #0F0F0F.
        NavigationBarUtil.setNavigationBarColor(getWindow(), Color.parseColor("#0F0F0F"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
