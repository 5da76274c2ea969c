package tutorial

/**
 * An action to run based on screen input. This is used as the vehicle to update the navigation
 * controller based on actions in the view model.
 */
public sealed class TutorialAction {

    /**
     * Signal that the tutorial is complete.
     *
     * This will cause [ObsaRiaProductTutorialScreen] to invoke the onContinue callback.
     */
    public data object FinishTutorial : TutorialAction()
}
