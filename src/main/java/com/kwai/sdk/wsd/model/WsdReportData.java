package com.kwai.sdk.wsd.model;

import java.util.HashMap;

/** One white-screen report: its event key, the common params it is sent with and whether the page reached t2/t3. */
public abstract class WsdReportData {
    protected HashMap<String, String> mCommon;
    protected boolean mIsT2T3Completed;

    public HashMap<String, String> getCommon() {
        return mCommon;
    }

    /** Fills the common params before the report is sent. */
    public abstract void prepareCommon();

    public abstract String getEventKey();
}
