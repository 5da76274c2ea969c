/*
 * Handles one VoiceCommand and completes its Continuation with Unit.
 */
package app.voice;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface CommandHandler {
    Object handleCommand(VoiceCommand voiceCommand, Continuation<? super Unit> continuation);
}
