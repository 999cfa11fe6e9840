package app.log.report;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * One visit of a page as the log sees it. LogManager makes one each time a page comes to the front,
 * with the page the user came from as referSession and the element that led here, if the page
 * names it.
 */
public class LogSession {
  /** The log session id (LogManager.getSessionId) the visit belongs to. */
  public final String sessionId;
  public final String pageName;
  public final int pageId;
  public final int category;
  public final String params;
  public final LogSession referSession;
  public final ClientEvent.ElementPackage elementPackage;
  public int pageIndex;

  public LogSession(String sessionId, String pageName, int pageId, int category, String params,
      LogSession referSession, ClientEvent.ElementPackage elementPackage) {
    this.sessionId = sessionId;
    this.pageName = pageName;
    this.pageId = pageId;
    this.category = category;
    this.params = params;
    this.referSession = referSession;
    this.elementPackage = elementPackage;
  }

  public void setPageIndex(int pageIndex) {
    this.pageIndex = pageIndex;
  }

  /** The page as a url package of the log; the page's params go in only when withParams is set. */
  public ClientEvent.UrlPackage toUrlPackage(boolean withParams) {
    ClientEvent.UrlPackage urlPackage = new ClientEvent.UrlPackage();
    urlPackage.page = pageId;
    urlPackage.page2 = pageName == null ? "" : pageName;
    urlPackage.params = withParams && params != null ? params : "";
    return urlPackage;
  }
}
