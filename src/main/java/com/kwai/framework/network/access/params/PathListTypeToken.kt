/*
 * Supplies the List<String> type that getIpv6Path passes to ConfigCenter.
 */
package com.kwai.framework.network.access.params

import com.google.gson.reflect.TypeToken

class PathListTypeToken : TypeToken<List<String>>() {
}
