/*
 * Reduces a URL by cutting off its query or fragment and then one trailing slash.
 */
package app.utils;

import android.text.TextUtils;

public class UrlUtil {
   /**
    * Null or empty input is returned as is. Tracing "a/b??c?d#e": the '?' at index 3 is doubled,
    * so the search resumes at 5, finds index 6 and gives "a/b??c". A fragment is cut only when no
    * query '?' is found and '#' is not the first character, so "x/#top" becomes "x".
    */
   public static String stripQueryAndFragment(String url) {
      if (TextUtils.isEmpty(url)) {
         return url;
      } else {
         int questionMarkIndex = 0;
         int urlLength = url.length();

         // A doubled "??" does not start the query; look for the first single '?'
         while (true) {
            questionMarkIndex = url.indexOf("?", questionMarkIndex);
            if (questionMarkIndex == -1) {
               break;
            }

            int nextIndex = questionMarkIndex + 1;
            if (nextIndex >= urlLength || url.charAt(nextIndex) != '?') {
               break;
            }

            questionMarkIndex += 2;
         }

         if (questionMarkIndex == -1) {
            if (url.indexOf("#") > 0) {
               url = url.substring(0, url.indexOf("#"));
            }
         } else {
            url = url.substring(0, questionMarkIndex);
         }

         if (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
         }

         return url;
      }
   }
}
