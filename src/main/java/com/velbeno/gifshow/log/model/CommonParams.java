package com.velbeno.gifshow.log.model;

/**
 * Params an event carries into the common package of its report: the service and sub business it
 * belongs to, whether it must be encrypted, the activity's tag, an H5 page's extra attributes, the
 * KDS package and the client-server log correlation info.
 */
public class CommonParams {

  public String mServiceName;
  public String mSubBiz;
  public boolean mNeedEncrypt;
  public String mActivityTag;
  public String mH5ExtraAttr;
  public String mKDSPackage;
  public String mCsLogCorrelateInfo;
}
