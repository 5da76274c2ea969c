/*
 * Carries the values for registering a product for a family: an optional child, an optional name,
 * and devices to add with it. This class and its nested device input are plain classes that define
 * their own value equality, hashing and text form, giving what a data class would give.
 */
package family.model

import app.device.handle.NamedDevice
import app.soothing.mode.Product
import family.ChildProfileId
import family.FamilyId
import family.ProductModel
import identifiers.MacAddress

class RegisterDorraRixInput(
    val product: Product,
    val familyId: FamilyId,
    val childProfileId: ChildProfileId?,
    val name: String?,
    val addNamedDeviceInputs: List<AddNamedDeviceInput> = listOf()
) {
    override fun toString(): String =
        "RegisterDorraRixInput(product=$product, familyId=$familyId, childProfileId=$childProfileId, name=$name, addNamedDeviceInputs=$addNamedDeviceInputs)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterDorraRixInput) return false
        if (product != other.product) return false
        if (familyId != other.familyId) return false
        // If only one side has a null child, the inputs are unequal, but two nulls match;
        // otherwise the ids are compared with equals.
        if (childProfileId == null) {
            if (other.childProfileId != null) return false
        } else if (other.childProfileId == null || childProfileId != other.childProfileId) return false
        if (name != other.name) return false
        // List equality depends on order, so the same devices in a different order make the inputs
        // unequal.
        if (addNamedDeviceInputs != other.addNamedDeviceInputs) return false

        return true
    }

    /**
     * Combines the field hashes with the multiplier 31, in the order equals checks them; a null
     * child or name adds 0, so equal inputs get equal hashes.
     */
    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + familyId.hashCode()
        result = 31 * result + (childProfileId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + addNamedDeviceInputs.hashCode()
        return result
    }

    /**
     * Describes one device to add at registration by its MAC address, name, model type and
     * settings.
     */
    class AddNamedDeviceInput(
        val macAddress: MacAddress,
        val name: String,
        val namedDeviceType: ProductModel,
        val namedDeviceSettings: NamedDevice
    ) {
        override fun toString(): String =
            "AddNamedDeviceInput(macAddress=$macAddress, name=$name, namedDeviceType=$namedDeviceType, namedDeviceSettings=$namedDeviceSettings)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AddNamedDeviceInput) return false
            if (macAddress != other.macAddress) return false
            if (name != other.name) return false
            if (namedDeviceType != other.namedDeviceType) return false
            if (namedDeviceSettings != other.namedDeviceSettings) return false

            return true
        }

        /**
         * Uses the same 31-based combination over all four fields that equals compares.
         */
        override fun hashCode(): Int {
            var result = macAddress.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + namedDeviceType.hashCode()
            result = 31 * result + namedDeviceSettings.hashCode()
            return result
        }
    }
}
