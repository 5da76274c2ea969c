package app.manuals

import app.soothing.mode.ProductSlug
import java.io.File

/**
 * With this annotation, copy() is internal like the constructor.
 */
@ConsistentCopyVisibility
data class StoredPdfManual internal constructor(
	val file: File,
	val productSlug: ProductSlug,
	val versionHash: String,
)
