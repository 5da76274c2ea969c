package app.scan2

import Xe.d_2
import cz.obtano.bleconnect.ScanFilterFactory

/**
 * Masking with 0xffff leaves 0x4c5 unchanged, since it already fits in 16 bits.
 */
class SensorScanFilterFactory : ScanFilterFactory {

    override fun create(): d_2 = d_2.b_2()
        .d((0xffff and 0x4c5), byteArrayOf())
        .a()
}
