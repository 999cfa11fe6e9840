/*
 * Creates Logger2 instances; by default createWithLevel drops the level and calls create(tag).
 */
package logging;

public interface LoggerFactory {

  Logger2 create();

  Logger2 create(String tag);

  default Logger2 createWithLevel(String tag, int level) {
    return create(tag);
  }
}
