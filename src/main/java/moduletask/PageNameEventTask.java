package moduletask;

import com.kuaishou.weapon.i.WeaponHI;

/**
 * Hands the name of a page that was just created to the device-risk SDK.
 */
public class PageNameEventTask implements Runnable {

    public final String pageName;

    public PageNameEventTask(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void run() {
        if (pageName != null) {
            WeaponHI.recordPage(pageName);
        }
    }
}
