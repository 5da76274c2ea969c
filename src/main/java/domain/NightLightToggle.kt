package domain

/** Turns the night light of a soothing handle on or off. */
typealias NightLightToggle = app.voice.Navigator
