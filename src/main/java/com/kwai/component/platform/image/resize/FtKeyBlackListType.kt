/*
 * Gson type token for a map of string keys to string lists.
 */
package com.kwai.component.platform.image.resize

import com.google.gson.reflect.TypeToken

class FtKeyBlackListType : TypeToken<Map<String, List<String>>>()
