/*
 * Builds patch zips on the fly, each holding meta.json plus one payload entry, and applies them
 * with V2DiffHandler.applyPatch from the old folder into an empty new folder. setUp gives each
 * test a fresh old package of keep.js, gone.css and a/move.html. One test checks that unlisted
 * files carry over while ADD, MOVE and REMOVE reshape the copy; the other checks that a bad md5, a
 * path leaving the package and a MOVE without newFile each throw V2DiffException.
 */
package com.kwai.yoda.offline.v2diff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;



import app.context.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Applying a v2 incremental offline package: the meta.json entries turn a copy of the old package into the new one. */
@RunWith(RobolectricTestRunner.class)
public class V2DiffHandlerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File oldDir;
    private File newDir;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        oldDir = tmp.newFolder("old");
        newDir = tmp.newFolder("new");
        write(new File(oldDir, "keep.js"), "keep");
        write(new File(oldDir, "gone.css"), "gone");
        write(new File(oldDir, "a/move.html"), "moved");
    }

    @Test
    public void addMoveAndRemoveBuildTheNewPackage() throws Exception {
        // The ADD payload is stored in the zip as added.js and lands at b/new.js, checked against
        // the md5 of "fresh"; the MOVE target index.html is checked against the md5 of "moved",
        // the text of a/move.html.
        File patch = zip(
                "{\"diffFiles\":["
                        + "{\"operation\":\"ADD\",\"newFile\":\"b/new.js\",\"patchedFile\":\"added.js\",\"md5\":\"" + md5("fresh") + "\"},"
                        + "{\"operation\":\"MOVE\",\"oldFile\":\"a/move.html\",\"newFile\":\"index.html\",\"md5\":\"" + md5("moved") + "\"},"
                        + "{\"operation\":\"REMOVE\",\"oldFile\":\"gone.css\"}]}",
                "added.js", "fresh");

        new V2DiffHandler().applyPatch(oldDir, newDir, patch);

        assertEquals("keep", read(new File(newDir, "keep.js")));
        assertEquals("fresh", read(new File(newDir, "b/new.js")));
        assertEquals("moved", read(new File(newDir, "index.html")));
        assertFalse(new File(newDir, "gone.css").exists());
        assertFalse(new File(newDir, "a/move.html").exists());
        // the old package is only read
        assertTrue(new File(oldDir, "gone.css").exists());
    }

    @Test
    public void wrongMd5AndPathsOutsideThePackageFail() throws Exception {
        // An md5 of "0" matches no 32-digit digest, so the ADD fails, and the message names the
        // target x.js rather than the zip entry.
        File badMd5 = zip("{\"diffFiles\":[{\"operation\":\"ADD\",\"newFile\":\"x.js\",\"patchedFile\":\"added.js\",\"md5\":\"0\"}]}",
                "added.js", "fresh");
        V2DiffException md5Error = assertThrows(V2DiffException.class, () -> new V2DiffHandler().applyPatch(oldDir, newDir, badMd5));
        assertTrue(md5Error.getMessage(), md5Error.getMessage().contains("md5 of x.js"));

        // Seen from the new folder, ../old/keep.js points into the old package, so it must be
        // refused; the keep.js check below shows the old file survived.
        File escape = zip("{\"diffFiles\":[{\"operation\":\"REMOVE\",\"oldFile\":\"../old/keep.js\"}]}", "unused", "");
        V2DiffException pathError = assertThrows(V2DiffException.class, () -> new V2DiffHandler().applyPatch(oldDir, newDir, escape));
        assertTrue(pathError.getMessage(), pathError.getMessage().contains("invalid file path"));
        assertTrue(new File(oldDir, "keep.js").exists());

        // A MOVE needs newFile, and the exception message is matched word for word.
        File missingField = zip("{\"diffFiles\":[{\"operation\":\"MOVE\",\"oldFile\":\"keep.js\",\"md5\":\"1\"}]}", "unused", "");
        V2DiffException fieldError = assertThrows(V2DiffException.class, () -> new V2DiffHandler().applyPatch(oldDir, newDir, missingField));
        assertEquals("Move but there is no newFile", fieldError.getMessage());
    }

    /**
     * Writes meta.json first and then the one named payload; try-with-resources closes the stream,
     * which finishes the zip, before the file is returned.
     */
    private File zip(String meta, String name, String content) throws Exception {
        File file = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("meta.json"));
            out.write(meta.getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry(name));
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private static void write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // Sign 1 makes BigInteger read the digest as positive, and %032x keeps leading zeros, so a
        // digest starting with byte 0x0a gives "0a…" rather than "a…".
        return String.format("%032x", new BigInteger(1, digest));
    }
}
