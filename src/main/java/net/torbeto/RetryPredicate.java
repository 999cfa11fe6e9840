/*
 * Decides whether a failed request should be retried and reads RetrySwitch on every call to choose
 * between two rule sets. When it returns true it also writes into the failure a value from 1 to 4
 * naming the rule that matched; a false result leaves retryCount unchanged.
 */
package net.torbeto;

import aegon.chrome.net.NetworkException;

import common.Preconditions;
import com.google.common.base.Predicate;

import netconfig.RetrySwitch;

import retrofit2.HttpException;

public final class RetryPredicate implements Predicate {
    public static final RetryPredicate instance = new RetryPredicate();

    @Override
    public final boolean apply(Object o) {
        RequestFailure failure = (RequestFailure) o;
        if (RetrySwitch.getInstance().isEnabled()) {
            Preconditions.checkNotNull(failure);
            // Enabled path: a Cronet NetworkException is retried under rule 1 unless its internal
            // code is listed in cronetRetryCodes, in which case the request is not retried.
            if (failure.exception instanceof NetworkException) {
                int cronetInternalErrorCode = ((NetworkException) failure.exception).getCronetInternalErrorCode();
                if (RetryableCodes.cronetRetryCodes.contains(cronetInternalErrorCode)) {
                    return false;
                }
                failure.setRetryCount(1);
                return true;
            }
            int statusCode = failure.statusCode;
            // Status 0 or 503 retries under rule 2, while 404 falls through; this path starts that
            // range at 499 and the disabled path starts it at 500.
            if (statusCode < 200 || statusCode >= 499) {
                failure.setRetryCount(2);
                return true;
            } else if (RetryableCodes.retryStatusCodes.contains(failure.errorCode)) {
                failure.setRetryCount(3);
                return true;
            } else if (failure.exception == null || (failure.exception instanceof HttpException)) {
                return false;
            } else {
                failure.setRetryCount(4);
                return true;
            }
        } else {
            Preconditions.checkNotNull(failure);
            int statusCode2 = failure.statusCode;
            // Disabled path: statuses 200 to 499 retry only for listed error codes (rule 3); any
            // other status, for example 500 or 0, retries under rule 2 whatever the exception.
            if (statusCode2 >= 200 && statusCode2 < 500) {
                if (!RetryableCodes.retryStatusCodes.contains(failure.errorCode)) {
                    return false;
                }
                failure.setRetryCount(3);
                return true;
            }
            failure.setRetryCount(2);
            return true;
        }
    }
}
