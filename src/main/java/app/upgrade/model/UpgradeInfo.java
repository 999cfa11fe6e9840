package app.upgrade.model;

/**
 * One upgrade check's answer: the offered version, its download urls and dialog texts, and how
 * the upgrade is to be shown.
 */
public class UpgradeInfo {
    public boolean forceUpdate;
    /** Open the store listing instead of downloading, when a store can take it. */
    public boolean preferMarket;
    public String title;
    public String description;
    public String version;
    public String downloadUrl;
    /** Downloaded instead of downloadUrl when the config shows a notification and this is set. */
    public String alternateDownloadUrl;
    /** At 1 a finished upgrade stores its show time and reports status 19. */
    public int triggerType;
    /** No status is sent for a silent upgrade. */
    public boolean silent;
}
