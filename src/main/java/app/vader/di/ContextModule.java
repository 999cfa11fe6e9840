/*
 * Holds the Context and the ExifSegmentIdentifier handed to the logging component, and both are
 * fixed at construction.
 */
package app.vader.di;

import android.content.Context;

import core.ExifSegmentIdentifier;

public class ContextModule {

    public final Context context;

    public final ExifSegmentIdentifier config;

    public Context getContext() {
        return context;
    }

    public ExifSegmentIdentifier getConfig() {
        return config;
    }

    public ContextModule(final Context context) {
        // Without a config, an anonymous ExifSegmentIdentifier with no overrides is used instead
        // of null.
        this(context, new ExifSegmentIdentifier() {});
    }

    public ContextModule(final Context context,
            final ExifSegmentIdentifier config) {
        this.context = context;
        this.config = config;
    }
}
