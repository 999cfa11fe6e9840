/*
 * Logoff page. It creates one BooleanRef, starting false, and shares it between
 * AgreementCheckListener and LogoffConfirmListener, so the logoff button only opens its confirm
 * dialog after the agreement is ticked. The agreement link opens through PageRouter, and the back
 * button finishes the host activity.
 */
package com.velbeno.gifshow.valmedex.home.setting.userInfo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.fragment.ValmeDexBaseFragment;
import com.velbeno.login.util.ProtocolUrlHelper;

import inflater.ViewInflater;

import kotlin.jvm.internal.Ref;

import router.PageRouter;

import ui.UiUtils;

/**
 * description: 用户注销页的fragment
 */
public final class ValmeDexUserLogoffFragment extends ValmeDexBaseFragment {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ViewInflater.inflate(inflater, R.layout.valmedex_fragment_user_logoff, container, false);
    }

    @Override
    public void onViewCreatedReady(View view, Bundle savedInstanceState) {
        // The flag exists only for this view and is not saved to savedInstanceState, so a
        // recreated view starts unticked again.
        Ref.BooleanRef agreed = new Ref.BooleanRef();

        UiUtils.adjust(view.getContext(), view);

        ImageView protocolCheckbox = view.findViewById(R.id.protocol_checkbox);
        // One listener instance serves both the checkbox and its text, so a tap on either toggles
        // the same flag and image.
        AgreementCheckListener agreementListener = new AgreementCheckListener(agreed, protocolCheckbox);
        protocolCheckbox.setOnClickListener(agreementListener);
        view.findViewById(R.id.valmedex_logoff_protocol_text).setOnClickListener(agreementListener);

        view.findViewById(R.id.valmedex_logoff_protocol).setOnClickListener(vi -> {
            Context context = getContext();
            // The click is ignored when the fragment has no context.
            if (context != null) {
                // This click always opens the logout agreement page.
                String url = ProtocolUrlHelper.url(ProtocolUrlHelper.ProtocolUrlType.LOGOUT_AGREEMENT);
                PageRouter.INSTANCE.open(context, url);
            }
        });

        // Passing this lets the listener fetch the activity when the button is clicked, not when
        // the page is set up.
        view.findViewById(R.id.valmedex_btn_logoff).setOnClickListener(new LogoffConfirmListener(agreed, this));

        view.findViewById(R.id.valmedex_title_btn_back).setOnClickListener(vi -> {
            Activity activity = getActivity();
            if (activity != null) activity.finish();
        });
    }

    public boolean shouldShowTitleBar() {
        return true;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }
}
