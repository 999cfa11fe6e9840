/*
 * Callback that receives one non-null ZenreVelPresenter action dispatcher as its result.
 */
package app.activity3;

import app.zenrevel.ZenreVelPresenter;

public interface ResultListener2 {
    void onResult(@androidx.annotation.NonNull ZenreVelPresenter.ActionDispatcher result);
}
