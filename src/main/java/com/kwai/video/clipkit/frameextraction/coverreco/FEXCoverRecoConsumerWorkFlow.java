/*
 * Builds and runs the per-frame cover recognition pipeline, which is a recognition stage followed
 * by an image scoring stage. The degrade mode picks the recognition stage: image recognition, face
 * detection, or none. If image recognition fails to initialise, the mode falls back to face
 * detection. When a stats object is set, node construction time and each frame's processing time
 * are added to it. updateContainer hands every live node the new and previous result containers.
 * buildWorkFlow reads mDegradeMode and mStats, so setDegradeMode and setReportStats only take
 * effect if called before it.
 */
package com.kwai.video.clipkit.frameextraction.coverreco;

import android.os.SystemClock;

import com.kwai.video.clipkit.KSClipLog;
import com.kwai.video.clipkit.frameextraction.framework.FEXBaseFrameKey;
import com.kwai.video.clipkit.frameextraction.framework.FEXCancelDecider;
import com.kwai.video.clipkit.frameextraction.framework.FEXConsumerWorkflow;
import com.kwai.video.clipkit.frameextraction.framework.FEXError;
import com.kwai.video.clipkit.frameextraction.framework.FEXFaceDetectNode;
import com.kwai.video.clipkit.frameextraction.framework.FEXFrameInfo;
import com.kwai.video.clipkit.frameextraction.framework.FEXImgRecogNode;
import com.kwai.video.clipkit.frameextraction.framework.FEXImgScoreNode;
import com.kwai.video.clipkit.frameextraction.framework.FEXModelPrepareResult;
import com.kwai.video.clipkit.frameextraction.framework.FEXWorkflowNode;

import java.util.ArrayList;
import java.util.List;

public class FEXCoverRecoConsumerWorkFlow extends FEXConsumerWorkflow<FEXBaseFrameKey, FEXCoverRecoSingleFrameResult, FEXCoverRecoSingleFrameResult> {
    public FEXFaceDetectNode mFaceDetectNode;
    public FEXImgRecogNode mImgRecogNode;
    public FEXImgScoreNode mImgScoreNode;
    // 1 表示图像识别，2 表示人脸检测，3 表示不做识别
    public int mDegradeMode = 1;
    public FEXModelPrepareResult mModelPrepareResult;
    public FEXCoverRecoStats mStats;

    public FEXCoverRecoConsumerWorkFlow(FEXCoverResultHandler handler, FEXCancelDecider cancelDecider, FEXModelPrepareResult modelPrepareResult) {
        super(handler, cancelDecider);
        this.mModelPrepareResult = modelPrepareResult;
    }

    @Override
    public List<FEXWorkflowNode> buildWorkFlow() {
        List<FEXWorkflowNode> flow = new ArrayList<>();
        // A single start time is shared by both recognition branches, so after a fallback the face
        // detection cost also includes the failed image recognition attempt.
        long recoStartCost = SystemClock.elapsedRealtime();

        // Mode 1 tries image recognition first; on an init error the mode is rewritten to 2 so the
        // next block adds face detection instead, and degradeReason 5 is recorded.
        if (mDegradeMode == 1) {
            mImgRecogNode = new FEXImgRecogNode(mModelPrepareResult);
            if (mImgRecogNode.getError().isOK()) {
                if (mStats != null) {
                    mStats.imgRcogCost += (SystemClock.elapsedRealtime() - recoStartCost);
                }
                flow.add(mImgRecogNode);
            } else {
                KSClipLog.e("FEXLog-FEXCoverRecoConsumerWorkFlow", "FEXImgRecogNode init error " + mImgRecogNode.getError().errCode + " msg: " + mImgRecogNode.getError().errMsg);
                //如果不能用了，就降级。
                mDegradeMode = 2;
                if (mStats != null) {
                    mStats.degradeReason = 5;
                }
                // Dropping the failed node makes onOneFrameHandled and updateContainer skip it.
                mImgRecogNode = null;
            }
        }

        // Example: mode 1 with a failed recognition init becomes 2, giving the flow [faceDetect,
        // score]. Mode 3 gives just [score]. An unrecognised mode is logged and also gets only the
        // score node.
        if (mDegradeMode==2) {
            mFaceDetectNode = new FEXFaceDetectNode();
            if (mStats != null) {
                mStats.imgRcogCost += (SystemClock.elapsedRealtime() - recoStartCost);
            }
            flow.add(mFaceDetectNode);
        } else if (mDegradeMode == 3 || mDegradeMode == 1) {
            //do nothing
        } else {
            KSClipLog.e("FEXLog-FEXCoverRecoConsumerWorkFlow", "buildWorkFlow mDegradeMode invalid " + mDegradeMode);
        }

        long scoreStartCost = SystemClock.elapsedRealtime();
        mImgScoreNode = new FEXImgScoreNode();
        if (mStats != null) {
            mStats.imgScoreCost += (SystemClock.elapsedRealtime() - scoreStartCost);
        }
        if (mImgScoreNode.getError().isOK()) {
            // The score node is chained after whichever recognition node is present; with an empty
            // flow it becomes the sole entry.
            if (flow.size() > 0) {
                flow.get(flow.size() - 1).connectTo(mImgScoreNode);
            }
            flow.add(mImgScoreNode);
        } else {
            KSClipLog.e("FEXLog-FEXCoverRecoConsumerWorkFlow", "FEXImgScoreNode init error");
            // The score node's error is kept as the workflow's first error, and any recognition
            // node already in the flow is still returned.
            mFirstError = mImgScoreNode.getError();
            mImgScoreNode = null;
        }

        return flow;
    }

    @Override
    public void onOneFrameHandled() {
        if (mStats != null) {
            if (mImgRecogNode != null) {
                mStats.imgRcogCost += mImgRecogNode.getCurrentFrameCost();
            } else if (mFaceDetectNode != null) {
                mStats.imgRcogCost += mFaceDetectNode.getCurrentFrameCost();
            }
            if (mImgScoreNode != null) {
                mStats.imgScoreCost += mImgScoreNode.getCurrentFrameCost();
            }
        }
    }

    @Override
    public FEXCoverRecoSingleFrameResult createNewSourceInput(FEXFrameInfo frameinfo) {
        if (mResult != null) {
            return mResult;
        }
        return new FEXCoverRecoSingleFrameResult(frameinfo);
    }

    @Override
    public FEXCoverRecoSingleFrameResult createNewResult(FEXFrameInfo frameinfo) {
        return new FEXCoverRecoSingleFrameResult(frameinfo);
    }

    @Override
    public void updateContainer(FEXCoverRecoSingleFrameResult newContainer, FEXCoverRecoSingleFrameResult lastContainer) {
        if (mImgRecogNode != null) {
            mImgRecogNode.setDataContainer(newContainer, lastContainer);
        }
        if (mFaceDetectNode != null) {
            mFaceDetectNode.setDataContainer(newContainer, lastContainer);
        }
        if (mImgScoreNode != null) {
            mImgScoreNode.setDataContainer(newContainer, lastContainer);
        }
    }

    public void setDegradeMode(int degradeMode) {
        mDegradeMode = degradeMode;
    }

    public void setReportStats(FEXCoverRecoStats stats) {
        mStats = stats;
    }

    @Override
    public void notifyWork(FEXError error, FEXCancelDecider cancelDecider) {
        super.notifyWork(error, cancelDecider);
        if (mResult != null) {
            mResult.clearFrameMemory();
        }
    }
}
