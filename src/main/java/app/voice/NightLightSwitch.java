package app.voice;

import ag.e_2;

public interface NightLightSwitch {
    /**
     * Passing true or false turns the night light on or off.
     */
    Object setNightLight(boolean enabled, e_2 continuation);
}
