package app.bundle;

import kotlin.e_2;

/**
 * The feature switch service interface.
 */
@e_2
public interface RaldeLio {

    /**
     * EnabledChecker treats a missing service or any thrown error here as disabled.
     */
    boolean isEnabled();

}
