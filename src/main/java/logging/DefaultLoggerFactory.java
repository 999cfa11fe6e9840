/*
 * Hands out LevelLogger instances and ignores the tag, using level 6 unless createWithLevel
 * supplies a level.
 */
package logging;

public class DefaultLoggerFactory implements LoggerFactory {

  @Override
  public Logger2 create() {
    return new loggers.LevelLogger(6);
  }

  @Override
  public Logger2 create(String tag) {
    return create();
  }

  @Override
  public Logger2 createWithLevel(String tag,int logLevel){
    return new loggers.LevelLogger(logLevel);
  }
}
