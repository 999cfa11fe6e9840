/*
 * Single-method callback that receives a non-null FaceResponse holding face information.
 */
package face;

import com.kwai.android.platform.face.api.FaceResponse;

public interface FaceCallback {
    /**
     * 获取人脸信息的回调接口
     * @param faceBean 人脸信息
     */
    void onFaceResponse(@androidx.annotation.NonNull FaceResponse faceBean);
}
