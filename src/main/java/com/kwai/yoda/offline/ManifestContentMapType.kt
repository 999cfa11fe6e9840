package com.kwai.yoda.offline

import com.google.gson.reflect.TypeToken
import vp1.ManifestEntry

class ManifestContentMapType : TypeToken<Map<String, ManifestEntry>>()
