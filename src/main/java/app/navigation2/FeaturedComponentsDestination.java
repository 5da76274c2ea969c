/*
 * Serializable singleton navigation destination whose private constructor leaves INSTANCE as the
 * sole object. serializer() returns a kotlinx ObjectSerializer, created lazily and then shared,
 * which encodes the object with no fields and decodes back to INSTANCE. equals accepts any
 * instance of the class, and hashCode and toString are constant.
 */
package app.navigation2;

import java.lang.annotation.Annotation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ObjectSerializer;

@Serializable
public final class FeaturedComponentsDestination {
    public static final FeaturedComponentsDestination INSTANCE = new FeaturedComponentsDestination();
    /**
     * PUBLICATION mode lets concurrent first callers each run createSerializer, but all of them
     * then receive the first value that was stored.
     */
    private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    public static final int version = 8;

    private static final KSerializer createSerializer() {
        return new ObjectSerializer("com.pelrano.selterix.feature.daltedor.impl.ui.navigation.DalteDorDestination.Featured.Components", INSTANCE, new Annotation[0]);
    }

    private final KSerializer lazySerializer() {
        return serializerLazy.getValue();
    }

    private FeaturedComponentsDestination() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeaturedComponentsDestination)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -694305202;
    }

    public final KSerializer serializer() {
        return lazySerializer();
    }

    public String toString() {
        return "Components";
    }
}
