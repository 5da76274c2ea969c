/*
 * Holds the process-wide device quirks and rebuilds them through DeviceQuirkList on each settings
 * update. The two getters read the result.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

public abstract class DeviceQuirks {

    // Rebuild the device quirks whenever the quirk settings change.
    static {
        QuirkSettingsHolder.instance().observe(CameraXExecutors.a(), DeviceQuirks::initialize);
    }

    /**
     * Declared without an initializer, so a value written by the observer while the static block
     * runs is not reset afterwards. Being volatile, each swap is visible to getters on other
     * threads.
     */
    private static volatile Quirks deviceQuirks;

    public static Quirk getQuirk(Class<? extends Quirk> quirkClass) {
        return deviceQuirks.get(quirkClass);
    }

    public static Quirks getDeviceQuirks() {
        return deviceQuirks;
    }

    private static void initialize(QuirkSettings quirkSettings) {
        deviceQuirks = new Quirks(DeviceQuirkList.createQuirkList(quirkSettings));
        Logger.a("DeviceQuirks", "camera2 DeviceQuirks = " + Quirks.toString(deviceQuirks));
    }
}
