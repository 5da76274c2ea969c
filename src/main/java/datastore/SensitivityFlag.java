package datastore;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Message with an optional string name (field 1, presence bit 1) and a bool enabled (field 2). The
 * bool has no presence in the message, so false and absent are the same.
 */
public final class SensitivityFlag extends GeneratedMessage implements MessageOrBuilder {
    private static final SensitivityFlag DEFAULT_INSTANCE;
    private static final Parser<SensitivityFlag> PARSER;
    private int bitField0_;
    /**
     * Defaults to false. Because false is never written, a parsed message cannot tell false from
     * not sent.
     */
    private boolean enabled_ = false;
    private volatile Object name_ = "";
    private byte memoizedIsInitialized = -1;

    private SensitivityFlag(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    private SensitivityFlag() {
        this.name_ = "";
    }

    // Package-private accessors used by the builder.
    static int getBitField0(SensitivityFlag sensitivityFlag) {
        return sensitivityFlag.bitField0_;
    }

    static Object getNameValue(SensitivityFlag sensitivityFlag) {
        return sensitivityFlag.name_;
    }

    static void setBitField0(SensitivityFlag sensitivityFlag, int bitField0) {
        sensitivityFlag.bitField0_ = bitField0;
    }

    static void setNameValue(SensitivityFlag sensitivityFlag, Object name) {
        sensitivityFlag.name_ = name;
    }

    static void setEnabledValue(SensitivityFlag sensitivityFlag, boolean enabled) {
        sensitivityFlag.enabled_ = enabled;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountSelteRixDataStoreProto.carSeatDailyCheckDescriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountSelteRixDataStoreProto.carSeatDailyCheckFieldAccessorTable.ensureFieldAccessorsInitialized(SensitivityFlag.class, SensitivityFlagBuilder.class);
    }

    public String getName() {
        Object str = this.name_;
        if (str instanceof String) {
            return (String) str;
        }
        String stringUtf8 = ((ByteString) str).toStringUtf8();
        this.name_ = stringUtf8;
        return stringUtf8;
    }

    public boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public boolean getEnabled() {
        return this.enabled_;
    }

    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessage.writeString(codedOutputStream, 1, this.name_);
        }
        // Only true is written, and getSerializedSize counts it the same way.
        if (this.enabled_) {
            codedOutputStream.writeBool(2, this.enabled_);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int computeStringSize = (this.bitField0_ & 1) != 0 ? GeneratedMessage.computeStringSize(1, this.name_) + 0 : 0;
        // A true value adds computeBoolSize(2, true) = 2 bytes: 1 for tag 16 and 1 for the value.
        // False adds nothing.
        if (this.enabled_) {
            computeStringSize += CodedOutputStream.computeBoolSize(2, this.enabled_);
        }
        int serializedSize = computeStringSize + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SensitivityFlag)) {
            return super.equals(obj);
        }
        SensitivityFlag sensitivityFlag = (SensitivityFlag) obj;
        if (hasName() != sensitivityFlag.hasName()) {
            return false;
        }
        // enabled is compared by value alone, with no presence check.
        return (!hasName() || getName().equals(sensitivityFlag.getName())) && getEnabled() == sensitivityFlag.getEnabled() && getUnknownFields().equals(sensitivityFlag.getUnknownFields());
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = 779 + getDescriptor().hashCode();
        if (hasName()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getName().hashCode();
        }
        // enabled is always mixed in under field number 2, whether or not it was ever set.
        int hashCode2 = (((((hashCode * 37) + 2) * 53) + Internal.hashBoolean(getEnabled())) * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    public static SensitivityFlag getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public SensitivityFlag getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public Parser<SensitivityFlag> getParserForType() {
        return PARSER;
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", SensitivityFlag.class.getName());
        DEFAULT_INSTANCE = new SensitivityFlag();
        PARSER = new AbstractParser<SensitivityFlag>() {
            @Override // com.google.protobuf.Parser
            public SensitivityFlag parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                SensitivityFlagBuilder newBuilder = SensitivityFlag.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
    }

    public static SensitivityFlagBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public SensitivityFlagBuilder newBuilderForType() {
        return newBuilder();
    }

    public SensitivityFlagBuilder toBuilder() {
        return this == DEFAULT_INSTANCE ? new SensitivityFlagBuilder() : new SensitivityFlagBuilder().mergeSettings(this);
    }

    protected SensitivityFlagBuilder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new SensitivityFlagBuilder(builderParent);
    }

    /**
     * The builder marks enabled with bit 2, but the built message exposes no presence for it.
     */
    public static final class SensitivityFlagBuilder extends GeneratedMessage.Builder<SensitivityFlagBuilder> implements MessageOrBuilder {
        private int bitField0_;
        private boolean enabled_;
        private Object name_;

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountSelteRixDataStoreProto.carSeatDailyCheckFieldAccessorTable.ensureFieldAccessorsInitialized(SensitivityFlag.class, SensitivityFlagBuilder.class);
        }

        private SensitivityFlagBuilder() {
            this.enabled_ = false;
            this.name_ = "";
        }

        private SensitivityFlagBuilder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            this.enabled_ = false;
            this.name_ = "";
        }

        public SensitivityFlagBuilder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.name_ = "";
            this.enabled_ = false;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AccountSelteRixDataStoreProto.carSeatDailyCheckDescriptor;
        }

        public SensitivityFlag getDefaultInstanceForType() {
            return SensitivityFlag.getDefaultInstance();
        }

        public SensitivityFlag build() {
            SensitivityFlag buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        public SensitivityFlag buildPartial() {
            SensitivityFlag sensitivityFlag = new SensitivityFlag(this);
            if (this.bitField0_ != 0) {
                buildPartialBits(sensitivityFlag);
            }
            onBuilt();
            return sensitivityFlag;
        }

        private void buildPartialBits(SensitivityFlag sensitivityFlag) {
            int i;
            int i2 = this.bitField0_;
            if ((i2 & 1) != 0) {
                SensitivityFlag.setNameValue(sensitivityFlag, this.name_);
                i = 1;
            } else {
                i = 0;
            }
            if ((i2 & 2) != 0) {
                // Bit 2 is never added to i, so the message's bitField0_ only ever carries bit 1.
                SensitivityFlag.setEnabledValue(sensitivityFlag, this.enabled_);
            }
            SensitivityFlag.setBitField0(sensitivityFlag, SensitivityFlag.getBitField0(sensitivityFlag) | i);
        }

        public SensitivityFlagBuilder mergeFrom(Message message) {
            if (message instanceof SensitivityFlag) {
                return mergeSettings((SensitivityFlag) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public SensitivityFlagBuilder mergeSettings(SensitivityFlag sensitivityFlag) {
            if (sensitivityFlag == SensitivityFlag.getDefaultInstance()) {
                return this;
            }
            if (sensitivityFlag.hasName()) {
                this.name_ = SensitivityFlag.getNameValue(sensitivityFlag);
                this.bitField0_ |= 1;
                onChanged();
            }
            // Only a true value is copied. Merging a message whose enabled is false never resets a
            // builder that is already true.
            if (sensitivityFlag.getEnabled()) {
                setEnabled(sensitivityFlag.getEnabled());
            }
            mergeUnknownFields(sensitivityFlag.getUnknownFields());
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public SensitivityFlagBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // A null registry throws NullPointerException before anything is read.
            extensionRegistryLite.getClass();
            try {
                boolean done = false;
                while (!done) {
                    // 10 = (1 << 3) | 2, a length-delimited field; 16 = (2 << 3) | 0, a varint. A
                    // repeated tag overwrites the earlier value.
                    int tag = codedInputStream.readTag();
                    // Tags: 10 = name, 16 = enabled.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.name_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        // Any nonzero varint reads as true.
                        this.enabled_ = codedInputStream.readBool();
                        this.bitField0_ |= 2;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        // Unrecognized fields are kept as unknown fields. A false result means an
                        // end-group tag, which ends this message.
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.unwrapIOException();
            } finally {
                onChanged();
            }
            return this;
        }

        public SensitivityFlagBuilder setName(String str) {
            // A null argument throws NullPointerException before any state changes.
            str.getClass();
            this.name_ = str;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public SensitivityFlagBuilder setEnabled(boolean z) {
            // Even false sets bit 2 here, but the built message still serializes nothing for
            // false.
            this.enabled_ = z;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }
    }
}
