package app.voice;

import ag.e_2;

/**
 * A command handler receives one VoiceCommand and a continuation.
 */
public interface CommandHandler {
    Object handleCommand(VoiceCommand voiceCommand, e_2 continuation);
}
