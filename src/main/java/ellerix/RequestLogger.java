/*
 * Passes requests seen with requestLevel 0 to ElleRix's request log, using F() and falling back to
 * i() when F() is null. Other levels, and the a callback, are ignored.
 */
package ellerix;

import app.image.manager.ImageManager;

public class RequestLogger implements kc.g_2 {
    @Override
    public void b(kc.f_2 imageRequest, int requestLevel) {
        if (requestLevel == 0) {
            if (imageRequest.F() != null) {
                ImageManager.getElleRix().logRequest(imageRequest.F(), imageRequest.e());
            } else if (imageRequest.i() != null) {
                ImageManager.getElleRix().logRequest(imageRequest.i(), imageRequest.e());
            }
        }
    }

    @Override
    public void a(kc.f_2 imageRequest, int requestLevel) {
    }
}
