package app.upgrade.ui;

/** The upgrade dialog's UI that an UpgradeHost supplies. */
public interface UpgradeUi {
}
