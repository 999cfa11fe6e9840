package com.kwai.yoda.offline

import hk.a_2
import vp1.ManifestEntry

class ManifestContentMapType : a_2<Map<String, ManifestEntry>>()
