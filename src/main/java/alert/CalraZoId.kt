package alert

/** A chest clip's key in the clip maps the monitors receive: the clip's own MAC address. */
typealias CalraZoId = String
