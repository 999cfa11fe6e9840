/*
 * Read-only view of a Session with ready and active flags.
 */
package app.session4;

import session.Session;

public interface SessionStatus {
   Session getSession();

   boolean isReady();

   boolean isActive();
}
