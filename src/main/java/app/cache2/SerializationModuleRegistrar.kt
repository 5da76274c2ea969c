package app.cache2

import app.serialization.SerializationConfigurer

class SerializationModuleRegistrar : SerializationConfigurer {
    override fun configure(builder: Yg.b_2) {
        // Maps SerializableObject to its generated serializer on the given builder.
        builder.b(SerializableObject::class, SerializableObject.serializer())
    }
}
