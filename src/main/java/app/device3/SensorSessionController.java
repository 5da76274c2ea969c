package app.device3;

import app.commands.Command;
import app.commands.TimedEvent;

import wf.c_2;

/**
 * Controls a sensor session; the listener and the options each arrive through their own setter.
 */
public interface SensorSessionController extends c_2 {
    void initialize();

    void setListener(TimedEvent sessionListener);

    void setOptions(Command options);
}
