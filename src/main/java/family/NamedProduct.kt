package family

/** A family device with a name of its own. */
sealed interface NamedProduct : DorraRixBase {
    val name: String
}
