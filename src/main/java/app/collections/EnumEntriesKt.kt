package app.collections

/** Returns a new read-only list of enum constants for the given enum type [E]. */
fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntryList<E> = EnumEntriesList(entries)
