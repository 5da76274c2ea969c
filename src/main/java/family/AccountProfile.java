package family;

import android.os.Parcelable;

/**
 * Parcelable account profile that adds an admin flag, email, id and relationship to the name parts
 * inherited from PersonName.
 */
public interface AccountProfile extends PersonName, Parcelable {
    boolean getAdmin();

    String getEmail();

    String getId();

    FamilyRelationship getRelationshipToDependant();

    /**
     * Static helpers that delegate fullName and initials to PersonName.PersonNames for a given
     * AccountProfile.
     */
    public abstract class Defaults {
        public static String fullName(AccountProfile accountProfile) {
            return PersonName.PersonNames.fullName(accountProfile);
        }

        public static String initials(AccountProfile accountProfile) {
            return PersonName.PersonNames.initials(accountProfile);
        }
    }
}
