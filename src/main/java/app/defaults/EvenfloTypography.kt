package app.defaults

import E1.e0_2
import H0.M1_2

/**
 * Equality, hashCode and copy depend only on material, since it is the sole constructor property.
 */
data class EvenfloTypography(

    val material: M1_2

    ) {
    /**
     * Getters are not cached, so every read calls material again.
     */
    val titleLarge: e0_2
        get() = material.a()
    val titleMedium: e0_2
        get() = material.b()
    val titleSmall: e0_2
        get() = material.c()
    val bodyLarge: e0_2
        get() = material.d()
    val bodyMedium: e0_2
        get() = material.e()
    val bodySmall: e0_2
        get() = material.f()
    val labelLarge: e0_2
        get() = material.g()
    val labelMedium: e0_2
        get() = material.h()
    val labelSmall: e0_2
        get() = material.i()
    val displayLarge: e0_2
        get() = material.j()
    val displayMedium: e0_2
        get() = material.k()
    val displaySmall: e0_2
        get() = material.l()
    val headlineLarge: e0_2
        get() = material.m()
    val headlineMedium: e0_2
        get() = material.n()
    val headlineSmall: e0_2
        get() = material.o()
}
