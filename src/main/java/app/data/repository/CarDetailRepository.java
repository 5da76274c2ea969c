/*
 * Storage contract for car details. fetchCarDetail and loadAllDetails take a Kotlin Continuation,
 * so they are suspend functions seen from Java.
 */
package app.data.repository;

import com.pelrano.selterix.data.model.db.CarDetail;

import kotlin.coroutines.Continuation;

public interface CarDetailRepository {

    void saveCarDetail(CarDetail carDetail);

    CarDetail getCarDetail(String carId);

    Object fetchCarDetail(String carId, Continuation continuation);

    Object loadAllDetails(Continuation continuation);
}
