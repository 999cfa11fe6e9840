package app.log.report;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * A page as the log reports it: screens, fragments and log pages describe themselves through
 * these getters. Each has a default, so an implementation names only what it knows.
 */
public interface LoginResultProvider {

  default String getPageName() {
    return null;
  }

  default String getPageUrl() {
    return null;
  }

  default String getPageParams() {
    return null;
  }

  default int getPageIndex() {
    return 0;
  }

  default int getSubPageIndex() {
    return 0;
  }

  default ClientContent.ContentPackage getContentPackage() {
    return null;
  }

  default ClientContent.ContentPackage getOuterContentPackage() {
    return null;
  }

  default ClientEvent.ElementPackage getElementPackage() {
    return null;
  }

  /** How the login on this page ended, for the login result events. */
  default String getLoginResultType() {
    return null;
  }

  /** A fixed page that events can be reported on. */
  class LogPage implements LoginResultProvider {
  }

  /** A page shown together with another one. */
  interface CoPageInfo extends LoginResultProvider {
    String getPageIdentity();

    boolean isCoPage();
  }
}
