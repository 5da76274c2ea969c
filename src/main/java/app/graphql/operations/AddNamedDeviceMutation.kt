/*
 * Wraps the AddNamedDevice GraphQL mutation for Apollo. The device input and the family id go to
 * NamedDeviceInputAdapter as variables. AddNamedDeviceMutationAdapter turns the reply into
 * AddNamedDeviceData, which holds only the new item's id. The document text in the companion sets
 * what is sent, and it declares both variables as required.
 */
package app.graphql.operations

import app.family.api.AddNamedDeviceMutationAdapter
import app.family.api.NamedDeviceInputAdapter
import app.device2.NamedDeviceAddInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

/**
 * This operation performs a mutation to add a new named device to a family.
 */

class AddNamedDeviceMutation(
    namedDevice: NamedDeviceAddInput,
    familyId: String,
) : Mutation<AddNamedDeviceMutation.AddNamedDeviceData> {
    
    val namedDevice: NamedDeviceAddInput

    
    /**
     * The document types this as UUID!, but it is held as a String.
     */
    val familyId: String

    override fun id(): String = "b550ea42a708d9360640efd32ec9e059aa13c2d8a56737cafb01923cc72fbb41"

    
    override fun name(): String = "AddNamedDevice"

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    // Operation document
    override fun document(): String = document

    // Writes the operation variables
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // Hands over this instance and the caller's withDefaultValues flag without changing them.
        NamedDeviceInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<AddNamedDeviceData> = AddNamedDeviceMutationAdapter.obj()

    /**
     * Each val must be assigned here exactly once, and leaving one out fails to compile.
     */
    init {
        this.namedDevice = namedDevice
        this.familyId = familyId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Kotlin classes are final by default, so this check cannot match a subclass.
        if (other !is AddNamedDeviceMutation) return false
        if (namedDevice != other.namedDevice) return false
        if (familyId != other.familyId) return false
        return true
    }

    override fun hashCode(): Int {
        // With a namedDevice hash of 2 and a familyId hash of 5, this gives 2*31+5 = 67, and the
        // product wraps on Int overflow.
        return namedDevice.hashCode() * 31 + familyId.hashCode()
    }

    override fun toString(): String = "AddNamedDeviceMutation(namedDevice=$namedDevice, familyId=$familyId)"

    
     /**
      * Only addNamedDevice is read from the reply's data, matching the single root field the
      * document asks for.
      */
     class AddNamedDeviceData(
        val addNamedDevice: AddNamedDevicePayload,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddNamedDeviceData) return false
            if (addNamedDevice != other.addNamedDevice) return false
            return true
        }

        override fun hashCode(): Int {
            return addNamedDevice.hashCode()
        }

        override fun toString(): String = "Data(addNamedDevice=$addNamedDevice)"

         class AddNamedDevicePayload(
            val id: String,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AddNamedDevicePayload) return false
                if (id != other.id) return false
                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String = "AddNamedDevice(id=$id)"
        }
    }

    companion object {
        val document: String
            get() = "mutation AddNamedDevice(\$namedDevice: NamedDeviceAddInput!, \$familyId: UUID!) { addNamedDevice(namedDevice: \$namedDevice, familyId: \$familyId) { id } }"
    }
}
