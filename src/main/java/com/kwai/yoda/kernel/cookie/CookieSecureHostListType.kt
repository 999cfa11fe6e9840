package com.kwai.yoda.kernel.cookie

import hk.a_2

/**
 * Subclassing with a concrete argument keeps List<String> readable through reflection.
 */
object CookieSecureHostListType : a_2<List<String>>()
