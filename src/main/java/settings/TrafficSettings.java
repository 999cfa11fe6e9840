package settings;

import java.io.Serializable;

public class TrafficSettings implements Serializable {
    /**
     * Keep this value fixed so that previously serialized instances still deserialize.
     */
    public static final long serialVersionUID = 5744992242507841961L;
    public boolean mHasSetSaveTrafficModeManual;
    public boolean mSlideSaveTrafficMode;
}
