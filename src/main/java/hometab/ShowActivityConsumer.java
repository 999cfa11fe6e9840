/*
 * Sends each event to navigation, using the activity of the home tab page's inner fragment as the
 * context handed to ValmeDexPageJumper.
 */
package hometab;

import androidx.fragment.app.FragmentActivity;

import pay.gateway.PayConstants;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPage;

import app.bramevio.ValmeDexPageJumper;

import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Opens the invite main page for each PayConstants event received.
 */
@SourceDebugExtension("SMAP\nValmeDexHomeTabPage.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ValmeDexHomeTabPage.kt\ncom/velbeno/gifshow/valmedex/home/ValmeDexHomeTabPage$onPageCreated$3\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,272:1\n1#2:273\n*E\n")
public final class ShowActivityConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeTabPage fragment;

    public ShowActivityConsumer(ValmeDexHomeTabPage valmeDexHomeTabPage) {
        this.fragment = valmeDexHomeTabPage;
    }

    @Override
    public void accept(Object o) {
        FragmentActivity activity;
        // Returns early when a patch handled the event or when the fragment has no activity, as
        // happens once it is detached. The || short-circuits, so getActivity is not called when
        // the hook returns true.
        if (PatchProxy.applyVoidOneRefs((PayConstants) o, this, ShowActivityConsumer.class, "1") || (activity = this.fragment.getFragment().getActivity()) == null) {
            return;
        }
        ValmeDexPageJumper.INSTANCE.openInviteMain(activity);
    }
}
