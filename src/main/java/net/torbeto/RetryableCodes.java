/*
 * Code sets that RetryPredicate reads; retryStatusCodes starts empty and is copy-on-write, so it
 * can change while being read.
 */
package net.torbeto;

import com.google.common.collect.ImmutableSet;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class RetryableCodes {
    public static final ImmutableSet<Integer> cronetRetryCodes = ImmutableSet.of((-106), (-3), 0);
    public static final Set<Integer> retryStatusCodes = new CopyOnWriteArraySet();
}
