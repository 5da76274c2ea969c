package domain

/** Turns the swing motion of a soothing handle on or off. */
typealias SwingMotionSwitch = app.voice.Mover
