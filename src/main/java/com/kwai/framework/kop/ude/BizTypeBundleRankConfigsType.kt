/*
 * Gson type token for a list of nullable bundle rank configs.
 */
package com.kwai.framework.kop.ude

import com.google.gson.reflect.TypeToken

class BizTypeBundleRankConfigsType: TypeToken<List<KwaiKopUdeBundleInfoProvider.BundleRankConfig?>>()
