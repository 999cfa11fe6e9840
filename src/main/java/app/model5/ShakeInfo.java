package app.model5;

import java.io.Serializable;

import qj.c_2;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and edits change it.
 */
public class ShakeInfo implements Serializable {
    @c_2("shakeStatus")
    public int shakeStatus;

    public ShakeInfo(int shakeStatus) {
        this.shakeStatus = shakeStatus;
    }
}
