/*
 * Tracks one page visit. The constructor snapshots a ReportPage and the referring record, onEnter
 * and onLeave stamp times as the page is shown and hidden, and update refreshes the parameters
 * that can change. Time fields start at -1 to mean not yet set, and creation cost, stay length and
 * the entered or left state are all derived by comparing these stamps.
 */
package com.kwai.evmero.page;

import android.os.SystemClock;

import androidx.annotation.Keep;

import reportmodel.CommonParams;
import report.ReportPage;

import albedor.KeyValuePair;
import albedor.PageStack;

import java.util.UUID;

/**
 * 页面类，用于存储页面名称、属性及来源页面
 *
 */

@Keep
public class PageRecord {
    /**
     * A fresh random id per instance, so records with the same name and identity stay
     * distinguishable.
     */
    public final UUID uuid;

    public final String name;

    public final String identity;

    public final String eventId;

    /**
     * toString prints this record in full, so each referrer's text is nested inside the text of
     * the page it led to.
     */
    public final PageRecord referPage;

    /**
     * 一个页面可以进入退出多次
     */
    public long mEnterTime = -1L;

    public long mCreatedTime = -1L;

    /**
     * Set by the first onEnter to that timestamp minus mCreatedTime; it stays -1 until then.
     */
    public long mCreatePageCost = -1L;

    public long mLeaveTime = -1L;

    public String mDetails;

    public String mParams;

    public KeyValuePair mElement;

    public int mPageType;

    public int mActionType;

    public CommonParams mCommonParams;

    public PageStack mActivityPageRecord;

    public PageRecord(PageStack activityPageRecord, ReportPage reportPage, PageRecord referPage, Long createdTime) {
        name = reportPage.getName();
        identity = reportPage.getIdentity();
        eventId = reportPage.getEventId();
        this.referPage = referPage;
        uuid = UUID.randomUUID();
        // A null createdTime falls back to the boot-relative clock, so timestamps passed to
        // onEnter must come from the same clock for the cost to mean anything.
        mCreatedTime = createdTime != null ? createdTime : SystemClock.elapsedRealtime();
        mActivityPageRecord = activityPageRecord;
        mParams = reportPage.getParams();
        mDetails = reportPage.getDetails();
        mPageType = reportPage.getPageType();
        mActionType = reportPage.getActionType();

        // Only product, sub-product, channel, version and source are copied out of the report's
        // common block.
        CommonParams.Builder builder = CommonParams.builder();
        builder.setProduct(reportPage.getCommon().getProduct());
        builder.setSubProduct(reportPage.getCommon().getSubProduct());
        builder.setChannel(reportPage.getCommon().getChannel());
        builder.setVersion(reportPage.getCommon().getVersion());
        builder.setSource(reportPage.getCommon().getSource());
        mCommonParams = builder.build();
    }

    public int getActionType() {
        return mActionType;
    }

    public CommonParams getCommonParams() {
        return mCommonParams;
    }

    public long getCreatePageCost() {
        return mCreatePageCost;
    }

    public String getDetails() {
        return mDetails;
    }

    public KeyValuePair getElement() {
        return mElement;
    }

    public int getPageType() {
        return mPageType;
    }

    public String getParams() {
        return mParams;
    }

    /**
     * For example, entering at 1000 and leaving at 1500 gives 500; while the page is still
     * showing, mLeaveTime is -1 and the result is negative.
     */
    public long getStayLength() {
        return mLeaveTime - mEnterTime;
    }

    public boolean hasEnteredOnce() {
        return mEnterTime > 0;
    }

    public boolean hasEnteredOrResumed() {
        return mEnterTime > 0 && mLeaveTime < 0;
    }

    /**
     * Compares the two stamps, so after a re-entry the page reads as not left until onLeave stores
     * a later time.
     */
    public boolean isLeaved() {
        return mLeaveTime > mEnterTime;
    }

    @Override
    public String toString() {
        return "PageRecord{" +
                "uuid=" + uuid +
                ", name='" + name + '\'' +
                ", identity='" + identity + '\'' +
                ", referPage=" + referPage +
                ", mDetails='" + mDetails + '\'' +
                ", mEnterTime=" + mEnterTime +
                ", mCreatedTime=" + mCreatedTime +
                ", mCreatePageCost=" + mCreatePageCost +
                ", mLeaveTime=" + mLeaveTime +
                ", stayLength : " + getStayLength() +
                ", mParams='" + mParams + '\'' +
                ", mElement=" + mElement +
                ", mPageType=" + mPageType +
                ", mActionType=" + mActionType +
                ", mCommonParams=" + mCommonParams +
                '}';
    }

    /**
     * 一个页面在生命周期中有可能被唤醒多次，这个方法将会被唤醒时多次调用
     * 记录PageRecord进入的时间，首次进入时计算创建页面耗时，之后用于计算停留时长
     */
    public void onEnter(long timestamp) {
        mEnterTime = timestamp;
        // A negative cost marks the first entry: created at 200 and entered at 700 gives a cost of
        // 500. Later entries skip this and clear the leave stamp instead.
        if (mCreatePageCost < 0) {
            mCreatePageCost = timestamp - mCreatedTime;
        } else {
            mLeaveTime = -1;
        }
    }

    /**
     * 一个页面在生命周期中有可能多次进入退出，这个方法将会在离开时多次调用，记录离开时间
     */
    public void onLeave(long leaveTime) {
        mLeaveTime = leaveTime;
    }

    public void setElement(KeyValuePair element) {
        mElement = element;
    }

    /**
     * 将节点的部分动态参数进行替换
     */
    public void update(ReportPage page) {
        // Null params or details keep the earlier values, but the action type is always
        // overwritten.
        if (page.getParams() != null) {
            mParams = page.getParams();
        }

        if (page.getDetails() != null) {
            mDetails = page.getDetails();
        }

        mActionType = page.getActionType();
    }
}
