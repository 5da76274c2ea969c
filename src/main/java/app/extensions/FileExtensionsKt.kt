/*
 * Moves a file onto a target path, replacing anything already there, and prefers an atomic move.
 */
package app.extensions

import logging.Logger
import java.io.File
import java.nio.file.AtomicMoveNotSupportedException
import java.nio.file.Files
import java.nio.file.StandardCopyOption

fun File.moveFileAtomically(target: File) {
    // Only the unsupported-atomic-move case is caught; any other failure from either move reaches
    // the caller.
    try {
        Files.move(toPath(), target.toPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING)
    } catch (e: AtomicMoveNotSupportedException) {
        Logger.log(e, "Atomic move not supported, fallback to non-atomic move")
        // The fallback still overwrites an existing target but loses the atomic guarantee.
        Files.move(toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING)
    }
}
