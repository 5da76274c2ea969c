/*
 * Navigation route type for product setup options that also serves as a tracking scene.
 * DefaultImpls forwards the scene name and parameters to SceneBase's defaults.
 * DeviceSelectorScreen, a singleton reached through instance, uses those defaults and supplies the
 * route string device-selector.
 */
package com.pelrano.selterix.ui.device.productsetupoptions;

import tracking2.SceneBase;

import java.util.Map;

public interface ProductSetupOptionsRoute extends SceneBase {

    /**
     * Static helpers holding the default method bodies. Each passes the route straight to
     * SceneBase.DefaultImpls, so changing those defaults changes this route's scene name and
     * parameters.
     */
    abstract class DefaultImpls {
        public static String getSceneName(ProductSetupOptionsRoute route) {
            return SceneBase.DefaultImpls.getSceneName(route);
        }

        public static Map getParameters(ProductSetupOptionsRoute route) {
            return SceneBase.DefaultImpls.getParameters(route);
        }
    }

    final class DeviceSelectorScreen implements ProductSetupOptionsRoute {

        public static final DeviceSelectorScreen instance = new DeviceSelectorScreen();
        private static final String route = "device-selector";

        private DeviceSelectorScreen() {
        }

        @Override
        public String getSceneName() {
            // Delegates instead of computing its own name, so the scene name always matches what
            // SceneBase derives for this object.
            return ProductSetupOptionsRoute.DefaultImpls.getSceneName(this);
        }

        @Override
        public Map getParameters() {
            return ProductSetupOptionsRoute.DefaultImpls.getParameters(this);
        }

        @Override
        public String getRoute() {
            return route;
        }
    }
}
