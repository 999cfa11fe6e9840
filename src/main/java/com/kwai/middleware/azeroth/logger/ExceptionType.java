package com.kwai.middleware.azeroth.logger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import androidx.annotation.IntDef;

/**
 * The kinds of exception event: 0 unknown, 1 crash, 2 plain exception, 3 ANR, 4 native crash, 5 OOM
 * and the monitors' kinds 6 to 16.
 */
@IntDef({0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16})
@Retention(RetentionPolicy.SOURCE)
public @interface ExceptionType {
}
