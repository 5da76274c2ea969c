package app.seat

/** Receiver of the seat placement icons. */
object IconScope
