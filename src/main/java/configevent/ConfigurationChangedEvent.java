package configevent;

import android.content.res.Configuration;

/**
 * Posted on the RxBus when a home page's configuration changed on a foldable.
 */
public class ConfigurationChangedEvent {
    public final Configuration configuration;

    public ConfigurationChangedEvent(Configuration configuration) {
        this.configuration = configuration;
    }
}
