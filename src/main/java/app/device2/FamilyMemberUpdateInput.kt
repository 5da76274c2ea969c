/*
 * Wraps a single RelationshipToDependant for a family member update.
 */
package app.device2

class FamilyMemberUpdateInput(val relationshipToDependant: RelationshipToDependant) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is FamilyMemberUpdateInput) return false
		if (this.relationshipToDependant != other.relationshipToDependant) return false
		return true
	}

	override fun hashCode(): Int {
		// With one field the hash is just that field's hash, with no factor of 31, so it matches
		// relationshipToDependant.hashCode() exactly.
		return relationshipToDependant.hashCode()
	}

	override fun toString(): String {
		return "FamilyMemberUpdateInput(relationshipToDependant=$relationshipToDependant)"
	}
}
