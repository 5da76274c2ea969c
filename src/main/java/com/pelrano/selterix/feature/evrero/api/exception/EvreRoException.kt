/*
 * Sealed base for feature errors, where each subclass supplies the message and an optional cause.
 */
package com.pelrano.selterix.feature.evrero.api.exception

sealed class EvreRoException(
    override val message: String?,
    override val cause: Throwable? = null,
) : Exception()
