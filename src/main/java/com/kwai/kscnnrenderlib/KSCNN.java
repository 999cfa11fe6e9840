/*
 * Describes the native CNN models a caller can request. KSCreateCNNParam holds creation settings
 * with defaults, two list methods return known model names, and getFilterType maps a model name to
 * an integer filter code. None of the methods keeps state, and each list call builds a new
 * LinkedList.
 */
package com.kwai.kscnnrenderlib;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

public class KSCNN {

    public static class KSPariObj implements Serializable{
        public Object obj;
        public int index;
    }

    public static class KSCreateCNNParam implements Serializable{
        /**
         * By default the type is "Matting"; useNeon, renderFrame, renderModel, showDetailLog and
         * useHigh are true, and every other field is false, zero or empty.
         */
        public String strType = "Matting";
        public boolean useNeon = true;
        public boolean useOpenCL = false;
        public boolean useHiAi = false;
        public int numDeferredFrames = 0;
        public boolean fastMode = false;
        public boolean renderFrame = true;
        public boolean renderModel = true;
        public boolean showDetailLog = true;
        public boolean useCamera = false;
        public boolean useHigh = true;
        public String localModelFolder = "";
        public String modelType = "";
    }

    /**
     * Returns a new modifiable list on each call, in a fixed order; four of its names (Matting,
     * FaceSeg, NailSeg, SkinSeg) also appear in getModelsList.
     */
    public static List<String> getAIEditModelsList() {
        List<String> listAct = new LinkedList<>();
        listAct.add("FaceSeg");
        listAct.add("HairSeg");
        listAct.add("Matting");
        listAct.add("NailSeg");
        listAct.add("SkySeg");
        listAct.add("SkinSeg");
        listAct.add("AIEditPout");
        listAct.add("AIEditFakeSmile");
        listAct.add("AIEditFrown");
        listAct.add("AIEditFrownPout");
        listAct.add("AIEditFrownSmile");
        listAct.add("AIEditLongHair");
        return listAct;
    }

    /**
     * Names are compared case-insensitively, so "sky" and "SKY" both give 9. A name with no
     * branch, such as "HairDir" from getModelsList, falls through to 0, the same code as
     * "Matting", so the result alone cannot tell the two apart. A null name throws
     * NullPointerException on the first comparison.
     */
    public static int getFilterType(String fileName) {

        if (fileName.compareToIgnoreCase("Matting") == 0) return 0;
        if (fileName.compareToIgnoreCase("Sky") == 0) return 9;
        if (fileName.compareToIgnoreCase("Gesture") == 0) return 1;
        if (fileName.compareToIgnoreCase("Hair") == 0) return 2;
        if (fileName.compareToIgnoreCase("Finger") == 0) return 3;
        if (fileName.compareToIgnoreCase("HumanPose") == 0) return 4;
        if (fileName.compareToIgnoreCase("Landmarks") == 0) return 5;
        if (fileName.compareToIgnoreCase("Handpose") == 0) return 12;
        if (fileName.compareToIgnoreCase("Detector") == 0) return 24;
        if (fileName.compareToIgnoreCase("Plane") == 0) return 17;

        return 0;
    }

    /**
     * Each call returns a fresh list, so callers may change it without affecting later calls.
     */
    public static List<String> getModelsList(){
        List<String> listAct = new LinkedList<>();
        listAct.add("Matting");
        listAct.add("Sky");
        listAct.add("Gesture");
        listAct.add("Hair");
        listAct.add("HairDir");
        listAct.add("Finger");
        listAct.add("HumanPose");
        listAct.add("Landmarks");
        listAct.add("FaceAction");
        listAct.add("Handpose");
        listAct.add("Plane");
        listAct.add("HandSeg");
        listAct.add("FaceSeg");
        listAct.add("HeadSeg");
        listAct.add("NailSeg");
        listAct.add("ClothSeg");
        listAct.add("FaceSimilarity");
        listAct.add("AnimalLandmarks");
        listAct.add("DogLandmarks");
        listAct.add("SkinSeg");
        listAct.add("CoreSeg");
        listAct.add("FaceAttribute");
        listAct.add("Face2Drawing");
        listAct.add("ProjectK");
        listAct.add("GANBase");
        listAct.add("GANDressing");
        listAct.add("StyleNeo");
        listAct.add("InpaintingVideo");
        listAct.add("Animoji");
        listAct.add("HumanMesh");
        listAct.add("LuaModule");
        return listAct;
    }


}
