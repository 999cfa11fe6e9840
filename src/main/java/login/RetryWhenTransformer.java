package login;

import gb2.RetryDelay;

import app.interceptor.ResponseAdapter;

public final class RetryWhenTransformer implements ResponseAdapter {
	public static final RetryWhenTransformer INSTANCE = new RetryWhenTransformer();

	@Override
	public final mh2.t_2 adapt(mh2.t_2 observable, retrofit2.a_2 call) {
		// Reading this field loads RunJsComparator before the request is retried.
		String tag = RunJsComparator.tag;
		// Every adapted observable retries on error as RetryDelay decides. The call argument is
		// not used.
		return observable.retryWhen(new RetryDelay());
	}

}
