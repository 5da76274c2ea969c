/*
 * Pairs a clip identifier with its SS2 clip info as one immutable value.
 */
package app.commands

data class SS2IdentifiedClipInfo(
    val identifier: ClipIdentifier,
    val info: SS2ClipInfo,
)
