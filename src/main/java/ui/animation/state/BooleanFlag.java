/*
 * Boolean holder backed by an AtomicBoolean, so plain reads and writes are visible across threads;
 * no compare-and-set is offered.
 */
package ui.animation.state;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BooleanFlag {

    private final AtomicBoolean flag;

    public BooleanFlag(boolean initialValue) {
        this.flag = new AtomicBoolean(initialValue);
    }

    public final boolean getFlag() {
        return flag.get();
    }

    public final void setFlag(boolean value) {
        flag.set(value);
    }
}
