/*
 * Lists the two temperature units as a protobuf enum, mapping wire numbers to constants with
 * forNumber and mapping constants back to descriptor values by ordinal.
 */
package datastore;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;

public enum TemperatureUnit implements ProtocolMessageEnum {
    TEMPERATURE_UNIT_CELSIUS(0),
    TEMPERATURE_UNIT_FAHRENHEIT(1),
    /**
     * UNRECOGNIZED stands for any number outside the enum; getNumber and getValueDescriptor throw
     * for it.
     */
    UNRECOGNIZED(-1);

    private static final Internal.EnumLiteMap VALUE_MAP;

    private static final TemperatureUnit[] VALUES;

    private final int number;

    private TemperatureUnit(int i) {
        this.number = i;
    }

    @Override
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
        }
        // The ordinal indexes the descriptor's values, so the declared order of the two real
        // constants must match the descriptor's order.
        return getDescriptor().getValues().get(ordinal());
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0 or 1: forNumber(2) and
     * forNumber(-1) both give null.
     */
    public static TemperatureUnit forNumber(int i) {
        if (i == 0) {
            return TEMPERATURE_UNIT_CELSIUS;
        }
        if (i != 1) {
            return null;
        }
        return TEMPERATURE_UNIT_FAHRENHEIT;
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return AccountDataStoreProto.getDescriptor().getEnumTypes().get(0);
    }

    @Override
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    @Override
    public final int getNumber() {
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "",
                TemperatureUnit.class.getName());
        // VALUE_MAP and VALUES are set after the enum constants exist, so values() here includes
        // UNRECOGNIZED.
        VALUE_MAP = new Internal.EnumLiteMap() {
            @Override
            public TemperatureUnit findValueByNumber(int i) {
                return TemperatureUnit.forNumber(i);
            }
        };
        VALUES = values();
    }
}
