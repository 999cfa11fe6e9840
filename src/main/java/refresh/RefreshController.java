/*
 * Calls and a state query that drive a pull-to-refresh indicator through its lifecycle.
 */
package refresh;

public interface RefreshController {

    void show();

    void hide();

    void onRefreshStart();

    void onScroll(float range, float elapse);

    int getState();

    void finish();

    void reset();
}
