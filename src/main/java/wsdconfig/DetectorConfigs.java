package wsdconfig;

/** The white-screen detector's time-span configs; the first one limits how often it checks. */
public class DetectorConfigs {
    private final TimespanConfig frequencyConfig;
    private final TimespanConfig secondConfig;
    private final TimespanConfig thirdConfig;

    public DetectorConfigs(TimespanConfig frequencyConfig, TimespanConfig secondConfig, TimespanConfig thirdConfig) {
        this.frequencyConfig = frequencyConfig;
        this.secondConfig = secondConfig;
        this.thirdConfig = thirdConfig;
    }

    public TimespanConfig getFrequencyConfig() {
        return frequencyConfig;
    }
}
