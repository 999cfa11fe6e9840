/*
 * Lists the lightweight model type names and maps a type name to a filter code. The two nested
 * classes are serializable holders: one for model-creation settings, one for an object paired with
 * an index. getFilterType recognizes only three of the listed names.
 */
package com.kwai.aieditlib;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class AIEDIT {

    /**
     * 轻量化模型
     */
    public static List<String> getModelsList() {
        // A new list is built on every call, so a caller changing it does not affect later calls.
        // Its 28 entries sit at the indices given in the trailing comments.
        List<String> moduleslist = new LinkedList<String>();
        moduleslist.add("Matting");  // 0 通用抠图
        moduleslist.add("FacialParsing"); // 1 人像部位解析
        moduleslist.add("HairSegInstance"); // 2 发型实例分割
        moduleslist.add("Hair"); // 3 头发实例分割
        moduleslist.add("Finger"); // 4 手指
        moduleslist.add("HumanPose"); // 5 人体姿态估计
        moduleslist.add("Landmarks"); // 6 人脸关键点
        moduleslist.add("Handpose"); // 7 手指关键点
        moduleslist.add("Detector"); // 8 目标检测
        moduleslist.add("SceneClass"); // 9 场景识别
        moduleslist.add("Salient"); // 10 智能构图
        moduleslist.add("Plane");  // 11 平面检测
        moduleslist.add("HDRNet");  // 12 降噪
        moduleslist.add("HandSeg");  // 13 手
        moduleslist.add("StyleTransfer");  //14 风格
        moduleslist.add("FaceSeg");  //15 人脸5官
        moduleslist.add("TaskDetect");  //16 任务检测
        moduleslist.add("TaskPoint");  //17 任务关键点
        moduleslist.add("HeadSeg");  //18 头部分割
        moduleslist.add("NailSeg");  //19 甲片
        moduleslist.add("HumanParsing");  //20 人体部位解析
        moduleslist.add("ClothSeg");  //21 服装
        moduleslist.add("FaceSimilarity");  //22 人脸相似度特征
        moduleslist.add("FaceCluster");  //23 人脸分类特征
        moduleslist.add("HumanKeyPoint");  //24  人体关键点
        moduleslist.add("AnimalLandmarks"); // 25 动物关键点
        moduleslist.add("SkinSeg"); // 26 皮肤分割
        moduleslist.add("FaceAttribute"); // 27 人脸属性
        return moduleslist;
    }

    /**
     * Matching is whole-name and case-insensitive: "hair" gives 2, while "HairSegInstance" falls
     * through to the default. A null strType throws NullPointerException.
     */
    public  static int getFilterType(String strType) {
        if (strType.compareToIgnoreCase("Matting") == 0 ) { // 0 通用抠图
            return 0; // COLOR
        }
        else if (strType.compareToIgnoreCase("NailSeg") == 0 ) { // 甲
            return 1;   //NAIL
        }
        else if (strType.compareToIgnoreCase("Hair") == 0 ) { // 头发实例分割
            return 2; // HAIR
        }
        // Unknown names share code 0 with "Matting", so the result cannot tell them apart.
        return 0; //  默认
    }

    /**
     * The defaults select the "Matting" type with the high model level and NEON on, and OpenCL and
     * HiAi off.
     */
    public static class KSCreateCNNParam implements Serializable {
        public boolean useCamera = false;

        public String strType = "Matting"; // NetType
        public boolean useHigh = true; /// 模型等级
        public boolean useNeon = true; // NEON加速
        public boolean useOpenCL = false; // OpenCL加速
        public boolean useHiAi = false;

        public int numDeferredFrames = 0;
        public boolean fastMode = false;

        public boolean renderFrame = true;

        public boolean renderModel = true;
        public boolean showDetailLog = true;
    }

    /**
     * Holds an arbitrary object together with an integer index.
     */
    public static class KSPariObj implements Serializable {
        public Object obj;
        public int index;
    }
}
