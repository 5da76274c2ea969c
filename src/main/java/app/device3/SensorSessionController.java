/*
 * Session contract with initialize and setters for a TimedEvent listener and Command options; it
 * is also an RxJava 3 Disposable.
 */
package app.device3;

import app.commands.Command;
import app.commands.TimedEvent;

import io.reactivex.rxjava3.disposables.Disposable;

public interface SensorSessionController extends Disposable {
    void initialize();

    void setListener(TimedEvent sessionListener);

    void setOptions(Command options);
}
