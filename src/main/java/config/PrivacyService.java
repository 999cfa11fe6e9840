package config;

/**
 * The privacy kit's service (ServiceLocator id 1640532189): its config and whether checks, logging
 * and the debug path of {@link privacy.PrivacyCheck} are on.
 */
public interface PrivacyService {

    PrivacyConfig getConfig();

    boolean isCheckEnabled();

    boolean isLogEnabled();

    boolean isDebugEnabled();
}
