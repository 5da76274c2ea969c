/*
 * Car storage contract: an RxJava Observable of status by name, plus synchronous insert, update,
 * delete and lookup.
 */
package app.data.repository;

import com.pelrano.selterix.data.model.db.Car;

import io.reactivex.rxjava3.core.Observable;

public interface CarRepository {

    Observable<Car> getCarStatus(String carName);

    void insertCar(Car car);

    void updateCar(Car car);

    void deleteCar(String van);

    Car getCar(String vanName);
}
