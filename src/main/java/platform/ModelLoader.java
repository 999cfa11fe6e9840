package platform;

import android.app.Activity;

import face.FaceCallback;

import app.verify.ModelCallback;

/**
 * Holds a model path and loads with an activity and two callbacks.
 */
public interface ModelLoader {
    public String getModelPath();

    public void setModelPath(@g0.a_2 String modelPath);

    public void load(@g0.a_2 Activity ctx, FaceCallback uploadCallback, ModelCallback challengeCallback);
}
