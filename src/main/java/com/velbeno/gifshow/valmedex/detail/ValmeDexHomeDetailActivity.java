package com.velbeno.gifshow.valmedex.detail;

import android.os.Bundle;

import basepage.KLingBaseActivity;

import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;

import app.support.NavigationBarUtils;

/**
 * Hosts a single ValmeDexWorkDetailFragment and tints the system navigation bar once the base
 * activity has been created.
 */
public final class ValmeDexHomeDetailActivity extends KLingBaseActivity {
    @Override
    public ValmeDexBaseFragment createFragment() {
        return new ValmeDexWorkDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NavigationBarUtils.setNavigationBarColor(getWindow(), getResources().getColor(2131102750));
    }
}
