package model;

import java.io.Serializable;

/** An event of a face-recognition flow, as its listener hears it and the reporter logs it. */
public class FaceRecognitionEvent implements Serializable {
}
