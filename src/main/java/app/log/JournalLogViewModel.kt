package app.log

import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelrano.selterix.ss3.es.genproto.DTOs
import app.commands.ProtoEventMapper
import app.commands.TimedEvent
import app.eventlog.EventLogSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Shows the event log as coloured, timestamped rows and passes navigation events from its channel
 * to whoever collects actions.
 */
class JournalLogViewModel(
    getAllJournalLogsFlowUseCase: EventLogSource,
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("dd-MMM HH:mm", Locale.GERMANY)
    ) : ViewModel(), ActionSink<NavigationEvent> {

    private val actionChannel = NavigationActionChannel<NavigationEvent>()

    /**
     * The source is collected only while something subscribes, and collection stops five seconds
     * after the last subscriber leaves; new subscribers see Loading until the first list arrives.
     */
    val stateFlow: StateFlow<LogsState> = run {
        val sourceFlow =getAllJournalLogsFlowUseCase.observeEvents()

        sourceFlow.map<_, LogsState> { it ->
            val mapped = it.map {
                // The data bytes of each record are parsed as a protobuf EventDTO; a parse or
                // mapping failure ends the flow, and catch turns it into a final Error state.
                val protoEvent = DTOs.EventDTO.parseFrom(it.data)
                val event = ProtoEventMapper.toDomainEvent(protoEvent)

                // The record's timestamp is treated as epoch milliseconds and formatted with the
                // injected date format.
                LogEntry(event.toString(), colorFor(event), dateFormat.format(Date(it.timestamp)))
            }
            // Each emission from the source replaces the whole list with a new persistent list in
            // source order.
            LogsState.Loaded(mapped.toPersistentList())
        }.catch { emit(LogsState.Error(it)) }
            .stateIn(
                started = SharingStarted.WhileSubscribed(5000),
                scope = viewModelScope,
                initialValue = LogsState.Loading
            )
    }

    // Highlight colour shown for each kind of journal event
    private fun colorFor(evt: TimedEvent): Color = when (evt) {
        is TimedEvent.SeatConnected -> Color(0xFF43A047)
        is TimedEvent.SeatConnecting -> Color(0xFF7986CB)
        is TimedEvent.SeatDisconnected -> Color(0xFFE57373)
        is TimedEvent.CalraZoReadiness,
        is TimedEvent.CalraZoUpdate -> Color(0xFFFFCC80)
        else -> Color(0xFF212121)
    }

    /**
     * Actions come from the same channel that sendAction writes into.
     */
    override val actions: Flow<NavigationEvent> get() = actionChannel.actions

    fun refresh() = sendAction(NavigationEvent.NavigateUp)

    override fun sendAction(action: NavigationEvent) {
        actionChannel.sendAction(action)
    }
}
