package com.kwai.framework.network.access.params

import hk.a_2

/**
 * Its type is passed to the config lookup in getIpv6Path, which reads the path list as
 * List<String>.
 */
class PathListTypeToken : a_2<List<String>>() {
}
