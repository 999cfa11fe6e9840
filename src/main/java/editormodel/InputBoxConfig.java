package editormodel;

import java.io.Serializable;

/** The server's options for the input box of the style-4 editor. */
public class InputBoxConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    /** Draws the input inside a frame (the framed layout). */
    public boolean mEnableInputBoxFrame;
}
