package media;

import java.io.Serializable;

/** A picture or clip from the device's album, as the pickers hand it on. */
public class QMedia implements Serializable {
    private static final long serialVersionUID = 1L;
}
