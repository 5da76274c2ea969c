/*
 * Singleton navigation destination marked Serializable, with a private constructor so INSTANCE is
 * the only value. Its serializer is a kotlinx ObjectSerializer created on first use and reused
 * afterwards; it writes no fields and restores INSTANCE on decode. equals accepts any instance of
 * the class, matching the fixed hashCode.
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
public final class FeaturedRootDestination {
    public static final FeaturedRootDestination INSTANCE = new FeaturedRootDestination();
    private static final Lazy<KSerializer<Object>> serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> createSerializer());
    public static final int version = 8;

    /**
     * INSTANCE is assigned before serializerLazy during static initialization, and this runs only
     * on the first getValue, so the reference passed here is non-null.
     */
    private static final KSerializer createSerializer() {
        return new ObjectSerializer("com.pelrano.selterix.feature.daltedor.impl.ui.navigation.DalteDorDestination.Featured.Root", INSTANCE, new Annotation[0]);
    }

    private final KSerializer lazySerializer() {
        return serializerLazy.getValue();
    }

    private FeaturedRootDestination() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FeaturedRootDestination)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 49907226;
    }

    public final KSerializer serializer() {
        return lazySerializer();
    }

    public String toString() {
        return "Root";
    }
}
