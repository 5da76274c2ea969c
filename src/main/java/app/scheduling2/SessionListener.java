/*
 * Listener contract with an unregister call and callbacks for a new ScheduleTimerRequest list and
 * for a changed SensorSessionController.
 */
package app.scheduling2;

import java.util.List;

import app.device3.SensorSessionController;
import app.scheduling.ScheduleTimerRequest;

public interface SessionListener {


    void unregister();

    void onItemsChanged(List<ScheduleTimerRequest> items);

    void onSessionChanged(SensorSessionController sessionController);
}
