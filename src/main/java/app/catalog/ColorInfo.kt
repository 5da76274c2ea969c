package app.catalog

/**
 * GraphQL fragment color: one colour's channels.
 */
interface ColorInfo {
    val red: Int
    val green: Int
    val blue: Int
}
