package brand

/** Receiver of the brand's own vector images (the toolbar wave). Holds no state. */
object Brand
