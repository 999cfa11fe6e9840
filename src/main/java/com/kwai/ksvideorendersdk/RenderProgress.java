/*
 * Tracks a render job's percent, cancel flag and error message. Every accessor except getRunInfo
 * locks mLockObj, so another thread can poll or cancel the job while it runs.
 */
package com.kwai.ksvideorendersdk;

public class RenderProgress {
    public boolean isCancel() {
        synchronized (mLockObj){
            return cancelled;
        }
    }

    public void cancelRun() {
        synchronized (mLockObj){
            cancelled = true;
        }
    }

    private boolean cancelled = false;
    public Object mLockObj = new Object();
    private String errorMsg;

    public void setErrorMsg(String strMsg) {
        synchronized (mLockObj){
            errorMsg = strMsg;
        }
    }

    public String getErrorMsg(){
        synchronized (mLockObj){
            return errorMsg;
        }
    }

    public int getPercent() {
        synchronized (mLockObj){
            return percent;
        }
    }

    public void setPercent(int percent) {
        synchronized (mLockObj){
            // Progress never goes backwards: setPercent(40) after setPercent(60) leaves 60.
            this.percent = Math.max(percent, this.percent);
        }
    }

    private int percent = 0;

    public RenderProgress(){

    }

    public  String getRunInfo() {
            return "";
    }
}
