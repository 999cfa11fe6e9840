/*
 * Named test applied to a ScanResult; ResolverRegistry keeps a set of these.
 */
package qrcode.resolver;

import app.qrcode.result.ScanResult;

public interface QRCodeMatcher {

    String getName();

    boolean matches(ScanResult scanResult);

}
