/*
 * Holds one entry of a diff package's metadata, deserialized by Gson from the JSON keys shown.
 * Before the entry is applied, validate checks that the fields its operation needs are present.
 */
package com.kwai.yoda.offline.v2diff;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

/**
 * 描述diff资源的元数据
 * <p>
 * diff包增量方式修改资源
 */
public final class DiffFileEntry {

    /**
     * Path of the resource as it should exist after the entry is applied, resolved against the new
     * directory.
     */
    @SerializedName("newFile")
    @Nullable
    public String newFile;

    /**
     * Path of the existing resource, read from the new directory after the old directory has been
     * copied into it.
     */
    @SerializedName("oldFile")
    @Nullable
    public String oldFile;

    /**
     * Expected md5 of the resulting file, checked after the final copy; REMOVE entries need none.
     */
    @SerializedName("md5")
    @Nullable
    public String md5;

    /**
     * Path inside the unzipped package: the added file for ADD, or the bsdiff patch for PATCH.
     */
    @SerializedName("patchedFile")
    @Nullable
    public String patchedFile;

    @SerializedName("operation")
    @NotNull
    public OperationType operation;

    /**
     * Throws on the first missing field for the operation: ADD needs patchedFile, newFile and md5;
     * PATCH needs all four; MOVE needs oldFile, newFile and md5; REMOVE needs only oldFile. Fields
     * an operation does not use may be null.
     */
    public final void validate() throws Exception {
        switch (this.operation) {
            case ADD:
                if (this.patchedFile == null) {
                    throw new Exception("Add but there is no patchedFile");
                }
                if (this.newFile == null) {
                    throw new Exception("Add but there is no newFile");
                }
                if (this.md5 == null) {
                    throw new Exception("Add but there is no md5");
                }
                break;
            case PATCH:
                if (this.patchedFile == null) {
                    throw new Exception("Patch but there is no patchedFile");
                }
                if (this.oldFile == null) {
                    throw new Exception("Patch but there is no oldFile");
                }
                if (this.newFile == null) {
                    throw new Exception("Patch but there is no newFile");
                }
                if (this.md5 == null) {
                    throw new Exception("Patch but there is no md5");
                }
                break;
            case MOVE:
                if (this.oldFile == null) {
                    throw new Exception("Move but there is no oldFile");
                }
                if (this.newFile == null) {
                    throw new Exception("Move but there is no newFile");
                }
                if (this.md5 == null) {
                    throw new Exception("Move but there is no md5");
                }
                break;
            case REMOVE:
                if (this.oldFile == null) {
                    throw new Exception("Remove but there is no oldFile");
                }
                break;
            // Reached only for enum values other than the four handled above.
            default:
                throw new Exception("Invalid operation type: " + this.operation);
        }

    }
}
