package app.graphql.operations

import app.family.api.DismissChildLeftBehindAdapter
import app.family.api.IdAdapter
import r4.a_2
import r4.d
import r4.k_2
import r4.u_2
import r4.x_2
import db.statement.h_2

/**
 * This operation performs a mutation to dismiss a child being left behind based on the provided ID.
 * @param id The UUID passed to dismissChildLeftBehind (must not be null).
 */

class DismissChildLeftBehindMutation(
    id: String,
) : u_2<DismissChildLeftBehindMutation.DismissChildLeftBehindData> {
    
    /**
     * This is the variable value. id() below returns the fixed hex string, and the two share only
     * the name.
     */
    val id: String

    override fun id(): String = "329bba5496f60d22284dcf4e905e51e89a6ab90c2cd2e54f3b078977e92cd120"

    
    override fun name(): String = "DismissChildLeftBehind"

    // Operation document
    override fun b(): String = document

    // Writes the operation variables
    override fun c(
        writer: h_2,
        customScalarAdapters: k_2,
        withDefaultValues: Boolean,
    ) {
        IdAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun a(): a_2<DismissChildLeftBehindData> = DismissChildLeftBehindAdapter.d()

    /**
     * Required single assignment of the val declared without an initializer.
     */
    init {
        this.id = id
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DismissChildLeftBehindMutation) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String = "DismissChildLeftBehindMutation(id=$id)"

    
     /**
      * The document selects dismissChildLeftBehind as a bare scalar with no selection set, so the
      * Boolean sits directly here with no payload class.
      */
     class DismissChildLeftBehindData(
        val dismissChildLeftBehind: Boolean,
    ) : x_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DismissChildLeftBehindData) return false
            if (dismissChildLeftBehind != other.dismissChildLeftBehind) return false
            return true
        }

        override fun hashCode(): Int {
            // On the JVM this is 1231 for true and 1237 for false.
            return dismissChildLeftBehind.hashCode()
        }

        override fun toString(): String = "Data(dismissChildLeftBehind=$dismissChildLeftBehind)"
    }

    companion object {
        val document: String
            get() = "mutation DismissChildLeftBehind(\$id: UUID!) { dismissChildLeftBehind(id: \$id) }"
    }
}
