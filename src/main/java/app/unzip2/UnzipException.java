/*
 * Throwable that carries the path of the failed unzip alongside the message; it extends Throwable
 * directly rather than Exception.
 */
package app.unzip2;

public class UnzipException extends Throwable {
    public String mUnzipPath;
    
    public String getUnzipPath() {
        return mUnzipPath;
    }
    
    public UnzipException(String unzipPath, String message) {
        super(message);
        mUnzipPath = unzipPath;
    }
}
