/*
 * Captures every argument of a scene detail render and replays them. invoke forwards the fifteen
 * stored values, plus its two call arguments, to SceneDetailScreen.showSceneDetail and returns
 * that method's result. The fields are final, so every invocation uses the same captured inputs.
 */
package scenedetail;

import actionbutton.ButtonState;

import androidx.compose.ui.Modifier;

import K0.k_2;

import f0.Z_2;

import kg.l_2;
import kg.p_2;

import scenemodel.SceneModel;

import evrero.SceneDuration;
import evrero.SceneIconItem;
import evrero.EvreRoScene;

public final class SceneDetailContent implements p_2 {

    public final SceneModel scene;
    public final boolean enabled;
    public final String title;
    public final boolean visible;
    public final SceneIconItem primaryIcon;
    public final SceneIconItem secondaryIcon;
    public final SceneDuration duration;
    public final EvreRoScene soothingScene;
    public final ButtonState buttonState;
    public final l_2 onEvent;
    public final Z_2 footer;
    public final Modifier modifier;
    /**
     * changed, changed1 and defaults are forwarded exactly as given; this class neither reads nor
     * alters them.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SceneDetailContent(SceneModel scene, boolean enabled, String title, boolean visible, SceneIconItem primaryIcon,
            SceneIconItem secondaryIcon, SceneDuration duration, EvreRoScene soothingScene, ButtonState buttonState,
            l_2 onEvent, Z_2 footer, Modifier modifier, int changed, int changed1, int defaults) {
        this.scene = scene;
        this.enabled = enabled;
        this.title = title;
        this.visible = visible;
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.duration = duration;
        this.soothingScene = soothingScene;
        this.buttonState = buttonState;
        this.onEvent = onEvent;
        this.footer = footer;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a k_2, and obj2 is cast to Integer rather than Number, so any other Number
        // type as the second argument throws ClassCastException.
        return SceneDetailScreen.showSceneDetail(this.scene, this.enabled, this.title, this.visible, this.primaryIcon, this.secondaryIcon, this.duration, this.soothingScene, this.buttonState, this.onEvent, this.footer, this.modifier, this.changed, this.changed1, this.defaults, (k_2) obj, (Integer) obj2);
    }
}
