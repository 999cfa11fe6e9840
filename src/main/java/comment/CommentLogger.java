/*
 * Lazily created singleton logger tagged "KsComment", built on the first getInstance call by the
 * holder class's static initializer.
 */
package comment;

import logging.TaggedLogger;

public class CommentLogger extends TaggedLogger {
  public static CommentLogger getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final CommentLogger INSTANCE = new CommentLogger();
  }

  public CommentLogger() {
    super("KsComment",false);
  }
}
