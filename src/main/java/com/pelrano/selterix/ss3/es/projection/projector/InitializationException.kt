package com.pelrano.selterix.ss3.es.projection.projector

/** Thrown by InitializationGuard when a projector sees events before or after its one initialization. */
class InitializationException(message: String) : IllegalStateException(message)
