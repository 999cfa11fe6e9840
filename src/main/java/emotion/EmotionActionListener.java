package emotion;

import androidx.annotation.NonNull;

import com.kwai.emotionsdk.bean.EmotionInfo;

import java.util.List;
import java.util.Map;

/*
    EmotionActionListener 接口
    描述：用于处理表情相关操作的回调。
 */
public interface EmotionActionListener {

    /**
     * 当表情包加载完成时回调
     * @param packageId 表情包ID
     * @param emotions 表情映射
     */
    public abstract void onPackageLoaded(@NonNull String packageId, @NonNull Map<String, EmotionInfo> emotions);

    /**
     * 当表情被移除时回调
     * @param ids 移除的表情ID列表
     */
    public abstract void onEmotionsRemoved(@NonNull List<String> ids);


    /**
     * 当表情包被删除时回调
     * @param packageId 被删除的表情包ID
     */
    public abstract void onPackageDeleted(@NonNull String packageId);

    /**
     * 当表情被选中时回调
     * @param packageId 表情包ID
     * @param emotion 选中的表情
     * @param extra 额外信息
     */
    public abstract void onEmotionPicked(@NonNull String packageId, @NonNull EmotionInfo emotion, String extra);

}
