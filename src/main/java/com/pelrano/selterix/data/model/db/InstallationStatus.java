/*
 * Lists installation statuses, with REGISTERED as the only constant.
 */
package com.pelrano.selterix.data.model.db;

public enum InstallationStatus {
    REGISTERED
}
