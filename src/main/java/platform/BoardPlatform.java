/*
 * Reads the ro.board.platform system property through reflection on SystemProperties and caches it
 * in a static field; any reflection failure yields and caches "unknown", so later calls never
 * retry.
 */
package platform;

import java.lang.reflect.Method;

public class BoardPlatform {

    public static String boardPlatform;
    public static String getBoardPlatform() {
        if (boardPlatform != null) {
            return boardPlatform;
        }
        String platform = "unknown";
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            //get 方法名:参数
            Method method = cls.getMethod("get", String.class, String.class);
            platform = (String) method.invoke(cls, "ro.board.platform", "unknown");
        } catch (Exception exception) {
        }
        boardPlatform = platform;
        return boardPlatform;
    }

}
