package bridgemodel;

import java.io.Serializable;

/**
 * What a page passes to scanCode.
 */
public class CommentContent implements Serializable {
}
