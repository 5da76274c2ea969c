package family

/** A family device with a name of its own. */
interface NamedProduct : DorraRixBase {
    val name: String
}
