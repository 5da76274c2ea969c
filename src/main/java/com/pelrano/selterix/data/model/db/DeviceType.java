/*
 * Lists two device types, and their order fixes each ordinal.
 */
package com.pelrano.selterix.data.model.db;

public enum DeviceType {
    OBD_US,
    OBD_EU
}
