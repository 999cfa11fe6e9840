/*
 * Reorders a stream of MessageResult by Comparators.BY_SORT_TIME, then drops repeats that share a
 * MessageKeys.keyOf key, keeping the first in sorted order.
 */
package com.kwai.imsdk;

import com.kwai.chat.sdk.signal.BizDispatcher;

import app.im.IMManager;

import imcore.MessageResult;

import imdata.MessageKeys;

import imutil.Comparators;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class SortedDistinctTransformer implements ObservableTransformer<MessageResult, MessageResult> {
  public static final SortedDistinctTransformer INSTANCE = new SortedDistinctTransformer();

  @Override
  public final ObservableSource<MessageResult> apply(Observable<MessageResult> upstream) {
    BizDispatcher<IMManager> dispatcher = IMManager.DISPATCHER;
    // toSortedList buffers every item, so nothing is emitted until upstream completes; an upstream
    // that never completes emits nothing.
    return upstream
            .toSortedList(Comparators.BY_SORT_TIME)
            .flatMapObservable(Observable::fromIterable)
            .distinct(MessageKeys::keyOf);
  }

}
