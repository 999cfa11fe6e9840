// Stands in for the page-speed monitor's config of the performance SDK (pagespeed), which is not
// here: the config the page-speed monitor module registers.
package pagespeed;

public class PageSpeedMonitorConfig {
}
