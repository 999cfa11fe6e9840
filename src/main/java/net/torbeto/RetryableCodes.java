package net.torbeto;

import com.google.common.collect.y_2;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RetryableCodes {
    public static final y_2<Integer> cronetRetryCodes = y_2.of((-106), (-3), 0);
    /**
     * Starts empty, so every errorCode check fails until entries are added; the copy-on-write set
     * lets readers iterate during updates.
     */
    public static final Set<Integer> retryStatusCodes = new CopyOnWriteArraySet();
}
