/*
 * Each method returns a copy of the given Car with fields set from a received byte payload: state
 * bits, type or VIN.
 */
package com.pelrano.selterix.data.parser

import com.pelrano.selterix.data.model.db.Car
import app.extension.bytesToString
import app.extension.toUnsignedInt

class CarParser {
    fun parseState(car: Car, byteArray: ByteArray): Car {
        // Only the first byte is read, so the payload needs at least one byte; for example 0xA0
        // sets the moving and started bits but not alarming.
        val state = byteArray[0].toUnsignedInt()

        val isMoving = (state and VEHICLE_MOVING) == VEHICLE_MOVING
        val hasStartedFromParking = (state and VEHICLE_STARTED) == VEHICLE_STARTED
        val isAlarmingActive = (state and VEHICLE_ALARMING) == VEHICLE_ALARMING

        // hasMovedWithBuckled only accumulates: once it is set, it stays true on later calls,
        // whatever the new state.
        return car.copy(
            isMoving = isMoving,
            isStarted = isMoving || hasStartedFromParking,
            isAlarming = isAlarmingActive,
            hasMovedWithBuckled = car.hasMovedWithBuckled || hasStartedFromParking
        )
    }

    fun parseType(car: Car, byteArray: ByteArray) =
        car.copy(type = byteArray[0].toUnsignedInt().toLong())

    fun parseVin(car: Car, byteArray: ByteArray) = car.copy(vin = byteArray.bytesToString())

    companion object {
        const val VEHICLE_MOVING = 0b00100000
        const val VEHICLE_STARTED = 0b10000000
        const val VEHICLE_ALARMING = 0b01000000
    }
}
