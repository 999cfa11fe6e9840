/*
 * Logs failures from scheduled Rx tasks: each value it receives is cast to Throwable and logged at
 * level 2 through the KskManager log service.
 */
package com.kwai.kop.pecan.service.bridge;

import com.kwai.kop.pecan.KskManager;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer {

    public static final ErrorLogger<Throwable> ERROR_LOGGER = new ErrorLogger<>();

    @Override
    public void accept(Object obj) {
        Throwable error = (Throwable) obj;
        KskManager.Companion.getInstance().getLogService().log(2, "schedule task failed, error: " + error);
    }
}
