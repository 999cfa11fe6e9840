/*
 * Holder pairing a FileSectionType with a size, a byte array and a compressed flag, all set once
 * in the constructor.
 */
package app.profile;

import androidx.annotation.NonNull;
import androidx.profileinstaller.FileSectionType;

public class ProfileSection {

    public final FileSectionType sectionType;

    /**
     * Stored separately from sectionData and never checked against it, so it need not equal the
     * array length.
     */
    public final int sectionSize;

    @NonNull
    public final byte[] sectionData;

    public final boolean compressed;

    public ProfileSection(@NonNull FileSectionType sectionType, int sectionSize, @NonNull byte[] sectionData, boolean compressed) {
        this.sectionType = sectionType;
        this.sectionSize = sectionSize;
        this.sectionData = sectionData;
        this.compressed = compressed;
    }
}
