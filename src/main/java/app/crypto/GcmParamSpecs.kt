package app.crypto

import java.security.spec.AlgorithmParameterSpec
import javax.crypto.spec.GCMParameterSpec

/**
 * Supplies the factory that turns an IV into GCM parameters with a 128-bit authentication tag, the
 * default used by CipherStreamCodec.
 */
object GcmParamSpecs {

    private val GCM_PARAMS_FACTORY: (ByteArray) -> AlgorithmParameterSpec = ::makeGcmParameterSpec

    private fun makeGcmParameterSpec(iv: ByteArray): GCMParameterSpec =
        GCMParameterSpec(128, iv)

    val gcmParamsFactory: (ByteArray) -> AlgorithmParameterSpec
        get() = GCM_PARAMS_FACTORY
}
