/*
 * Creates or looks up files from a root, a key and a mode string, returning non-null File objects.
 */
package app.yoda.file;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata
public abstract interface YodaFileHandler {
    /**
     * YodaFileManager calls this only for private-mode requests, always with isPrivateMode true.
     */
    @NotNull
    public abstract java.io.File createFile(@NotNull java.lang.String root, @NotNull java.lang.String key, @NotNull java.lang.String mode, boolean isPrivateMode);


    @NotNull
    public abstract java.io.File getFile(@NotNull java.lang.String root, @NotNull java.lang.String key, @NotNull java.lang.String mode);


}
