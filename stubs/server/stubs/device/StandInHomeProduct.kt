// Stand-in for a soothing home product (swing, bassinet, playard, rocker): a BLE peripheral on
// Robolectric's shadow Bluetooth that advertises its kind and serves the handle's GATT services
// plus the cry-detection service and, on a swing, the motion service.
package stubs.device

import java.util.UUID

/** One home product at [address] of the kind whose bit is [kind] (swing 0x01, bassinet 0x02, playard 0x04, rocker 0x08). */
class StandInHomeProduct(address: String, private val kind: Int) : StandInHandle(address) {
    private val motionService = UUID.fromString("c6fe0001-d6e0-5513-2909-5ba03ac8f030")
    private val motion = UUID.fromString("c6fe0002-d6e0-5513-2909-5ba03ac8f030")
    private val cryService = UUID.fromString("8f2b0001-bd92-4d0a-bef6-81b415a61701")
    private val cry = UUID.fromString("8f2b0002-bd92-4d0a-bef6-81b415a61701")

    init {
        table[motion] = bytes(0, 0)      // motion off, speed 0
        table[cry] = bytes(0, 0, 0)      // cry detection off, nothing heard
    }

    override val manufacturerData get() = bytes(0xC5, 0x04, kind, 0x00, 0x20)

    override fun services() = super.services() + service(cryService, cry) +
        if (kind == 0x01) listOf(service(motionService, motion)) else emptyList()
}
