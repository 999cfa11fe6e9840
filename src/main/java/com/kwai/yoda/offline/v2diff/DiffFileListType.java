package com.kwai.yoda.offline.v2diff;

import uj.a_2;

import model.DiffMeta;

/**
 * Its getType() tells Gson in readDiffFiles to parse meta.json as DiffMeta.
 */
public final class DiffFileListType extends a_2<DiffMeta> {
}
