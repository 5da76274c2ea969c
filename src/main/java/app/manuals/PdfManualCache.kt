package app.manuals

import app.soothing.mode.ProductSlug
import app.storage2.CacheDirectoryProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import java.io.File

class PdfManualCache(
	private val cacheFolderProvider: CacheDirectoryProvider,
) {
	private data class SlugAndVersionHash(
		val slug: ProductSlug,
		val versionHash: String,
	)

	private companion object {
		/**
		 * The greedy first group leaves only the part after the last underscore as the version:
		 * "my_lamp_ab12.pdf" gives slug "my_lamp" and version "ab12".
		 */
		private val pdfNamePattern = "^(.+)_([^_]+)\\.pdf$".toRegex(RegexOption.IGNORE_CASE)
	}

	private fun buildFileName(
		productSlug: String,
		versionHash: String,
	) = "${productSlug}_${versionHash}.pdf"

	private fun isPdfFile(file: File): Boolean = file.isFile && file.extension.endsWith("pdf", ignoreCase = true)

	private fun parseKey(file: File): SlugAndVersionHash? = pdfNamePattern.matchEntire(file.name)
		?.let { match ->
			val slugPart = match.groupValues[1]
			val versionPart = match.groupValues[2]
			// A name like "_x.pdf" matches the pattern but has a blank slug, so it counts as
			// unparsed.
			if (slugPart.isBlank() || versionPart.isBlank()) null
			else SlugAndVersionHash(ProductSlug(slugPart), versionPart)
		}

	private fun shouldDeleteFile(
		file: File,
		allowedKeys: Set<Pair<ProductSlug, String>>,
		deleteUnparsed: Boolean,
	): Boolean {
		val key = parseKey(file)
		// && binds tighter than ||, so unparsed files are deleted only when deleteUnparsed is set.
		return (key != null && (key.slug to key.versionHash) in allowedKeys)
				|| key == null && deleteUnparsed
	}

	/**
	 * Deletes the cached PDF files whose slug and version hash match an entry of [allowed].
	 *
	 * Only PDF files are inspected; files that do not follow the
	 * `{slug}_{version}.pdf` pattern are deleted only when [deleteUnparsed] is set.
	 */
	suspend fun prune(
		allowed: List<StoredPdfManual>,
		deleteUnparsed: Boolean = true,
	) {
		withContext(Dispatchers.IO) {
			// With an empty list nothing is deleted at all, not even unparsed files.
			if (allowed.isEmpty()) return@withContext

			val cacheDirectory = cacheFolderProvider.createCacheDirectory("manuals/pdf")

			val allowedKeys = allowed.map { it.productSlug to it.versionHash }.toSet()

			cacheDirectory
				.listFiles()
				.orEmpty()
				.filter(::isPdfFile)
				.filter { file -> shouldDeleteFile(file, allowedKeys, deleteUnparsed) }
				.forEach { file ->
					if (!file.delete()) {
						// A failed delete is logged and the loop goes on with the remaining files.
						Logger.log("Failed to delete file: ${file.absolutePath}")
					}
				}
		}
	}

	suspend fun manualFile(
		productSlug: String,
		versionHash: String,
	) = cacheFolderProvider.createCacheDirectory("manuals/pdf")
		.let { cacheDirectory -> File(cacheDirectory, buildFileName(productSlug, versionHash)) }

	/**
	 * Lists the PDF manuals stored on disk whose file names follow the `{slug}_{version}.pdf` pattern.
	 */
	suspend fun listManuals(): List<StoredPdfManual> {
		return withContext(Dispatchers.IO) {
			val cacheDirectory = cacheFolderProvider.createCacheDirectory("manuals/pdf")
			cacheDirectory
				.listFiles()
				.orEmpty()
				.filter { it.isFile && it.extension.endsWith("pdf", ignoreCase = true) }
				.mapNotNull { file ->
					parseKey(file)?.let { file to it }
				}
				.map { (file, key) ->
					StoredPdfManual(
						file = file,
						productSlug = key.slug,
						versionHash = key.versionHash,
					)
				}
		}
	}
}
