package prefetch.warmup;

import java.io.Serializable;

public abstract class WarmupConfigBase implements Serializable {

    @qj.c_2("mode")
    public String mMode = "moderate";

    @qj.c_2("maxSpeed")
    public int mMaxSpeed;

    public boolean isAggressiveMode() {
        return "aggressive".equals(mMode);
    }

    public boolean isModerateMode() {
        return "moderate".equals(mMode);
    }
}
