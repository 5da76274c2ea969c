/*
 * Checked exception whose fixed message says the Night Light scene is missing from the database.
 */
package com.pelrano.selterix.feature.evrero.impl.exception;

public final class NightLightSceneNotFoundException extends Exception {
    public NightLightSceneNotFoundException() {
        super("Night Light scene not found in DB.");
    }
}
