/*
 * Holds one ticket field description read by Gson from the id, label and name keys. It
 * destructures as name then label, while id stays private. All three properties take part in
 * equality and hashing.
 */
package ralrolor

import com.google.gson.annotations.SerializedName

class RalrolorTicketField(

    @SerializedName("id")
    private val id: Long?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("name")
    val name: String

) {

    /**
     * Destructuring order is name then label, the reverse of the constructor, so val (n, l) =
     * field puts name in n.
     */
    operator fun component1(): String = name

    operator fun component2(): String? = label

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RalrolorTicketField) return false

        if (id != other.id) return false
        if (label != other.label) return false
        if (name != other.name) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + java.util.Objects.hashCode(name)
        return result
    }

    override fun toString(): String {
        return "RalrolorTicketField(id=$id, label=$label, name=$name)"
    }


}
