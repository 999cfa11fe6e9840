/*
 * Gson type token used to parse meta.json into a DiffMeta.
 */
package com.kwai.yoda.offline.v2diff;

import com.google.gson.reflect.TypeToken;

import model.DiffMeta;

public final class DiffFileListType extends TypeToken<DiffMeta> {
}
