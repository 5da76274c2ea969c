/*
 * Immutable value holding three flags, on, driving and alarming, that are set once in the
 * constructor. equals, hashCode and toString all derive from those three fields, so two states
 * with matching flags compare equal and work as the same map key.
 */
package app.commands;

public final class SS2DongleVehicleState {
    private final boolean alarming;
    private final boolean driving;
    private final boolean on;

    /**
     * Argument order is on, driving, alarming, which differs from the field declaration order;
     * swapping positional booleans still compiles, so callers must keep this order.
     */
    public SS2DongleVehicleState(boolean on, boolean driving, boolean alarming) {
        this.on = on;
        this.driving = driving;
        this.alarming = alarming;
    }

    public final boolean isAlarming() {
        return this.alarming;
    }

    public final boolean isDriving() {
        return this.driving;
    }

    public final boolean isOn() {
        return this.on;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SS2DongleVehicleState)) {
            return false;
        }
        SS2DongleVehicleState sS2DongleVehicleState = (SS2DongleVehicleState) obj;
        if (this.on != sS2DongleVehicleState.on) {
            return false;
        }
        if (this.driving != sS2DongleVehicleState.driving) {
            return false;
        }
        return this.alarming == sS2DongleVehicleState.alarming;
    }

    public int hashCode() {
        // Combines the flags with the usual 31 multiplier in on, driving, alarming order, so equal
        // states always produce equal hashes.
        return (((Boolean.hashCode(this.on) * 31) + Boolean.hashCode(this.driving)) * 31) + Boolean.hashCode(this.alarming);
    }

    public String toString() {
        return "SS2DongleVehicleState(isOn=" + this.on + ", isDriving=" + this.driving + ", isAlarming=" + this.alarming + ")";
    }
}
