/*
 * Converts CarType to and from its constant name for storage, passing null through in both
 * directions.
 */
package com.pelrano.selterix.data.model.db.converter;

import com.pelrano.selterix.data.model.db.CarType;

public final class CarTypeConverter {
    public CarTypeConverter() {
    }

    public final String fromEnum(CarType value) {
        return value != null ? value.name() : null;
    }

    public final CarType toEnum(String value) {
        return value != null ? CarType.CREATOR.from(value) : null;
    }
}
