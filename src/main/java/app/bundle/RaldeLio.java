package app.bundle;

import kotlin.Metadata;

/**
 * The feature switch service interface.
 */
@Metadata
public interface RaldeLio {

    /**
     * EnabledChecker treats a missing service or any thrown error here as disabled.
     */
    boolean isEnabled();

}
