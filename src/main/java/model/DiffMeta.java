package model;

import com.google.gson.annotations.SerializedName;
import com.kwai.yoda.offline.v2diff.DiffFileEntry;
import java.util.List;

/**
 * The meta.json of a v2 incremental patch: the file entries to apply.
 */
public final class DiffMeta {

    @SerializedName("diffFiles")
    public List<DiffFileEntry> diffFiles;
}
