/*
 * Follows a deep link through KrnRouterActivity into a KwaiRnActivity that cannot start its page,
 * then inspects what the app's error hooks did. It first checks the hooks' delegate type and that
 * both switches are off. It then checks that the error view is a visible KwaiEmptyStateView with
 * no detail bound. Finally it reports errors by hand with a KrnContext carrying the page's launch
 * model and checks that the detail text names the bundle, the component and the latest error.
 */
package app.krn.bridge3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.kuaishou.krn.context.KrnContext;
import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.kds.krn.api.page.router.KrnRouterActivity;
import com.kwai.kling.R;
import com.kwai.library.widget.emptyview.KwaiEmptyStateView;

import app.bridge4.ServiceLocatorProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KrnErrorHooksTest {

    @Test
    public void aKrnPageThatFailsHandsItsErrorViewToTheAppsErrorHooksWhichBindThePagesError() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("valmedex://krn?bundleId=ValmeDexSettings&componentName=WatermarkSetting"));
        // The intent the router starts carries what the RN page needs, so the page is built from
        // that intent rather than from the link.
        Intent started = shadowOf(Robolectric.buildActivity(KrnRouterActivity.class, link).setup().get())
                .getNextStartedActivity();
        KwaiRnActivity page = Robolectric.buildActivity(KwaiRnActivity.class, started).setup().get();
        // Runs the work posted to the main looper so the page's failure and its error view are in
        // place before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // the hooks the Application registered under 2147056607; no engine: no instance, switches off
        assertTrue(ServiceLocatorProxy.INSTANCE.getDelegate() instanceof KrnInternalPluginImpl);
        assertFalse(ServiceLocatorProxy.INSTANCE.isCrashReportEnabled());
        assertFalse(ServiceLocatorProxy.INSTANCE.isFallbackEnabled());
        // The error view is reached through the retry button's parent, so the check does not
        // depend on the error view's own id.
        View errorView = (View) page.findViewById(R.id.retry_btn).getParent();
        assertTrue(errorView instanceof KwaiEmptyStateView && errorView.isShown());
        // the engine made no inner page, so the page has no KRN context and nothing is bound
        assertNull(errorView.findViewById(R.id.krn_error_detail));

        // with the page's KRN context (as the engine gives it) the hooks put the page and the error on the view
        KrnContext krnContext = new KrnContext(null);
        // The launch model the page got from the started intent is the source of
        // "ValmeDexSettings/WatermarkSetting", the link's bundleId and componentName joined by a
        // slash.
        krnContext.setLaunchModel(page.getLaunchModel());
        // Two reports go to the same view, and the expected text holds only the second message, so
        // a later report replaces the detail instead of appending to it.
        ServiceLocatorProxy.INSTANCE.reportError(errorView, new IllegalStateException("no engine"), krnContext);
        ServiceLocatorProxy.INSTANCE.reportError(errorView, new IllegalStateException("bundle missing"), krnContext);
        TextView detail = errorView.findViewById(R.id.krn_error_detail);
        assertEquals("ValmeDexSettings/WatermarkSetting: bundle missing", detail.getText().toString());
        assertTrue(detail.isShown());
    }
}
