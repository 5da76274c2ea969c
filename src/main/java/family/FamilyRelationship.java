/*
 * Relationship kinds, each paired with a string code that getValue returns. Every code currently
 * matches its constant's name, so AUNT yields "AUNT", but the codes are set explicitly and stay
 * fixed if a constant is renamed.
 */
package family;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FamilyRelationship {
    FATHER("FATHER"),
    MOTHER("MOTHER"),
    GRANDFATHER("GRANDFATHER"),
    GRANDMOTHER("GRANDMOTHER"),
    UNCLE("UNCLE"),
    AUNT("AUNT"),
    BABYSITTER("BABYSITTER"),
    OTHER("OTHER");

    public static final EnumEntries<FamilyRelationship> getEntries() {
        return ENTRIES;
    }

    private static final EnumEntries<FamilyRelationship> ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private FamilyRelationship(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
