package releasenote;

/**
 * The release-note version the user has seen, kept as "release_note_version" in the
 * valmedex_setting_pref file; the settings drawer reads and writes it.
 */
public final class ReleaseNoteStore {
    public static final ReleaseNoteStore INSTANCE = new ReleaseNoteStore();

    private ReleaseNoteStore() {
    }
}
