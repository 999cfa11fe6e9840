/*
 * Plain holder of font-scale settings; FontScaleUtils treats scaling as enabled when either flag
 * is true or settingsFontScale is above zero.
 */
package krn.display;

public class FontScaleDensityParams {
    public boolean enableExperimentFontScale;
    public boolean enableFollowSystemFontScale;
    public float settingsFontScale;

    @Override
    public String toString() {
        return "FontScaleDensityParams{" +
                "enableExperimentFontScale=" + enableExperimentFontScale +
                ", enableFollowSystemFontScale=" + enableFollowSystemFontScale +
                ", settingsFontScale=" + settingsFontScale +
                '}';
    }
}
