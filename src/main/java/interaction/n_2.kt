package interaction

import androidx.compose.foundation.interaction.Interaction

/**
 * Interactions made of a start event ([b_2]) and two follow-up events ([a_2], [c_2])
 * that each refer back to the start event they belong to.
 */
sealed interface n_2 : Interaction {

    class a_2(val a: b_2) : n_2

    /**
     * Start event. Follow-up events refer to this same instance.
     */
    class b_2(val a: Long) : n_2

    class c_2(val a: b_2) : n_2
}
