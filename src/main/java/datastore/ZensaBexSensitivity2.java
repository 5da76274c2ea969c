/*
 * Protobuf enum with numbers 0 and 1 plus UNRECOGNIZED, whose number and descriptor throw when
 * asked for. forNumber and internalValueMap map wire numbers to constants, and the descriptor
 * methods link each known constant to its entry in AccountSelteRixServiceDataStoreProto.
 */
package datastore;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RuntimeVersion;

public enum ZensaBexSensitivity2 implements ProtocolMessageEnum {
    CHILD_ALONE_SENSITIVITY_LESS_SENSITIVE(0),
    CHILD_ALONE_SENSITIVITY_MORE_SENSITIVE(1),
    UNRECOGNIZED(-1);

    private static final ZensaBexSensitivity2[] VALUES;
    private static final Internal.EnumLiteMap<ZensaBexSensitivity2> internalValueMap;
    private final int number;

    @Override // com.google.protobuf.ProtocolMessageEnum
    public final int getNumber() {
        // UNRECOGNIZED has no usable number, so this throws instead of returning -1.
        if (this != UNRECOGNIZED) {
            return this.number;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    @Override // com.google.protobuf.ProtocolMessageEnum
    public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        if (this != UNRECOGNIZED) {
            // Indexes the descriptor's values by ordinal, which lines up because the known
            // constants are declared in number order 0 and 1.
            return getDescriptor().getValues().get(ordinal());
        }
        throw new IllegalStateException("Can't get the descriptor of an unrecognized enum value.");
    }

    @Override // com.google.protobuf.ProtocolMessageEnum
    public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor getDescriptor() {
        return AccountSelteRixServiceDataStoreProto.getDescriptor().getEnumTypes().get(0);
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", ZensaBexSensitivity2.class.getName());
        // Lookup for protobuf's enum handling; it delegates to forNumber, so unknown numbers give
        // null.
        internalValueMap = new Internal.EnumLiteMap<ZensaBexSensitivity2>() {
            @Override
            public ZensaBexSensitivity2 findValueByNumber(int i) {
                return ZensaBexSensitivity2.forNumber(i);
            }
        };
        VALUES = values();
    }

    ZensaBexSensitivity2(int i) {
        this.number = i;
    }

    /**
     * Returns null for any number other than 0 and 1, including -1, and never returns
     * UNRECOGNIZED.
     */
    public static ZensaBexSensitivity2 forNumber(int i) {
        if (i == 0) {
            return CHILD_ALONE_SENSITIVITY_LESS_SENSITIVE;
        }
        if (i != 1) {
            return null;
        }
        return CHILD_ALONE_SENSITIVITY_MORE_SENSITIVE;
    }
}
