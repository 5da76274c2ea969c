/*
 * Describes the AddDorraRix GraphQL mutation for the Apollo client. An instance carries four
 * variables and hands them to DorraRixInputAdapter when a request is built. AddDorraRixAdapter
 * reads the reply into AddDorraRixData, whose payload holds only the id that the document selects.
 * The companion's document string is the query text that is sent.
 */
package app.graphql.operations

import app.family.api.AddDorraRixAdapter
import app.family.api.DorraRixInputAdapter
import app.device2.DorraRixAddInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType

/**
 * Value object for the AddDorraRix mutation; two instances holding the same four variables
 * are equal and hash alike.
 */
class AddDorraRixMutation(
    familyId: String,
    dorraRix: DorraRixAddInput,
    productSlug: String,
    childProfileId: Optional<String?>,
) : Mutation<AddDorraRixMutation.AddDorraRixData> {
    
    /**
     * The document declares this as UUID!, but it is held as a String, and the init block is its
     * only assignment.
     */
    val familyId: String

    
    val dorraRix: DorraRixAddInput

    val productSlug: String

    /**
     * The only variable the document declares nullable ($childProfileId: UUID, with no "!"). That
     * is why it is held as Optional<String?> rather than a plain String.
     */
    val childProfileId: Optional<String?>

    /**
     * This value is fixed for the operation and does not depend on the variables.
     */
    override fun id(): String = "1de99675e9fac52659edea0031a8290174e58421bee53b03dc0bd8ea4c8145c4"

    
    override fun name(): String = "AddDorraRix"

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
        // Passes this whole instance and the caller's withDefaultValues flag through unchanged.
        DorraRixInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    // Adapter for the response data
    override fun adapter(): Adapter<AddDorraRixData> = AddDorraRixAdapter.obj()

    init {
        this.familyId = familyId
        this.dorraRix = dorraRix
        this.productSlug = productSlug
        this.childProfileId = childProfileId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddDorraRixMutation) return false
        if (familyId != other.familyId) return false
        if (dorraRix != other.dorraRix) return false
        if (productSlug != other.productSlug) return false
        // Optional.Absent and Optional.Present(null) compare unequal, so a request that omits the
        // child profile does not equal one that sends it as null.
        if (childProfileId != other.childProfileId) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next hash, and Int overflow wraps silently; with
        // hashes 1, 2, 3 and 4 the result is ((1*31+2)*31+3)*31+4 = 31810.
        return ((familyId.hashCode() * 31 + dorraRix.hashCode()) * 31 + productSlug.hashCode()) * 31 + childProfileId.hashCode()
    }

    override fun toString(): String =
        "AddDorraRixMutation(familyId=$familyId, dorraRix=$dorraRix, productSlug=$productSlug, childProfileId=$childProfileId)"

     /**
      * It is nested, not inner, so it holds no reference to the mutation that produced it.
      */
     class AddDorraRixData(
        val addDorraRix: AddDorraRixPayload,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddDorraRixData) return false
            if (addDorraRix != other.addDorraRix) return false
            return true
        }

        override fun hashCode(): Int {
            return addDorraRix.hashCode()
        }

        override fun toString(): String = "Data(addDorraRix=$addDorraRix)"

         /**
          * Its single id property mirrors the only field the document selects from addDorraRix.
          */
         class AddDorraRixPayload(
            val id: String,
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AddDorraRixPayload) return false
                if (id != other.id) return false
                return true
            }

            override fun hashCode(): Int {
                return id.hashCode()
            }

            override fun toString(): String = "AddDorraRix(id=$id)"
        }
    }

    companion object {
        /**
         * The backslash keeps Kotlin from treating $familyId and the others as string templates,
         * so the dollar signs reach the server as GraphQL variable syntax.
         */
        val document: String
            get() = "mutation AddDorraRix(\$familyId: UUID!, \$dorraRix: DorraRixAddInput!, \$productSlug: String!, \$childProfileId: UUID) { addDorraRix(childProfileId: \$childProfileId, familyId: \$familyId, dorraRix: \$dorraRix, productSlug: \$productSlug) { id } }"
    }
}
