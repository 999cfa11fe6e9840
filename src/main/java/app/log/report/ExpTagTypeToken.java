/*
 * Subclasses Gson's TypeToken so that the generic type List<String> can be read at runtime through
 * getType().
 */
package app.log.report;

import com.google.gson.reflect.TypeToken;
import com.velbeno.gifshow.log.LogConfig;
import java.util.List;

public class ExpTagTypeToken extends TypeToken<List<String>> {
  public final LogConfig logConfig;

  public ExpTagTypeToken(LogConfig logConfig) {
    this.logConfig = logConfig;
  }
}
