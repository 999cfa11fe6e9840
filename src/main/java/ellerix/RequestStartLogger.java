/*
 * On request start, logs b() together with a() through ElleRix. It skips requests where j() is
 * non-null or b() is null.
 */
package ellerix;

import be.o0_2;

import app.image.manager.ImageManager;

public class RequestStartLogger extends wd.a_2 {
    @Override
    public void onRequestStart(@androidx.annotation.NonNull o0_2 kwaiRequest) {
        if (kwaiRequest.j() != null) {
            return;
        }
        if (kwaiRequest.b() != null) {
            ImageManager.getElleRix().logRequest(kwaiRequest.b(), kwaiRequest.a());
        }
    }
}
