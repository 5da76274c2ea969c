package r42;

import family.FamilyRelationship;
import kotlin.coroutines.Continuation;

/**
 * Suspending function that takes a FamilyRelationship and delivers its result through the
 * Continuation.
 */
public interface ProductDetailNavigator {
   Object invoke(FamilyRelationship relationship, Continuation continuation);
}
