package app.scan

/** Finds the soothing handles around the phone whose night light is on. */
interface ScanCoordinator
