package response;

import java.util.List;

/**
 * How the disk engine should keep one offline package: its file types, whether it belongs to an
 * activity and when that activity ends.
 */
public class OfflineBizConfig {
    public List<String> ft;
    public Boolean isActivity;
    public Long expireTime;
}
