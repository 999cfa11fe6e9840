package app.upgradeapi;

/** The upgrade SDK's services that UpgradeServices holds for the upgrade flow. */
public interface UpgradeApiProvider {
}
