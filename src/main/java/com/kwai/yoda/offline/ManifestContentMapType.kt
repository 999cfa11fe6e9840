/*
 * Subclass of TypeToken capturing Map<String, FileManifest> for Gson deserialization.
 */
package com.kwai.yoda.offline

import com.google.gson.reflect.TypeToken
import app.offline.FileManifest

class ManifestContentMapType : TypeToken<Map<String, FileManifest>>()
