package app.valmedex.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FtypBrandWriterTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File fileWith(String header) throws IOException {
        byte[] bytes = new byte[1100];
        Arrays.fill(bytes, (byte) 7);
        byte[] head = header.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(head, 0, bytes, 0, head.length);
        File file = folder.newFile();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void theMajorBrandAfterFtypIsOverwrittenInPlace() throws Exception {
        File file = fileWith("\0\0\0\u0018ftypisom\0\0\u0002\0");

        new FtypBrandWriter("M4A ", file.getPath()).call();

        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(1100, bytes.length);
        assertArrayEquals("\0\0\0\u0018ftypM4A \0\0\u0002\0".getBytes(StandardCharsets.US_ASCII), Arrays.copyOf(bytes, 16));
        assertEquals(7, bytes[16]);
    }

    @Test
    public void aBrandOfOtherLengthOrAFileWithoutFtypFails() throws Exception {
        File file = fileWith("\0\0\0\u0018moovisom");

        assertThrows(IllegalArgumentException.class, () -> new FtypBrandWriter("M4A", file.getPath()).call());
        assertThrows(IOException.class, () -> new FtypBrandWriter("M4A ", file.getPath()).call());
    }
}
