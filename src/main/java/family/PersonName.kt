package family

/**
 * A person's given and family name, with the forms the screens show.
 */
interface PersonName {
    val givenName: String
    val familyName: String

    /** Both names joined by one space, leaving out a blank one; null when both are blank. */
    val fullName: String?
        get() = PersonNames.fullName(this)

    /** The first letter of each non-blank name, upper-cased; null when both are blank. */
    val initials: String?
        get() = PersonNames.initials(this)

    object PersonNames {
        @JvmStatic
        fun fullName(name: PersonName): String? =
            listOf(name.givenName, name.familyName).filter { it.isNotBlank() }
                .joinToString(" ") { it.trim() }.ifEmpty { null }

        @JvmStatic
        fun initials(name: PersonName): String? =
            listOf(name.givenName, name.familyName).mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
                .joinToString("").ifEmpty { null }
    }
}
