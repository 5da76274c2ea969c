/*
 * Parcelable dependant profile combining PersonName with email, an id and a FamilyRelationship;
 * Defaults supplies fullName and initials by delegating to PersonName.PersonNames.
 */
package family;

import android.os.Parcelable;

public interface DependantProfile extends Parcelable, PersonName {
    String getEmail();

    String getId_M4FfTnw();

    FamilyRelationship getRelationshipToDependant();

    public abstract class Defaults {
        public static String fullName(DependantProfile dependantProfile) {
            return PersonName.PersonNames.fullName(dependantProfile);
        }

        public static String initials(DependantProfile dependantProfile) {
            return PersonName.PersonNames.initials(dependantProfile);
        }
    }
}
