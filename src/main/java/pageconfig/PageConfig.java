package pageconfig;

/**
 * The monitoring settings of one page, read from the page config switch as JSON, and the outcome
 * of the page's last measurement.
 */
public class PageConfig {
    public String pageName;
    public int dynamicType;
    public float sampleRate;
    public PageContext context;
    public PageStrategy strategy;

    /** When the page last finished, and how: a result code and its reason. */
    public transient long lastTs;
    public transient int resultCode;
    public transient String reason;

    /** The page the config is for. */
    public String key() {
        return pageName;
    }

    public void setSampleRate(float rate) {
        this.sampleRate = rate;
    }
}
