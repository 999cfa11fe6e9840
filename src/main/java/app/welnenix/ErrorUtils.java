/*
 * Maps failures from the network stack to an error code, a one-line description and the request
 * behind them. Each method checks the throwable's concrete type in a fixed order, and
 * getRequestUrl is built on getRequest. NETWORK_ERROR_PATTERN stands apart and is used for
 * spotting socket error names in message text.
 */
package app.welnenix;

import app.exception.ThrowableUtil;

import com.velbeno.gifshow.exception.ServerException;
import com.velbeno.retrofit.model.KwaiException;
import com.velbeno.retrofit.model.RetrofitException;

import java.util.regex.Pattern;

import okhttp3.Request;

import retrofit2.HttpException;

import util.StringUtils2;

/**
 * 错误码工具类
 */
public class ErrorUtils {

    /**
     * With .* on both sides, matches() accepts any single-line text that contains one of these
     * names in any letter case, e.g. "connect failed: econnrefused". Because . does not cross line
     * breaks, text spanning several lines fails matches().
     */
    public static final Pattern NETWORK_ERROR_PATTERN =
            Pattern.compile(".*(ECONN(RESET|REFUSED|ABORTED)|ETIMEDOUT|ENETUNREACH|EHOSTUNREACH).*", Pattern.CASE_INSENSITIVE);

    /**
     * 获取错误码
     *
     * @param throwable 错误异常
     * @return 错误码
     */
    public static int getErrorCode2(Throwable throwable) {
        // The checks run KwaiException first, then HttpException, then ServerException. A null
        // throwable passes none of them and yields 0, as does any other type.
        boolean isKwaiException = throwable instanceof KwaiException;
        if (isKwaiException) {
            return ((KwaiException) throwable).mErrorCode;
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            return httpException.code();
        }
        boolean isServerException = throwable instanceof ServerException;
        boolean isServerError = isServerException || isKwaiException;
        if (isServerError) {
            ServerException serverException;
            if (isKwaiException) {
                KwaiException kwaiException = (KwaiException) throwable;
                serverException = new ServerException(kwaiException.getErrorCode(), 0, throwable.getMessage());
            } else {
                // A ServerException is rebuilt from its errorCode, subCode and errorMessage, and
                // the errorCode of the rebuilt object is returned.
                ServerException source = (ServerException) throwable;
                serverException = new ServerException(source.errorCode, source.subCode, source.errorMessage);
            }
            return serverException.errorCode;
        }
        return 0;
    }

    public static String describeError(@androidx.annotation.NonNull Throwable error) {
        if (error instanceof KwaiException) {
            KwaiException kwaiException = (KwaiException) error;
            // Example: getMessage "timeout", mErrorCode 13 and mErrorMessage "busy" give
            // "timeout;code=13;msg=busy".
            String msg = StringUtils2.emptyIfNull(kwaiException.getMessage())
                    + ";code=" + kwaiException.mErrorCode
                    + ";msg=" + kwaiException.mErrorMessage;
            return msg;
        } else {
            String msg = error.toString();
            if (StringUtils2.isEmpty(msg)) {
                msg = error.getMessage();
            }
            return StringUtils2.nullToEmpty(msg);
        }
    }

    public static Request getRequest(Throwable throwable) {
        Request lastRequest = null;
        KwaiException kwaiException = (KwaiException) ThrowableUtil.castThrowable(throwable, KwaiException.class);
        // The request from a nested KwaiException is only a fallback. An HttpException's own
        // request returns at once, and a RetrofitException's mRequest replaces it even when that
        // field is null.
        if (kwaiException != null && kwaiException.mResponse.raw() != null) {
            lastRequest = kwaiException.mResponse.raw().request();
        }
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            if (httpException.response().raw() != null) {
                return httpException.response().raw().request();
            }
        }
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            lastRequest = retrofitException.mRequest;
        }
        return lastRequest;
    }

    @androidx.annotation.NonNull
    public static String getRequestUrl(Throwable throwable) {
        Request request = getRequest(throwable);
        // Yields "" when getRequest finds nothing or the request has no URL.
        return request == null || request.url() == null ? "" : request.url().toString();
    }
}
