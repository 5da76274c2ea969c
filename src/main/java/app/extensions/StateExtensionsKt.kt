package app.extensions

import state.DualFlagState

/**
 * False only when neither flag is set.
 */
val DualFlagState.hasEitherState: Boolean
    get() = isFirstFlagSet() || isSecondFlagSet()
