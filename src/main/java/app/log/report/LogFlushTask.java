/*
 * Runnable that calls flush on the LogFlusher singleton each time it runs.
 */
package app.log.report;

import com.velbeno.gifshow.log.LogFlusher;

public final class LogFlushTask implements Runnable {
  @Override
  public void run(){
    LogFlusher.getInstance().flush();
  }
}
