package app.upgradeapi;

/** The upgrade SDK's settings that UpgradeServices holds for the upgrade flow. */
public class UpgradeConfig {
}
