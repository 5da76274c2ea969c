/*
 * Defines settings navigation routes that also serve as tracking scenes: the main SettingsScreen
 * and four tutorial screens for bassinet, playard, rocker and swing. Each route is a stateless
 * singleton exposed through instance and returns a fixed route string. Scene name and parameters
 * pass through two levels of static DefaultImpls, from the tutorial helpers to the SettingsRoute
 * helpers to SceneBase's defaults, so no screen here computes its own. Only SettingsScreen
 * overrides equals, hashCode and toString.
 */
package com.pelrano.selterix.ui.home.settings;

import tracking2.SceneBase;

import java.util.Map;

public interface SettingsRoute extends SceneBase {

    /**
     * Static helpers holding the default method bodies. Both pass the route unchanged to
     * SceneBase.DefaultImpls, so all five settings routes share its scene naming and parameters.
     */
    abstract class DefaultImpls {
        public static String getSceneName(SettingsRoute route) {
            return SceneBase.DefaultImpls.getSceneName(route);
        }

        public static Map getParameters(SettingsRoute route) {
            return SceneBase.DefaultImpls.getParameters(route);
        }
    }

    /**
     * Groups the four tutorial screens under one subtype, so code can accept any settings tutorial
     * route without also accepting the main settings screen.
     */
    interface SettingsTutorialRoute extends SettingsRoute {

        /**
         * Singleton tutorial route with no state; its route string is settings-bassinet-tutorial.
         */
        final class BassinetTutorialScreen implements SettingsTutorialRoute {

            public static final BassinetTutorialScreen instance = new BassinetTutorialScreen();
            private static final String route = "settings-bassinet-tutorial";

            private BassinetTutorialScreen() {
            }

            @Override
            public String getSceneName() {
                // Goes through the tutorial DefaultImpls, which calls SettingsRoute.DefaultImpls,
                // which calls SceneBase. The three hops give the same result as calling SceneBase
                // directly.
                return SettingsTutorialRoute.DefaultImpls.getSceneName(this);
            }

            @Override
            public Map getParameters() {
                return SettingsTutorialRoute.DefaultImpls.getParameters(this);
            }

            @Override
            public String getRoute() {
                return route;
            }
        }

        /**
         * Adds a second level of delegation. Each helper widens the tutorial route to
         * SettingsRoute and calls the outer helper, which keeps tutorial defaults identical to the
         * parent's.
         */
        abstract class DefaultImpls {
            public static String getSceneName(SettingsTutorialRoute route) {
                return SettingsRoute.DefaultImpls.getSceneName(route);
            }

            public static Map getParameters(SettingsTutorialRoute route) {
                return SettingsRoute.DefaultImpls.getParameters(route);
            }
        }

        /**
         * Playard tutorial singleton, built the same way as the bassinet one, with route string
         * settings-playard-tutorial.
         */
        final class PlayardTutorialScreen implements SettingsTutorialRoute {

            public static final PlayardTutorialScreen instance = new PlayardTutorialScreen();
            private static final String route = "settings-playard-tutorial";

            private PlayardTutorialScreen() {
            }

            @Override
            public String getSceneName() {
                return SettingsTutorialRoute.DefaultImpls.getSceneName(this);
            }

            @Override
            public Map getParameters() {
                return SettingsTutorialRoute.DefaultImpls.getParameters(this);
            }

            @Override
            public String getRoute() {
                return route;
            }
        }

        /**
         * Rocker tutorial singleton with route string settings-rocker-tutorial; its scene data
         * also flows through the tutorial helpers.
         */
        final class RockerTutorialScreen implements SettingsTutorialRoute {

            public static final RockerTutorialScreen instance = new RockerTutorialScreen();
            private static final String route = "settings-rocker-tutorial";

            private RockerTutorialScreen() {
            }

            @Override
            public String getSceneName() {
                return SettingsTutorialRoute.DefaultImpls.getSceneName(this);
            }

            @Override
            public Map getParameters() {
                return SettingsTutorialRoute.DefaultImpls.getParameters(this);
            }

            @Override
            public String getRoute() {
                return route;
            }
        }

        /**
         * Swing tutorial singleton with route string settings-swing-tutorial, delegating scene
         * name and parameters like its siblings.
         */
        final class SwingTutorialScreen implements SettingsTutorialRoute {

            public static final SwingTutorialScreen instance = new SwingTutorialScreen();
            private static final String route = "settings-swing-tutorial";

            private SwingTutorialScreen() {
            }

            @Override
            public String getSceneName() {
                return SettingsTutorialRoute.DefaultImpls.getSceneName(this);
            }

            @Override
            public Map getParameters() {
                return SettingsTutorialRoute.DefaultImpls.getParameters(this);
            }

            @Override
            public String getRoute() {
                return route;
            }
        }
    }

    /**
     * Top-level settings route singleton with the route string settings. Unlike the tutorial
     * screens, it defines value-style equals, hashCode and toString.
     */
    final class SettingsScreen implements SettingsRoute {

        public static final SettingsScreen instance = new SettingsScreen();
        private static final String route = "settings";

        private SettingsScreen() {
        }

        @Override
        public String getSceneName() {
            return SettingsRoute.DefaultImpls.getSceneName(this);
        }

        @Override
        public Map getParameters() {
            return SettingsRoute.DefaultImpls.getParameters(this);
        }

        @Override
        public String getRoute() {
            return route;
        }

        /**
         * Treats every SettingsScreen as equal regardless of identity, which keeps equals
         * consistent with the constant hashCode below.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SettingsScreen)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A fixed constant, so all SettingsScreen objects hash alike, as required for objects
            // that equals calls equal.
            return 1684809001;
        }

        @Override
        public String toString() {
            // Returns the label Settings, not the lowercase route string settings, so logs and
            // debugging show this name.
            return "Settings";
        }

    }
}
