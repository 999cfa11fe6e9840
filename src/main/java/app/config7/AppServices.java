/*
 * Bundles the event logger, the extra-parameter provider and the config reader into one object,
 * and its Builder replaces each unset service with a default.
 */
package app.config7;

public class AppServices {
    public EventLogger eventLogger;
    public ExtraParamsProvider extrasProvider;
    public ConfigReader config;

    public AppServices(EventLogger eventLogger,
                      ExtraParamsProvider extrasProvider,
                      ConfigReader config) {
        this.eventLogger = eventLogger;
        this.extrasProvider = extrasProvider;
        this.config = config;
    }

    public EventLogger getEventLogger() {
        return eventLogger;
    }

    public static class Builder {
        public EventLogger eventLogger;
        public ExtraParamsProvider extrasProvider;
        public ConfigReader config;

        /**
         * The defaults are NoOpEventLogger, an ExtraParamsProvider that keeps the interface's
         * empty-map getParams, and NoOpConfigReader, so build() never yields a null service.
         */
        public AppServices build() {
            EventLogger logger = eventLogger;
            if (logger == null) {
                logger = new EventLogger.NoOpEventLogger();
            }
            ExtraParamsProvider provider = extrasProvider;
            if (provider == null) {
                provider = new ExtraParamsProvider() {
                };
            }
            ConfigReader reader = config;
            if (reader == null) {
                reader = new ConfigReader.NoOpConfigReader();
            }
            return new AppServices(logger, provider, reader);
        }
    }
}
