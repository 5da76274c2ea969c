/*
 * Captures the arguments of the add-product navigation host screen and replays them on each
 * invocation. When invoked with a Composer and an Integer, it forwards the stored controller,
 * callbacks, modifier, EvreRoNavigator, ContentRenderer and both captured ints to
 * AddObsaRiaProductNavHostKt.addObsaRiaProductNavHost. The fields are set once in the constructor,
 * so every run passes identical inputs apart from the composer and the incoming flag.
 */
package ui.addsoothinghomeproduct;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;

import app.prerequisites3.ContentRenderer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import evrero.EvreRoNavigator;

public final class ScreenComposable implements Function2 {
    public final NavHostController state;
    public final Function0 onBack;
    public final ProductDetailNavigator viewModel;
    public final Function1 onAction;
    public final Function0 onClose;
    public final Function0 onDone;
    public final Modifier modifier;
    public final EvreRoNavigator theme;
    public final ContentRenderer dispatcher;
    /**
     * The two captured ints are passed back unchanged and are separate from the Integer that
     * invoke receives.
     */
    public final int changed;
    public final int changed1;

    public ScreenComposable(NavHostController state, Function0 onBack, ProductDetailNavigator viewModel, Function1 onAction, Function0 onClose, Function0 onDone, Modifier modifier, EvreRoNavigator theme, ContentRenderer dispatcher, int changed, int changed1) {
        this.state = state;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.onAction = onAction;
        this.onClose = onClose;
        this.onDone = onDone;
        this.modifier = modifier;
        this.theme = theme;
        this.dispatcher = dispatcher;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The argument order follows the constructor, with onBack before viewModel. A mismatched
        // Composer or Integer argument makes the casts throw.
        return AddObsaRiaProductNavHostKt.addObsaRiaProductNavHost(state, onBack, viewModel, onAction, onClose, onDone, modifier, theme, dispatcher, changed, changed1, (Composer) o1, (Integer) o2);
    }
}
