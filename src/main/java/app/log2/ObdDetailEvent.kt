package app.log2

/**
 * Kinds of rows in the `snapshot` table; [typeId] is what its `type` column holds.
 */
enum class ObdDetailEvent(val typeId: Int) {
    LOGGED_USER(1),
}
