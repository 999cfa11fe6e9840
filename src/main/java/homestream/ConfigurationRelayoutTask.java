package homestream;

import android.content.res.Configuration;

import com.kwai.component.homepage_interface.homeitemfragment.HomeItemFragment;

/**
 * Posted when a new configuration came while the list was laying out: relays the grid then.
 */
public final class ConfigurationRelayoutTask implements Runnable {
    private final HomeItemFragment fragment;
    private final Configuration configuration;

    public ConfigurationRelayoutTask(HomeItemFragment fragment, Configuration configuration) {
        this.fragment = fragment;
        this.configuration = configuration;
    }

    @Override
    public void run() {
        fragment.relayoutForConfiguration(configuration);
    }
}
