/*
 * Decides, on the IO dispatcher, whether exactly one new clip can be offered for setup. It reads
 * the first state the bound service emits and counts the registered SS2 dongles with an active
 * connection. When there is exactly one such dongle, it waits for a state listing addable clips
 * that are not yet registered. The two private Flow extensions turn each StateView into these
 * lists, and findOneClip maps their sizes to a result.
 */
package app.selterix.usecase

import app.commands.ClipIdentifier
import app.bluetooth3.ServiceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import app.alarm.view.SS2DongleView
import app.alarm.view.StateView

class OneClipLookupUseCase(
    private val selteRixServiceConnectionFactory: ServiceFactory,
) {
    /**
     * EmptyResult means no active dongle, and MultipleClipsFound means more than one active
     * dongle. NoClipsFound means one dongle offering two or more clips.
     */
    sealed interface OneClipLookupResult {
        object EmptyResult : OneClipLookupResult
        data class OneClipFound(val identifier: ClipIdentifier) : OneClipLookupResult
        object NoClipsFound : OneClipLookupResult
        object MultipleClipsFound : OneClipLookupResult
    }
    suspend fun findOneClip():OneClipLookupResult = withContext(Dispatchers.IO) {
        selteRixServiceConnectionFactory.createService().use { binder ->
            binder.checkBindingAllowed(true)

            // first() takes only the current state, so connections made later are not awaited.
            val connectedClips = binder.observeIsBound().connectedClipsFlow().first()

            when (connectedClips.size) {
                0 -> {
                    OneClipLookupResult.EmptyResult
                }

                1            -> {
                    // Wait until at least one not yet registered clip is offered for the connected dongle
                    val clipIdentifiers = binder.observeIsBound().matchingClipsFlow(identicalTo = connectedClips[0])
                        .first { it.isNotEmpty() }

                    // Empty lists were skipped by first, so the else branch covers two or more
                    // clips; for example, clips Y and Z both offered gives NoClipsFound.
                    when (clipIdentifiers.size) {
                        1    -> OneClipLookupResult.OneClipFound(identifier = clipIdentifiers[0])

                        else -> {
                            OneClipLookupResult.NoClipsFound
                        }
                    }
                }

                else         -> {
                    OneClipLookupResult.MultipleClipsFound
                }

            }
        }
    }

    private fun Flow<StateView>.connectedClipsFlow(): Flow<List<SS2DongleView>> =
        map {
            it.registeredDevices
                .filterIsInstance<SS2DongleView>()
                .filter { it.connectionState.isActive() }
        }

    private fun Flow<StateView>.matchingClipsFlow(identicalTo: SS2DongleView): Flow<List<ClipIdentifier>> =
        map {
            // Example: dongle D offers clips X and Y, and a device with identifier X is already
            // registered, so the list becomes [Y] and findOneClip returns OneClipFound(Y).
            val alreadyRegisteredClipIdentifiers = it.registeredDevices
                .map { it.identifier }
            it.registeredDevices
                .filterIsInstance<SS2DongleView>()
                .filter { it.identifier == identicalTo.identifier }
                .flatMap { it.unknownAddableClips }
                .filter {
                    it.macAddress !in alreadyRegisteredClipIdentifiers
                }
        }

}
