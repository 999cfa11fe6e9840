/*
 * Pairs a full backup URL with the host it was built from. The no-argument constructor sets both
 * to empty strings.
 */
package krn.component;

public class BackupUri {
  public String url;
  public String host;
  public BackupUri() {
    this.url = "";
    this.host = "";
  }

  public BackupUri(String url, String host) {
    this.url = url;
    this.host = host;
  }
}
