// Stands in for Alibaba Cloud's push SDK (com.alibaba.sdk.android.push), which no registry the
// build uses serves: a pass-through push message. No push channel runs here, so none is made.
package com.alibaba.sdk.android.push.notification;

public class CPushMessage {
}
