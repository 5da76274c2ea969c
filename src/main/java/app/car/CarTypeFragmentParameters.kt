/*
 * Holds the car types allowed for selection and the current one, if any.
 */
package app.car

import com.pelrano.selterix.data.model.db.CarType

data class CarTypeFragmentParameters(
    val allowedCarTypes: List<CarType>,
    val currentSelected: CarType?
)
