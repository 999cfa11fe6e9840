package login;

import gb2.RetryDelay;

import app.interceptor.ResponseAdapter;

public final class RetryWhenTransformer implements ResponseAdapter {
	public static final RetryWhenTransformer INSTANCE = new RetryWhenTransformer();

	@Override
	public final io.reactivex.Observable adapt(io.reactivex.Observable observable, retrofit2.Call call) {
		// Reading this field loads RunJsComparator before the request is retried.
		String tag = RunJsComparator.tag;
		// Every adapted observable retries on error as RetryDelay decides. The call argument is
		// not used.
		return observable.retryWhen(new RetryDelay());
	}

}
