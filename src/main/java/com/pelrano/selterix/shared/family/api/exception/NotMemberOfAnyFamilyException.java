/*
 * Checked exception with a fixed message saying the user belongs to no family.
 */
package com.pelrano.selterix.shared.family.api.exception;

public final class NotMemberOfAnyFamilyException extends Exception {

    public NotMemberOfAnyFamilyException() {
        super("User is not a member of any family");
    }
}
