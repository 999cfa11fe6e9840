/*
 * Receives a check's progress percentage and its completion, which carries error codes and a
 * domain.
 */
package net.sellemex;

import java.util.EnumSet;

public interface NetCheckListener {

    void onComplete(EnumSet<?> errCodes, String domain);

    void onProgress(int percentage);
}
