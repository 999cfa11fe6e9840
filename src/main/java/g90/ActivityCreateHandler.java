package g90;

import android.app.Activity;
import android.os.Bundle;

/**
 * Service (id -2118755940) that the home activity hands its creation to.
 */
public interface ActivityCreateHandler {
    void onActivityCreate(Activity activity, Bundle savedInstanceState);
}
