/*
 * Turns a deep link whose host is "profile" into the extras a single-page activity needs to show a
 * personal page, then lets the base class create the page. Any other host, or a missing intent or
 * data URI, reaches super.onCreate with the intent unchanged. The page's shared view model key and
 * its index are both built from this activity's hashCode.
 */
package com.velbeno.gifshow.valmedex.deeplink;

import android.net.Uri;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSinglePageActivity;
import com.velbeno.gifshow.valmedex.personalpage.ValmeDexPersonalPage;

public class ValmeDexPersonalSinglePageActivity extends ValmeDexSinglePageActivity {
    @Override
    public void onCreate(Bundle bundle) {
        if (!(getIntent() == null || getIntent().getData() == null)) {
            Uri data = getIntent().getData();
            String host = data != null ? data.getHost() : null;
            if (host != null) {
                Intrinsics.checkNotNullParameter(host, "host");
                // Only this exact host is handled; the host is compared as given, so different
                // casing does not match.
                if (Intrinsics.areEqual(host, "profile")) {
                    Uri data2 = getIntent().getData();
                    // A link without a userId parameter still opens the page, with a null
                    // "user_id" extra.
                    String queryParameter = data2 != null ? data2.getQueryParameter("userId") : null;
                    // Keyed as ValmeDexPageJumper.openPersonalPage keys the page: the page opens
                    // its works' feed on the store under "personal_page_publish_model" + index.
                    int index = hashCode();
                    getIntent().putExtra("shared_view_model", "personal_page_publish_model" + index);
                    getIntent().putExtra("index", index);
                    // The page class travels as a Serializable extra, which is how the base
                    // activity is told which component page to build.
                    getIntent().putExtra("component_page", ValmeDexPersonalPage.class);
                    getIntent().putExtra("user_id", queryParameter);
                }
            }
        }
        // The extras are written before super.onCreate runs, so they are already on the intent
        // while the base class is created.
        super.onCreate(bundle);
    }
}
