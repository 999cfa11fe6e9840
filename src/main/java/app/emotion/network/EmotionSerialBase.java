/*
 * Empty Serializable type that serves as several emotion responses' payload.
 */
package app.emotion.network;

import java.io.Serializable;

public class EmotionSerialBase implements Serializable {
    public static final long serialVersionUID = -3421113862435896477L;
}
