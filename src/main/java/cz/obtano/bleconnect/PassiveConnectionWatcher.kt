package cz.obtano.bleconnect

import Ne.O_2
import Ne.P_2
import tf.s_2

class PassiveConnectionWatcher : ConnectionWatcher {

    /**
     * The values from bleDevice.c() are dropped, so the caller sees only that an emission
     * happened, as Unit.
     */
    override fun watch(bleDevice: P_2, bleConnection: O_2): s_2<Unit> {
        return bleDevice.c()
            .w0 { Unit }
    }
}
