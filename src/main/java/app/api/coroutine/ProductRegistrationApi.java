/*
 * Declares a suspending product registration call as seen from Java: the return value is either
 * the result or a suspension marker, with completion delivered through the Continuation.
 */
package app.api.coroutine;

import family.FamilyRelationship;

import kotlin.coroutines.Continuation;

public interface ProductRegistrationApi {

    Object register(
            String registrationSerial,
            String productName,
            String locationName,
            FamilyRelationship familyRelationship,
            boolean connectToVehicle,
            Continuation continuation
    );
}
