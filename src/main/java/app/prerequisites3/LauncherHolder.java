package app.prerequisites3;

import K0.CompositionLocalKt;
import K0.ProvidableCompositionLocal;

import app.prerequisites2.PrerequisitesLaunchers;

public abstract class LauncherHolder {
    /**
     * The default factory always throws IllegalStateException, so reading this without a provided
     * value fails at composition.
     */
    private static final ProvidableCompositionLocal launchers = CompositionLocalKt.f(() -> createFallbackLaunchers());

    /**
     * Default value of the composition local; fails when no launchers were provided.
     */
    private static PrerequisitesLaunchers createFallbackLaunchers() {
        throw new IllegalStateException("PrerequisitesLaunchers not provided");
    }

    public static ProvidableCompositionLocal getLaunchers() {
        return launchers;
    }
}
