/*
 * Keeps the single current SS2 alarm and changes it on each TimedEvent. A trigger event builds a
 * new alarm from its clips and dongle, and a clip removal shrinks it. Several stop-type events
 * clear it, and any other event leaves it as it is. onEvent is the only entry point and stores
 * whatever it returns as the new current alarm.
 */
package app.alarm

import app.commands.TimedEvent

class AlarmHandler {
    private var currentAlarm: SS2Alarm? = null
    private fun onStart(): SS2Alarm? = null
    private fun onStop(): SS2Alarm? = null
    private fun onReset(): SS2Alarm? = null
    private fun onCancel(): SS2Alarm? = null
    private fun onTimeout(): SS2Alarm? = null

    private fun createFromEvent(event: TimedEvent.SS2ZensaBexTriggered): SS2Alarm {
        return SS2Alarm(
            event.clips.toSet(),
            event.triggeredBy
        )
    }

    // Drops the removed clip from the current alarm; the alarm ends once no clips are left.
    private fun addClips(event: TimedEvent.SS2ClipRemoved): SS2Alarm? {
        // Example: an alarm with clips {A, B} and a removal of A gives {B}, and a later removal of
        // B gives null. With no current alarm the result stays null.
        return currentAlarm?.let {
            val cIds = it.clipIdentifiers.filter { cId ->
                cId != event.identifier
            }.toSet()
            if (cIds.any()) {
                it.copy(clipIdentifiers = cIds)
            } else null
        }
    }

    fun onEvent(event: TimedEvent): SS2Alarm? {
        val next = when (event) {
            is TimedEvent.BluetoothOff -> onStart()
            is TimedEvent.SS2ClipRemoved -> addClips(event)
            is TimedEvent.SS2ZensaBexTriggered -> createFromEvent(event)
            is TimedEvent.SS2ZensaBexCancelled -> onCancel()
            is TimedEvent.ZensaBexAcknowledge -> onStop()
            is TimedEvent.UserLoggedOutEvent -> onTimeout()
            is TimedEvent.UserTemporarilyDisabledZensaBexEvent -> onReset()
            else -> currentAlarm
        }
        currentAlarm = next
        return next
    }
}
