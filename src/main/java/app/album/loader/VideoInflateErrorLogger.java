package app.album.loader;

import com.velbeno.gifshow.album.repo.AlbumRepository;
import com.velbeno.utility.KLogger;

import yi2.l_2;

import zh2.b2_2;

import zi2.n0_2;

/**
 * Logs only the message, with no stack trace. A null message shows as "null".
 */
public final class VideoInflateErrorLogger extends n0_2 implements l_2 {

    public final AlbumRepository repository;

    public VideoInflateErrorLogger(AlbumRepository repository) {
        super(1);
        this.repository = repository;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return b2_2.a;
    }

    public final void invoke(Throwable error) {
        KLogger.error(repository.getTag(), "Error inflating video: " + error.getMessage());
    }
}
