package family;

/**
 * Single-method view for any type that reports its FamilyRelationship to a dependant.
 */
public interface RelationshipHolder {
    FamilyRelationship getRelationshipToDependant();
}
