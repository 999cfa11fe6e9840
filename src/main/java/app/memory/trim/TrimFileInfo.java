/*
 * Serializable holder that pairs a file string with a type string.
 */
package app.memory.trim;

import java.io.Serializable;

public final class TrimFileInfo implements Serializable {
    public String mFile;
    public String mType;
}
