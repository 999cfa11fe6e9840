package player.multisource;

/**
 * 播放错误信息
 */
public class PlayerError {
    /**
     * 错误码
     */
    public int code;

    /**
     * 原始异常 (可空)
     */
    public Throwable error;

    /**
     * 出错的源索引
     */
    public int index;
}
