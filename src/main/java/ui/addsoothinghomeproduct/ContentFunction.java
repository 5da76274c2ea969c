/*
 * One-argument function that stores navigation state, a ProductDetailNavigator, callbacks, an
 * EvreRoNavigator and a ContentRenderer. When it is given a NavGraphBuilder, it hands all of these
 * to AddObsaRiaProductNavHostKt.buildNavGraph to fill that builder. Because the fields are final
 * and set once, every invocation builds with the same controller and callbacks.
 */
package ui.addsoothinghomeproduct;

import androidx.navigation.NavGraphBuilder;

import androidx.navigation.NavHostController;

import app.prerequisites3.ContentRenderer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import evrero.EvreRoNavigator;

public final class ContentFunction implements Function1 {
    public final NavHostController state;
    public final ProductDetailNavigator viewModel;
    public final Function0 onBack;
    public final Function1 onAction;
    public final EvreRoNavigator resources;
    public final Function0 onClose;
    public final Function0 onDismiss;
    public final ContentRenderer dispatcher;

    public ContentFunction(NavHostController state, ProductDetailNavigator viewModel, Function0 onBack, Function1 onAction, EvreRoNavigator resources, Function0 onClose, Function0 onDismiss, ContentRenderer dispatcher) {
        this.state = state;
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onAction = onAction;
        this.resources = resources;
        this.onClose = onClose;
        this.onDismiss = onDismiss;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke(Object o1) {
        // The argument must be a NavGraphBuilder, or the cast throws. Here viewModel comes before
        // onBack, which differs from the order the screen holder uses.
        return AddObsaRiaProductNavHostKt.buildNavGraph(state, viewModel, onBack, onAction, resources, onClose, onDismiss, dispatcher, (NavGraphBuilder) o1);
    }
}
