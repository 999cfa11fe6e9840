/*
 * Records the timing of one image fetch as raw timestamps and derived durations, which Gson
 * serializes under the snake_case keys given by @SerializedName. Callers fill the timestamps along
 * the chain producer start, start fetch, call enqueue, request start, request end, response
 * return, on response and producer finish. Each calc method then stores the gap between two
 * neighbouring timestamps. Every field starts at -1, which marks it as not yet recorded.
 */
package com.velbeno.image.network;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class HodorTimeStampInfo {

    /**
     * Sentinel meaning not yet recorded; every field below starts from it, and each calc method
     * compares against it.
     */
    public final int UNSET = -1;

    @SerializedName("producer_start_time")
    public long mProducerStartTime = UNSET;

    @SerializedName("start_fetch_time")
    public long mStartFetchTime = UNSET;

    @SerializedName("call_enqueue_time")
    public long mCallEnqueueTime = UNSET;

    @SerializedName("request_start_time")
    public long mRequestStartTime = UNSET;

    @SerializedName("request_end_time")
    public long mRequestEndTime = UNSET;

    @SerializedName("response_return_time")
    public long mResponseReturnTime = UNSET;

    @SerializedName("on_response_time")
    public long mOnResponseTime = UNSET;

    @SerializedName("producer_finish_time")
    public long mProducerFinishTime = UNSET;

    /**
     * The four durations from here are only assigned from outside; no calc method in this class
     * derives them.
     */
    @SerializedName("hodor_before_net_dur")
    public long mHodorBeforeNetDur = UNSET;

    @SerializedName("hodor_dl_net_dur")
    public long mHodorDLNetDur = UNSET;

    @SerializedName("hodor_after_net_dur")
    public long mHodorAfterNetDur = UNSET;

    @SerializedName("hodor_dl_net_progress_dur")
    public long mHodorDLNetProgressDur = UNSET;

    @SerializedName("hodor_dl_net_melsatia_dur")
    public long mHodorDLNetCallbackDur = UNSET;

    /**
     * From here on the fields are derived intervals, each written by its matching calc method as
     * the later timestamp minus the earlier one.
     */
    @SerializedName("producer_start_to_fetch_time")
    public long mProducerStartToFetchTime = UNSET;

    @SerializedName("fetch_to_enqueue_time")
    public long mFetchToEnqueueTime = UNSET;

    @SerializedName("enqueue_to_do_request_time")
    public long mEnqueueToDoRequestTime = UNSET;

    @SerializedName("do_request_to_task_finish_time")
    public long mDoRequestToTaskFinishTime = UNSET;

    @SerializedName("task_finish_to_return_response_time")
    public long mTaskFinishToReturnResponseTime = UNSET;

    @SerializedName("return_response_to_on_response_time")
    public long mReturnResponseToOnResponseTime = UNSET;

    @SerializedName("on_response_to_producer_finish_time")
    public long mOnResponseToProducerFinishTime = UNSET;
    public HodorTimeStampInfo() {
    }

    /**
     * Computes only while the result is still -1, so a value already set, whether computed or
     * assigned directly, is never overwritten. Both timestamps should be recorded first: with
     * finish at 500 and on-response still -1, the result would be 501.
     */
    public void calcOnResponseToProducerFinishTime() {
        if (mOnResponseToProducerFinishTime != UNSET) {
            return;
        }
        mOnResponseToProducerFinishTime = mProducerFinishTime - mOnResponseTime;
    }

    public void calcReturnResponseToOnResponseTime() {
        if (mReturnResponseToOnResponseTime != UNSET) {
            return;
        }
        mReturnResponseToOnResponseTime = mOnResponseTime - mResponseReturnTime;
    }

    public void calcTaskFinishToReturnResponseTime() {
        if (mTaskFinishToReturnResponseTime != UNSET) {
            return;
        }
        mTaskFinishToReturnResponseTime = mResponseReturnTime - mRequestEndTime;
    }

    public void calcDoRequestToTaskFinishTime() {
        if (mDoRequestToTaskFinishTime != UNSET) {
            return;
        }
        mDoRequestToTaskFinishTime = mRequestEndTime - mRequestStartTime;
    }

    public void calcEnqueueToDoRequestTime() {
        if (mEnqueueToDoRequestTime != UNSET) {
            return;
        }
        mEnqueueToDoRequestTime = mRequestStartTime - mCallEnqueueTime;
    }

    public void calcFetchToEnqueueTime() {
        if (mFetchToEnqueueTime != UNSET) {
            return;
        }
        mFetchToEnqueueTime = mCallEnqueueTime - mStartFetchTime;
    }

    public void calcProducerStartToFetchTime() {
        if (mProducerStartToFetchTime != UNSET) {
            return;
        }
        mProducerStartToFetchTime = mStartFetchTime - mProducerStartTime;
    }
}
