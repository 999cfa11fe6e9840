package uuidgen;

import java.util.UUID;

/**
 * Ids that tie a report to the records and files it names.
 */
public final class UuidGenerator {
    private UuidGenerator() {
    }

    /** A fresh random id; tag names what it is for and is not part of it. */
    public static String generate(String tag) {
        return UUID.randomUUID().toString();
    }
}
