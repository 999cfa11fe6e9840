/*
 * Plain mutable holder for one upload's settings and callbacks. Every field is public, and the
 * constructor sets only timeoutMs, to 0. Condition is stored here but never called.
 */
package upload3;

import java.util.List;

public class UploadTask {

  public interface Condition {
    boolean check();
  }

  public Runnable failureAction;

  public Runnable successAction;

  public long timeoutMs;

  public String url;

  public boolean retryable;

  public Condition condition;

  public List<String> paths;

  public UploadTask() {
    this.timeoutMs = 0;
  }

  public Runnable getFailureAction() { return this.failureAction; }

  public String getUrl() { return this.url; }

  public Runnable getSuccessAction() {return this.successAction; }
}
