/*
 * Reads "bindSource" and "isDialog" from the launching URI, builds BindPhoneParams whose
 * first-step page style depends on isDialog, and then hands the bind to the LoginHost service with
 * a BindPhoneResultCallback wrapping this activity. When a patch handles the URI step, the fields
 * keep whatever that patch set, and bindPhoneParams may still be null when passed on.
 */
package com.velbeno.login.bind;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;

import bindphone.BindPhoneResultCallback;

import com.kwai.feature.api.social.login.model.BindPhoneParams;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;

import app.login4.LoginHost;

import service.ServiceLocator;

import util.ShareViewModel;
import util.StringUtils2;

public class BindPhoneControllerActivity extends GifshowActivity {
    public BindPhoneParams bindPhoneParams;
    public String bindSource;
    public boolean isDialog;
    public static final int DEFAULT_CODE = 0;

    @SuppressLint("ObiwanSuggestUsage")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.applyVoidOneRefs(savedInstanceState, this, BindPhoneControllerActivity.class, "1")) {
            return;
        }
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (!PatchProxy.applyVoidOneRefs(uri, this, BindPhoneControllerActivity.class, "2")) {
            this.bindSource = ShareViewModel.getQueryParameter(uri, "bindSource");
            // A missing or empty "bindSource" query value falls back to "schema".
            if (StringUtils2.isEmpty(this.bindSource)) {
                this.bindSource = "schema";
            }

            try {
                // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing
                // or malformed value leaves isDialog false.
                this.isDialog = Boolean.parseBoolean(ShareViewModel.getQueryParameter(uri, "isDialog"));
            } catch (Exception e2) {
                e2.printStackTrace();
            }

            BindPhoneParams.Builder builder = new BindPhoneParams.Builder();
            // isDialog true selects the one-key bind dialog as the first step; false selects the
            // full page.
            builder.setFirstStepPageStyle(this.isDialog ? BindPhoneParams.FirstStepPageStyle.PHONE_ONEKEY_BIND_DIALOG_FIRST : BindPhoneParams.FirstStepPageStyle.PHONE_ONEKEY_BIND_PAGE_FIRST);
            this.bindPhoneParams = builder.build();
        }

        ((LoginHost) ServiceLocator.get(-1712118428)).bindPhone(this, this.bindPhoneParams, null, this.bindSource, new BindPhoneResultCallback(this));
    }
}
