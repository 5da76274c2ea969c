/*
 * Checks CarParser's three readers, each of which takes the previous Car and returns one built on
 * it: parseState reads a status byte, parseType reads one byte as a number, and parseVin reads the
 * bytes as text.
 */
package com.pelrano.selterix.data.parser

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.data.model.db.Car
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class CarParserTest {

    private val parser = CarParser()

    @Test
    fun movingCarThatStartedFromParking() {
        val car = parser.parseState(Car.EMPTY, byteArrayOf(0b1010_0000.toByte()))

        assertTrue(car.isMoving)
        assertTrue(car.isStarted)
        assertTrue(car.hasMovedWithBuckled)
        assertFalse(car.isAlarming)
    }

    @Test
    fun alarmBitAloneDoesNotMoveTheCar() {
        val car = parser.parseState(Car.EMPTY, byteArrayOf(0b0100_0000))

        assertTrue(car.isAlarming)
        assertFalse(car.isMoving)
        assertFalse(car.isStarted)
    }

    @Test
    fun movedWithBuckledIsKept() {
        // A zero status byte leaves hasMovedWithBuckled as the given Car had it, while isStarted
        // comes out false.
        val car = parser.parseState(Car.EMPTY.copy(hasMovedWithBuckled = true), byteArrayOf(0))

        assertTrue(car.hasMovedWithBuckled)
        assertFalse(car.isStarted)
    }

    @Test
    fun typeAndVin() {
        assertEquals(3L, parser.parseType(Car.EMPTY, byteArrayOf(3)).type)
        assertEquals("WVW123", parser.parseVin(Car.EMPTY, "WVW123".toByteArray()).vin)
    }

    /**
     * parseState reads the first byte without a length check, so an empty array throws instead of
     * yielding a Car.
     */
    @Test(expected = ArrayIndexOutOfBoundsException::class)
    fun emptyStateIsRejected() {
        parser.parseState(Car.EMPTY, ByteArray(0))
    }
}
