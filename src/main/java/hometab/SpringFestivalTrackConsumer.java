/*
 * On each campaign event, calls openRnPage with the page's activity, the fixed strings
 * "ValmeDexCampaign" and "springFestivalVenue", and a new empty HashMap. The event's own fields
 * are never read.
 */
package hometab;

import campaign.CampaignEvent;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPage;

import app.bramevio.KwaiRnLauncher;

import java.util.HashMap;

public final class SpringFestivalTrackConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeTabPage fragment;

    public SpringFestivalTrackConsumer(ValmeDexHomeTabPage valmeDexHomeTabPage) {
        this.fragment = valmeDexHomeTabPage;
    }

    @Override
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((CampaignEvent) o, this, SpringFestivalTrackConsumer.class, "1")) {
            return;
        }
        KwaiRnLauncher.openRnPage(this.fragment.activity(), "ValmeDexCampaign", "springFestivalVenue", new HashMap<>());
    }
}
