/*
 * Report-result callback: onSuccess, or onFailure with an int code, both redeclared from
 * ApiEventListener.
 */
package app.event;

import app.callback.ApiEventListener;

public interface ReportCallback extends ApiEventListener {
    @Override
    void onSuccess();

    @Override
    void onFailure(int code);

}
