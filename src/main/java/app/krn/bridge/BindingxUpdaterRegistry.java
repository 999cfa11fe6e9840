/*
 * Registers BindingX view updaters with the React Native plugin's update service, each under the
 * property key it animates: height, width, the overall radius and the four corner radii. The
 * height and width updaters are linked to each other before they are registered, while each radius
 * updater is a separate, unlinked instance.
 */
package app.krn.bridge;

import com.alibaba.android.bindingx.plugin.react.RNViewUpdateService;

import viewupdater.BottomLeftRadiusUpdater;
import viewupdater.BottomRightRadiusUpdater;
import viewupdater.HeightUpdater;
import viewupdater.RadiusUpdater;
import viewupdater.TopLeftRadiusUpdater;
import viewupdater.TopRightRadiusUpdater;
import viewupdater.WidthUpdater;

public class BindingxUpdaterRegistry {
    public static void registerUpdaters() {
        HeightUpdater renderView = new HeightUpdater();
        WidthUpdater updateView = new WidthUpdater();
        // The height and width updaters reference each other
        renderView.pairedUpdater = updateView;
        updateView.pairedUpdater = renderView;
        // Registration comes after the pairing, so the service receives updaters that already hold
        // each other; every call builds and registers a fresh set.
        RNViewUpdateService.registerUpdater("height", renderView);
        RNViewUpdateService.registerUpdater("width", updateView);
        RNViewUpdateService.registerUpdater("radius", new RadiusUpdater());
        RNViewUpdateService.registerUpdater("topLeftRadius", new TopLeftRadiusUpdater());
        RNViewUpdateService.registerUpdater("topRightRadius", new TopRightRadiusUpdater());
        RNViewUpdateService.registerUpdater("bottomRightRadius", new BottomRightRadiusUpdater());
        RNViewUpdateService.registerUpdater("bottomLeftRadius", new BottomLeftRadiusUpdater());

    }
}
