package upgrade;

/**
 * Callbacks of one upgrade prompt shown by the UpgradeChecker service: skipped (nothing to
 * offer), shown, completed, and dismissed (with whether the user chose to upgrade).
 */
public interface AppUpgradeListener {
    void onSkip();

    void onComplete();

    void onShow();

    void onDismiss(Boolean upgraded);
}
