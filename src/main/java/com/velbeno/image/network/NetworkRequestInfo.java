package com.velbeno.image.network;

/**
 * Timings and outcome of one HTTP request for an image, as the network layer reports them.
 * Times are SystemClock.elapsedRealtime() milliseconds; costs are durations in milliseconds.
 */
public class NetworkRequestInfo {
  public String mUrl = "";
  public String mRemoteIp = "";
  public String mProtocol = "";
  public String mRequestId = "";
  public String mStatus = "";
  public String mDownloadStatus = "";
  public String mErrorMessage = "";
  public String mContentType = "";
  public String mContentSubType = "";
  public int mHttpCode;
  public int mErrorCode;
  public int mIpRetryCount;
  public boolean mDomainFailover;
  public long mContentLength;
  public long mReceivedSize;

  public long mRequestSubmitTime;
  public long mCallStart;
  public long mCallEnd;
  public long mDnsStart;
  public long mConnectStart;
  public long mRequestStart;
  public long mRequestEnd;
  public long mResponseStart;
  public long mResponseEnd;

  public long mQueueCost;
  public long mDnsCost;
  public long mConnectCost;
  public long mRequestCost;
  public long mWaitingResponseCost;
  public long mResponseCost;
  public long mReleaseCost;
  public long mNetworkCost;
}
