package app.alarm.view;

import app.streams.ValueStream;

public interface StateChannel {
    void setState(StateView state);

    /**
     * Returns a raw ValueStream, so callers get untyped elements.
     */
    ValueStream getStateFlow();
}
