package app.kcmp;

import logging.TaggedLogger;

import org.jetbrains.annotations.NotNull;

/**
 * Logger for kcmp, shared through {@link #INSTANCE}.
 */
public final class KcmpLogger extends TaggedLogger {

    @NotNull
    public static final KcmpLogger INSTANCE = new KcmpLogger();

    public KcmpLogger() {
        // Every message goes out under the KCMP tag; the second argument is false.
        super("KCMP", false);
    }
}
