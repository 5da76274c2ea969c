package app.ui.iconsets

/** Receiver of the device product icons. */
object AntennaGain
