package com.kwai.imsdk;

import com.kwai.chat.sdk.signal.BizDispatcher;

import app.im.IMManager;

import imcore.MessageResult;

import imdata.MessageKeys;

import imutil.Comparators;

import mh2.t_2;
import mh2.w_2;
import mh2.x_2;

public final class SortedDistinctTransformer implements x_2<MessageResult, MessageResult> {
  public static final SortedDistinctTransformer INSTANCE = new SortedDistinctTransformer();

  @Override
  public final w_2<MessageResult> c(t_2<MessageResult> upstream) {
    BizDispatcher<IMManager> dispatcher = IMManager.DISPATCHER;
    // The whole stream is sorted first, so nothing is emitted until upstream completes. distinct
    // then keeps the first result per key in sort order.
    return upstream
            .toSortedList(Comparators.BY_SORT_TIME)
            .m(t_2::fromIterable)
            .distinct(MessageKeys::keyOf);
  }

}
