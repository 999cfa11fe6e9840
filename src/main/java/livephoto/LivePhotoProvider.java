/*
 * Declares the contract for vendor live-photo writers, covering a device support check and
 * encoding a JPEG plus a video into one file.
 */
package livephoto;

import com.adobe.xmp.XMPException;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface LivePhotoProvider {

    boolean isDeviceSupportLivePhoto();
    boolean encode(@NotNull String path, @NotNull String jpegPath, @NotNull String videoPath) throws XMPException, IOException;
}
