// Stands in for the KDS engine's services config (app.services), which no registry serves: the
// application context and the host's providers, put together by its Builder.
package app.services;

import android.content.Context;

public final class AppServices {

    public final Context context;
    public final Object appEnvProvider;
    public final Object logServiceProvider;
    public final Object sharedPrefsServiceProvider;
    public final Object statServiceProvider;
    public final Object switchServiceProvider;
    public final Object kwaiAppEnvProvider;

    private AppServices(Builder builder) {
        this.context = builder.context;
        this.appEnvProvider = builder.appEnvProvider;
        this.logServiceProvider = builder.logServiceProvider;
        this.sharedPrefsServiceProvider = builder.sharedPrefsServiceProvider;
        this.statServiceProvider = builder.statServiceProvider;
        this.switchServiceProvider = builder.switchServiceProvider;
        this.kwaiAppEnvProvider = builder.kwaiAppEnvProvider;
    }

    public static final class Builder {
        private Context context;
        private Object appEnvProvider;
        private Object logServiceProvider;
        private Object sharedPrefsServiceProvider;
        private Object statServiceProvider;
        private Object switchServiceProvider;
        private Object kwaiAppEnvProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppEnvProvider(Object provider) {
            this.appEnvProvider = provider;
            return this;
        }

        public Builder setLogServiceProvider(Object provider) {
            this.logServiceProvider = provider;
            return this;
        }

        public Builder setSharedPrefsServiceProvider(Object provider) {
            this.sharedPrefsServiceProvider = provider;
            return this;
        }

        public Builder setStatServiceProvider(Object provider) {
            this.statServiceProvider = provider;
            return this;
        }

        public Builder setSwitchServiceProvider(Object provider) {
            this.switchServiceProvider = provider;
            return this;
        }

        public Builder setKwaiAppEnvProvider(Object provider) {
            this.kwaiAppEnvProvider = provider;
            return this;
        }

        public AppServices build() {
            return new AppServices(this);
        }
    }
}
