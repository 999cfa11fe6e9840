package com.kwai.evmero.js;

import androidx.annotation.Keep;

/**
 * Base of the parameter objects the log SDK takes from JS (page, element and task params); each
 * subclass holds its own fields.
 */
@Deprecated
@Keep
public class JsParams {
}
