/*
 * Adapts a DiskLruCache to the Cache interface by hashing each string key before lookup and
 * wrapping the snapshots and editors it returns. Every entry holds two files. Both wrappers expose
 * index 0 as metadata and index 1 as data. A snapshot can open an editor, and committing an editor
 * yields a new snapshot, so callers move between reading and writing through these wrappers alone.
 */
package app.cache

import app.io.ByteString
import app.io.FileSystem
import app.io.Path
import kotlin.coroutines.CoroutineContext

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupContext: CoroutineContext
) : Cache {
    /**
     * valueCount of 2 must match the two file indices (0 and 1) that the wrappers read and write.
     */
    private val diskLruCache: DiskLruCache = DiskLruCache(
        directory = directory,
        maxSize = maxSize,
        fileSystem = fileSystem,
        cleanupContext = cleanupContext,
        appVersion = 3,
        valueCount = 2
    )

    // Entries are stored under the hex digest of the UTF-8 key.
    private fun keyOf(key: String): String = ByteString.encodeUtf8(key).md5().hex()

    /**
     * A null editor from the underlying cache is passed through as null rather than wrapped.
     */
    override fun edit(key: String): Cache.Editor? = diskLruCache.edit(keyOf(key))?.let(::EditorImpl)

    override fun get(key: String): Cache.Snapshot? = diskLruCache.get(keyOf(key))?.let(::SnapshotImpl)

    private class SnapshotImpl(private val diskSnapshot: DiskLruCache.Snapshot) : Cache.Snapshot {
        override val metadata: Path
            get() = diskSnapshot.file(0)

        override val data: Path
            get() = diskSnapshot.file(1)

        override fun edit(): Cache.Editor? = diskSnapshot.edit()?.let(::EditorImpl)

        override fun close() {
            diskSnapshot.close()
        }
    }

    private class EditorImpl(private val diskEditor: DiskLruCache.Editor) : Cache.Editor {
        override val metadata: Path
            get() = diskEditor.file(0)

        override val data: Path
            get() = diskEditor.file(1)

        override fun commitAndGet(): Cache.Snapshot? = diskEditor.commitAndGet()?.let(::SnapshotImpl)

        override fun abort() {
            diskEditor.abort()
        }
    }

    companion object
}
