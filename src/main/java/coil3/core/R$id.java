/*
 * Holds one generated integer resource id for the coil3 request manager.
 */
package coil3.core;

public final class R$id {
    public static int coil3_request_manager = 2131361968;
}
