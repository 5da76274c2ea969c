/*
 * Holds an invitation's names, email, relationship and admin flag, with equality and hashing over
 * all five fields.
 */
package app.device2

class InviteInput(val givenName: String,val familyName: String,val email: String,val relationshipToDependant: RelationshipToDependant,
		val admin: Boolean) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is InviteInput) return false
		if (this.givenName != other.givenName) return false
		if (this.familyName != other.familyName) return false
		// Email compares as an exact string, so addresses differing only in letter case are
		// unequal.
		if (this.email != other.email) return false
		if (this.relationshipToDependant != other.relationshipToDependant) return false
		if (this.admin != other.admin) return false
		return true
	}

	override fun hashCode(): Int {
		var result = givenName.hashCode()
		result = 31 * result + familyName.hashCode()
		result = 31 * result + email.hashCode()
		result = 31 * result + relationshipToDependant.hashCode()
		// Boolean.hashCode is 1231 for true and 1237 for false, so flipping only admin shifts the
		// hash by 6.
		result = 31 * result + admin.hashCode()
		return result
	}

	override fun toString(): String {
		return "InviteInput(givenName=$givenName, familyName=$familyName, email=$email, relationshipToDependant=$relationshipToDependant, admin=$admin)"
	}
}
