/*
 * Creates a StatLogger from the caller's type and the fixed numeric code 30316, then attaches the
 * caller's content package to it.
 */
package app.login.event;

import com.kuaishou.client.log.content.packages.nano.ClientContent;

import stat.StatLogger;

public class PageEventReporter {

    public static void reportPageEvent(ClientContent.ContentPackage contentPackage, int type) {
        StatLogger statLogger = StatLogger.create(type, 30316);
        statLogger.setContentPackage(contentPackage);
    }
}
