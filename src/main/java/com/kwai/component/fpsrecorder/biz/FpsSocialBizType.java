/*
 * Lists the pages whose frame rate is recorded. Each constant carries a business type and a
 * sub-type, and the FpsBizType accessors return these unchanged.
 */
package com.kwai.component.fpsrecorder.biz;

import fps.FpsBizType;

public enum FpsSocialBizType implements FpsBizType {
    INTERACT("SOCIAL", "INTERACT"),
    FOLLOW("SOCIAL", "FOLLOW"),
    LOCAL("SOCIAL", "LOCAL"),
    /**
     * HOME and SLIDE use a different business type from the other constants.
     */
    HOME("KL", "HOME"),
    SLIDE("KL", "SLIDE"),
    RELATION("SOCIAL", "RELATION");
    
    public final String mBizType;
    public final String mSubBizType;

    @Override
    @androidx.annotation.NonNull
    public String bizType() {
        return this.mBizType;
    }

    @Override
    @androidx.annotation.NonNull
    public String subBizType() {
        return this.mSubBizType;
    }

    private FpsSocialBizType(String str, String str2) {
        this.mBizType = str;
        this.mSubBizType = str2;
    }
}
