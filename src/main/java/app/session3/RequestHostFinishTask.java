/*
 * RxJava Action whose run logs that host info retrieval finished, under the same
 * SessionRequestModule tag the error logger uses.
 */
package app.session3;

import app.utils.LogUtil2;
import io.reactivex.functions.Action;

public final class RequestHostFinishTask implements Action {
    public static final RequestHostFinishTask instance = new RequestHostFinishTask();

    @Override
    public final void run() {
        LogUtil2.logWarningTagged("SessionRequestModule", "getRequestHostInfo, finish");
    }
}
