/*
 * Runs DismissChildLeftBehindMutation for a stored id through the injected client and passes the
 * response to DismissChildLeftBehindParser, whose result becomes the use case's value.
 */
package app.dismiss

import Eg.b0_2
import Mg.m_2
import com.pelrano.selterix.data.parser.DismissChildLeftBehindParser
import app.graphql.operations.DismissChildLeftBehindMutation
import app.coroutine.b_2
import app.rx.base.MaybeUseCase

class DismissChildLeftBehindRepository(
    private val apolloClient: b_2,
    private val dismissChildLeftBehindParser: DismissChildLeftBehindParser
) : MaybeUseCase() {

    /**
     * lateinit: withDismissId must run before getSingle, or reading dismissId throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dismissId: String

    override fun getSingle() = m_2.b(b0_2.b()) {
        val response = apolloClient.A(DismissChildLeftBehindMutation(dismissId)).b()
        dismissChildLeftBehindParser.from(response)
    }

    /**
     * Returns this so the id can be set in a call chain; a later call replaces the id for later
     * runs.
     */
    fun withDismissId(dismissId: String): DismissChildLeftBehindRepository {
        this.dismissId = dismissId
        return this
    }
}
