package proto;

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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Immutable protobuf message with six string fields (1–6), a bool (7) and two sub-messages (8, 9).
 * Empty strings and false are never written, so a field set to "" or false reads back the same as
 * an unset one.
 */
public final class SeatPairingMessage extends GeneratedMessage implements MessageOrBuilder {
    private static final SeatPairingMessage DEFAULT_INSTANCE;
    private static final Parser<SeatPairingMessage> PARSER;
    private FamilyMemberDaoImpl config_;
    /**
     * The string fields hold either a String or a raw ByteString. They are volatile so that a
     * String decoded by one thread is seen whole by the others.
     */
    private volatile Object clipId_;
    private BluetoothState details_;
    private volatile Object description_;
    private boolean enabled_;
    private volatile Object name_;
    private volatile Object seatId_;
    private volatile Object sensorId_;
    private volatile Object type_;
    /**
     * In the message, bit 1 marks config present and bit 2 marks details present. The Builder
     * numbers its bits differently.
     */
    private int bitField0_;
    /**
     * -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized;

    private SeatPairingMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.clipId_ = "";
        this.sensorId_ = "";
        this.seatId_ = "";
        this.name_ = "";
        this.type_ = "";
        this.description_ = "";
        this.enabled_ = false;
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Only the static initializer calls this, to make DEFAULT_INSTANCE with every field empty.
     */
    private SeatPairingMessage() {
        this.clipId_ = "";
        this.sensorId_ = "";
        this.seatId_ = "";
        this.name_ = "";
        this.type_ = "";
        this.description_ = "";
        this.enabled_ = false;
        this.memoizedIsInitialized = (byte) -1;
        this.clipId_ = "";
        this.sensorId_ = "";
        this.seatId_ = "";
        this.name_ = "";
        this.type_ = "";
        this.description_ = "";
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder gives a fresh empty Builder without running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.accountDescriptor;
    }

    public static SeatPairingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getClipId() {
        // A ByteString is decoded once and the String is stored back. Two threads racing here may
        // both decode, but they store equal values.
        Object obj = this.clipId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.clipId_ = str;
        return str;
    }

    public String getSensorId() {
        Object obj = this.sensorId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.sensorId_ = str;
        return str;
    }

    public String getSeatId() {
        Object obj = this.seatId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.seatId_ = str;
        return str;
    }

    public String getName() {
        Object obj = this.name_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.name_ = str;
        return str;
    }

    public String getType() {
        Object obj = this.type_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.type_ = str;
        return str;
    }

    public String getDescription() {
        Object obj = this.description_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.description_ = str;
        return str;
    }

    public boolean isEnabled() {
        return this.enabled_;
    }

    /**
     * The presence bit tells an unset config apart from one explicitly set to the default
     * instance.
     */
    public boolean hasConfig() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Never returns null. When unset, it returns the default instance, so check hasConfig to see
     * whether config was present.
     */
    public FamilyMemberDaoImpl getConfig() {
        FamilyMemberDaoImpl familyMemberDaoImpl = this.config_;
        return familyMemberDaoImpl == null ? FamilyMemberDaoImpl.getDefaultInstance() : familyMemberDaoImpl;
    }

    public boolean hasDetails() {
        return (this.bitField0_ & 2) != 0;
    }

    public BluetoothState getDetails() {
        BluetoothState bluetoothState = this.details_;
        return bluetoothState == null ? BluetoothState.getDefaultInstance() : bluetoothState;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountDataStoreProto.accountFieldAccessorTable.ensureFieldAccessorsInitialized(SeatPairingMessage.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is required, so after the first call this always answers true from the cached
        // byte.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else {
            if (initialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields go out in ascending number, with unknown fields last. The empty and false checks
        // must match getSerializedSize, or the size will not match the bytes written.
        if (!GeneratedMessage.isStringEmpty(this.clipId_)) {
            GeneratedMessage.writeString(codedOutputStream, 1, this.clipId_);
        }
        if (!GeneratedMessage.isStringEmpty(this.sensorId_)) {
            GeneratedMessage.writeString(codedOutputStream, 2, this.sensorId_);
        }
        if (!GeneratedMessage.isStringEmpty(this.seatId_)) {
            GeneratedMessage.writeString(codedOutputStream, 3, this.seatId_);
        }
        if (!GeneratedMessage.isStringEmpty(this.name_)) {
            GeneratedMessage.writeString(codedOutputStream, 4, this.name_);
        }
        if (!GeneratedMessage.isStringEmpty(this.type_)) {
            GeneratedMessage.writeString(codedOutputStream, 5, this.type_);
        }
        if (!GeneratedMessage.isStringEmpty(this.description_)) {
            GeneratedMessage.writeString(codedOutputStream, 6, this.description_);
        }
        if (this.enabled_) {
            codedOutputStream.writeBool(7, this.enabled_);
        }
        if ((this.bitField0_ & 1) != 0) {
            codedOutputStream.writeMessage(8, getConfig());
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputStream.writeMessage(9, getDetails());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not computed. The cache holds because the message never changes after it is
        // built.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Skips the same empty and false values as writeTo, so the computed size equals the bytes
        // actually written.
        int computeStringSize = GeneratedMessage.isStringEmpty(this.clipId_) ? 0 : 0 + GeneratedMessage.computeStringSize(1, this.clipId_);
        if (!GeneratedMessage.isStringEmpty(this.sensorId_)) {
            computeStringSize += GeneratedMessage.computeStringSize(2, this.sensorId_);
        }
        if (!GeneratedMessage.isStringEmpty(this.seatId_)) {
            computeStringSize += GeneratedMessage.computeStringSize(3, this.seatId_);
        }
        if (!GeneratedMessage.isStringEmpty(this.name_)) {
            computeStringSize += GeneratedMessage.computeStringSize(4, this.name_);
        }
        if (!GeneratedMessage.isStringEmpty(this.type_)) {
            computeStringSize += GeneratedMessage.computeStringSize(5, this.type_);
        }
        if (!GeneratedMessage.isStringEmpty(this.description_)) {
            computeStringSize += GeneratedMessage.computeStringSize(6, this.description_);
        }
        boolean enabled = this.enabled_;
        if (enabled) {
            computeStringSize += CodedOutputStream.computeBoolSize(7, enabled);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeStringSize += CodedOutputStream.computeMessageSize(8, getConfig());
        }
        if ((this.bitField0_ & 2) != 0) {
            computeStringSize += CodedOutputStream.computeMessageSize(9, getDetails());
        }
        int serializedSize = computeStringSize + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SeatPairingMessage)) {
            return super.equals(obj);
        }
        SeatPairingMessage seatPairingMessage = (SeatPairingMessage) obj;
        // Compares the decoded strings, so a ByteString field and an equal String field count as
        // equal.
        if (!getClipId().equals(seatPairingMessage.getClipId()) || !getSensorId().equals(seatPairingMessage.getSensorId()) || !getSeatId().equals(seatPairingMessage.getSeatId()) || !getName().equals(seatPairingMessage.getName()) || !getType().equals(seatPairingMessage.getType()) || !getDescription().equals(seatPairingMessage.getDescription()) || isEnabled() != seatPairingMessage.isEnabled() || hasConfig() != seatPairingMessage.hasConfig()) {
            return false;
        }
        // Config and details are compared only when both sides have them. Presence must match
        // first.
        if ((hasConfig() && !getConfig().equals(seatPairingMessage.getConfig())) || hasDetails() != seatPairingMessage.hasDetails()) {
            return false;
        }
        if ((!hasDetails() || getDetails().equals(seatPairingMessage.getDetails())) && getUnknownFields().equals(seatPairingMessage.getUnknownFields())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int memoizedHash = this.memoizedHashCode;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // 0 means not computed, so a hash that truly comes out as 0 is recomputed on every call.
        // Each field mixes in its number and then its value, for example ((h*37)+1)*53 + clipId
        // hash for field 1.
        int hashCode = ((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getClipId().hashCode()) * 37) + 2) * 53) + getSensorId().hashCode()) * 37) + 3) * 53) + getSeatId().hashCode()) * 37) + 4) * 53) + getName().hashCode()) * 37) + 5) * 53) + getType().hashCode()) * 37) + 6) * 53) + getDescription().hashCode()) * 37) + 7) * 53) + Internal.hashBoolean(isEnabled());
        // Absent sub-messages add nothing, so hashCode matches equals, which ignores an absent
        // config or details.
        if (hasConfig()) {
            hashCode = (((hashCode * 37) + 8) * 53) + getConfig().hashCode();
        }
        if (hasDetails()) {
            hashCode = (((hashCode * 37) + 9) * 53) + getDetails().hashCode();
        }
        int finalHashCode = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = finalHashCode;
        return finalHashCode;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance because there is nothing to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public SeatPairingMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<SeatPairingMessage> getParserForType() {
        return PARSER;
    }

    /**
     * These static accessors let the Builder move raw field values, either String or ByteString,
     * without decoding them.
     */
    static Object clipIdOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.clipId_;
    }

    static Object sensorIdOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.sensorId_;
    }

    static Object seatIdOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.seatId_;
    }

    static Object nameOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.name_;
    }

    static Object typeOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.type_;
    }

    static Object descriptionOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.description_;
    }

    static int bitField0Of(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.bitField0_;
    }

    static void setConfig(SeatPairingMessage seatPairingMessage, FamilyMemberDaoImpl familyMemberDaoImpl) {
        seatPairingMessage.config_ = familyMemberDaoImpl;
    }

    static void setDetails(SeatPairingMessage seatPairingMessage, BluetoothState bluetoothState) {
        seatPairingMessage.details_ = bluetoothState;
    }

    static void setClipId(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.clipId_ = obj;
    }

    static void setSensorId(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.sensorId_ = obj;
    }

    static void setSeatId(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.seatId_ = obj;
    }

    static void setBitField0(SeatPairingMessage seatPairingMessage, int bitField0) {
        seatPairingMessage.bitField0_ = bitField0;
    }

    static void setName(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.name_ = obj;
    }

    static void setType(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.type_ = obj;
    }

    static void setDescription(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.description_ = obj;
    }

    static void setEnabled(SeatPairingMessage seatPairingMessage, boolean enabled) {
        seatPairingMessage.enabled_ = enabled;
    }

    static {
        // Class initialization fails if the protobuf runtime cannot run code made for 4.29.3.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", SeatPairingMessage.class.getName());
        SeatPairingMessage seatPairingMessage = new SeatPairingMessage();
        DEFAULT_INSTANCE = seatPairingMessage;
        PARSER = new AbstractParser<SeatPairingMessage>() {
            @Override
            public SeatPairingMessage parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = SeatPairingMessage.newBuilder();
                try {
                    newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
                    return newBuilder.buildPartial();
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(newBuilder.buildPartial());
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(newBuilder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(newBuilder.buildPartial());
                }
            }
        };
    }

    /**
     * Builder bits 1, 2, 4, 8, 16, 32 and 64 mark the six strings and the bool as touched. Bit 128
     * marks config and bit 256 marks details.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
        private int bitField0_;
        private Object clipId_;
        private SingleFieldBuilder<FamilyMemberDaoImpl, FamilyMemberDaoImpl.Builder, MessageOrBuilder> configBuilder_;
        private FamilyMemberDaoImpl config_;
        private SingleFieldBuilder<BluetoothState, BluetoothState.Builder, MessageOrBuilder> detailsBuilder_;
        private BluetoothState details_;
        private Object description_;
        private boolean enabled_;
        private Object name_;
        private Object seatId_;
        private Object sensorId_;
        private Object type_;

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountDataStoreProto.accountFieldAccessorTable.ensureFieldAccessorsInitialized(SeatPairingMessage.class, Builder.class);
        }

        /**
         * Copies only the fields whose Builder bit is set, and the rest keep the constructor's
         * empty values. Builder bits 128 and 256 become message bits 1 and 2, for example Builder
         * 0x181 (clipId, config, details) gives message bitField0_ 3.
         */
        private void buildPartialFields(SeatPairingMessage seatPairingMessage) {
            FamilyMemberDaoImpl familyMemberDaoImpl;
            BluetoothState bluetoothState;
            int fromBitField0 = this.bitField0_;
            if ((fromBitField0 & 1) != 0) {
                SeatPairingMessage.setClipId(seatPairingMessage, this.clipId_);
            }
            if ((fromBitField0 & 2) != 0) {
                SeatPairingMessage.setSensorId(seatPairingMessage, this.sensorId_);
            }
            if ((fromBitField0 & 4) != 0) {
                SeatPairingMessage.setSeatId(seatPairingMessage, this.seatId_);
            }
            if ((fromBitField0 & 8) != 0) {
                SeatPairingMessage.setName(seatPairingMessage, this.name_);
            }
            if ((fromBitField0 & 16) != 0) {
                SeatPairingMessage.setType(seatPairingMessage, this.type_);
            }
            if ((fromBitField0 & 32) != 0) {
                SeatPairingMessage.setDescription(seatPairingMessage, this.description_);
            }
            if ((fromBitField0 & 64) != 0) {
                SeatPairingMessage.setEnabled(seatPairingMessage, this.enabled_);
            }
            int toBitField0 = 0;
            if ((fromBitField0 & 128) != 0) {
                SingleFieldBuilder<FamilyMemberDaoImpl, FamilyMemberDaoImpl.Builder, MessageOrBuilder> singleFieldBuilder = this.configBuilder_;
                if (singleFieldBuilder == null) {
                    familyMemberDaoImpl = this.config_;
                } else {
                    // Once a field builder exists, it holds the value, so build it instead of
                    // reading config_, which is then null.
                    familyMemberDaoImpl = singleFieldBuilder.build();
                }
                SeatPairingMessage.setConfig(seatPairingMessage, familyMemberDaoImpl);
                toBitField0 = 1;
            }
            if ((fromBitField0 & 256) != 0) {
                SingleFieldBuilder<BluetoothState, BluetoothState.Builder, MessageOrBuilder> detailsFieldBuilder = this.detailsBuilder_;
                if (detailsFieldBuilder == null) {
                    bluetoothState = this.details_;
                } else {
                    bluetoothState = detailsFieldBuilder.build();
                }
                SeatPairingMessage.setDetails(seatPairingMessage, bluetoothState);
                toBitField0 |= 2;
            }
            // ORs into the message's existing bits, which are zero for a freshly made message.
            SeatPairingMessage.setBitField0(seatPairingMessage, SeatPairingMessage.bitField0Of(seatPairingMessage) | toBitField0);
        }

        @Override
        public SeatPairingMessage buildPartial() {
            SeatPairingMessage seatPairingMessage = new SeatPairingMessage(this);
            // Nothing was touched, so the message keeps all constructor defaults.
            if (this.bitField0_ != 0) {
                buildPartialFields(seatPairingMessage);
            }
            onBuilt();
            return seatPairingMessage;
        }

        private Builder() {
            this.clipId_ = "";
            this.sensorId_ = "";
            this.seatId_ = "";
            this.name_ = "";
            this.type_ = "";
            this.description_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            this.clipId_ = "";
            this.sensorId_ = "";
            this.seatId_ = "";
            this.name_ = "";
            this.type_ = "";
            this.description_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When field builders are forced on, both nested builders are created up front instead
            // of on first use.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getConfigFieldBuilder();
                getDetailsFieldBuilder();
            }
        }

        /**
         * Resets every field to empty and disposes the nested builders so they stop reporting
         * changes to this Builder.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.clipId_ = "";
            this.sensorId_ = "";
            this.seatId_ = "";
            this.name_ = "";
            this.type_ = "";
            this.description_ = "";
            this.enabled_ = false;
            this.config_ = null;
            SingleFieldBuilder<FamilyMemberDaoImpl, FamilyMemberDaoImpl.Builder, MessageOrBuilder> singleFieldBuilder = this.configBuilder_;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                this.configBuilder_ = null;
            }
            this.details_ = null;
            SingleFieldBuilder<BluetoothState, BluetoothState.Builder, MessageOrBuilder> detailsFieldBuilder = this.detailsBuilder_;
            if (detailsFieldBuilder != null) {
                detailsFieldBuilder.dispose();
                this.detailsBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AccountDataStoreProto.accountDescriptor;
        }

        @Override
        public SeatPairingMessage getDefaultInstanceForType() {
            return SeatPairingMessage.getDefaultInstance();
        }

        @Override
        public SeatPairingMessage build() {
            SeatPairingMessage partial = buildPartial();
            // isInitialized never yields false in this class, so build never throws here.
            if (partial.isInitialized()) {
                return partial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(partial);
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof SeatPairingMessage) {
                return mergeFrom((SeatPairingMessage) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder setClipId(String str) {
            // Rejects null with a NullPointerException before any state changes.
            str.getClass();
            this.clipId_ = str;
            // The bit is set even for "", and buildPartial copies that empty value, which writeTo
            // then omits.
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder setSensorId(String str) {
            str.getClass();
            this.sensorId_ = str;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder setSeatId(String str) {
            str.getClass();
            this.seatId_ = str;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public Builder setName(String str) {
            str.getClass();
            this.name_ = str;
            this.bitField0_ |= 8;
            onChanged();
            return this;
        }

        public Builder setType(String str) {
            str.getClass();
            this.type_ = str;
            this.bitField0_ |= 16;
            onChanged();
            return this;
        }

        public Builder setDescription(String str) {
            str.getClass();
            this.description_ = str;
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled_ = enabled;
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        public FamilyMemberDaoImpl getConfig() {
            FamilyMemberDaoImpl familyMemberDaoImpl;
            SingleFieldBuilder<FamilyMemberDaoImpl, FamilyMemberDaoImpl.Builder, MessageOrBuilder> singleFieldBuilder = this.configBuilder_;
            if (singleFieldBuilder == null) {
                familyMemberDaoImpl = this.config_;
            } else {
                familyMemberDaoImpl = singleFieldBuilder.getMessage();
            }
            return familyMemberDaoImpl == null ? FamilyMemberDaoImpl.getDefaultInstance() : familyMemberDaoImpl;
        }

        /**
         * A null config is rejected only when no field builder exists. Otherwise the value goes to
         * the field builder and config_ stays null.
         */
        public Builder setConfig(FamilyMemberDaoImpl familyMemberDaoImpl) {
            SingleFieldBuilder<FamilyMemberDaoImpl, FamilyMemberDaoImpl.Builder, MessageOrBuilder> singleFieldBuilder = this.configBuilder_;
            if (singleFieldBuilder == null) {
                familyMemberDaoImpl.getClass();
                this.config_ = familyMemberDaoImpl;
            } else {
                singleFieldBuilder.setMessage(familyMemberDaoImpl);
            }
            this.bitField0_ |= 128;
            onChanged();
            return this;
        }

        /**
         * Marks config present even if the caller never edits the returned builder.
         */
        public FamilyMemberDaoImpl.Builder getConfigBuilder() {
            this.bitField0_ |= 128;
            onChanged();
            return getConfigFieldBuilder().getBuilder();
        }

        /**
         * Once the field builder is created, it owns the value, and config_ is cleared so there is
         * a single source.
         */
        private SingleFieldBuilder<FamilyMemberDaoImpl, FamilyMemberDaoImpl.Builder, MessageOrBuilder> getConfigFieldBuilder() {
            if (this.configBuilder_ == null) {
                this.configBuilder_ = new SingleFieldBuilder<>(getConfig(), getParentForChildren(), isClean());
                this.config_ = null;
            }
            return this.configBuilder_;
        }

        public BluetoothState getDetails() {
            BluetoothState bluetoothState;
            SingleFieldBuilder<BluetoothState, BluetoothState.Builder, MessageOrBuilder> singleFieldBuilder = this.detailsBuilder_;
            if (singleFieldBuilder == null) {
                bluetoothState = this.details_;
            } else {
                bluetoothState = singleFieldBuilder.getMessage();
            }
            return bluetoothState == null ? BluetoothState.getDefaultInstance() : bluetoothState;
        }

        public Builder setDetails(BluetoothState bluetoothState) {
            SingleFieldBuilder<BluetoothState, BluetoothState.Builder, MessageOrBuilder> singleFieldBuilder = this.detailsBuilder_;
            if (singleFieldBuilder == null) {
                bluetoothState.getClass();
                this.details_ = bluetoothState;
            } else {
                singleFieldBuilder.setMessage(bluetoothState);
            }
            this.bitField0_ |= 256;
            onChanged();
            return this;
        }

        /**
         * Merges with proto3 rules: non-empty strings overwrite, a false flag never clears, and
         * sub-messages are merged field by field instead of replaced.
         */
        public Builder mergeFrom(SeatPairingMessage other) {
            if (other == SeatPairingMessage.getDefaultInstance()) {
                return this;
            }
            if (!other.getClipId().isEmpty()) {
                this.clipId_ = SeatPairingMessage.clipIdOf(other);
                this.bitField0_ |= 1;
                onChanged();
            }
            if (!other.getSensorId().isEmpty()) {
                this.sensorId_ = SeatPairingMessage.sensorIdOf(other);
                this.bitField0_ |= 2;
                onChanged();
            }
            if (!other.getSeatId().isEmpty()) {
                this.seatId_ = SeatPairingMessage.seatIdOf(other);
                this.bitField0_ |= 4;
                onChanged();
            }
            if (!other.getName().isEmpty()) {
                this.name_ = SeatPairingMessage.nameOf(other);
                this.bitField0_ |= 8;
                onChanged();
            }
            if (!other.getType().isEmpty()) {
                this.type_ = SeatPairingMessage.typeOf(other);
                this.bitField0_ |= 16;
                onChanged();
            }
            if (!other.getDescription().isEmpty()) {
                this.description_ = SeatPairingMessage.descriptionOf(other);
                this.bitField0_ |= 32;
                onChanged();
            }
            // Only true is copied, so merging can never switch enabled back to false.
            if (other.isEnabled()) {
                setEnabled(other.isEnabled());
            }
            if (other.hasConfig()) {
                mergeConfig(other.getConfig());
            }
            if (other.hasDetails()) {
                mergeDetails(other.getDetails());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * A non-default existing config is merged field by field. An unset or default one is
         * simply replaced by the argument.
         */
        public Builder mergeConfig(FamilyMemberDaoImpl familyMemberDaoImpl) {
            SingleFieldBuilder<FamilyMemberDaoImpl, FamilyMemberDaoImpl.Builder, MessageOrBuilder> singleFieldBuilder = this.configBuilder_;
            if (singleFieldBuilder == null) {
                if ((this.bitField0_ & 128) != 0 && this.config_ != null && this.config_ != FamilyMemberDaoImpl.getDefaultInstance()) {
                    getConfigBuilder().mergeFrom(familyMemberDaoImpl);
                } else {
                    this.config_ = familyMemberDaoImpl;
                }
            } else {
                singleFieldBuilder.mergeFrom(familyMemberDaoImpl);
            }
            if (this.config_ != null) {
                this.bitField0_ |= 128;
                onChanged();
            }
            return this;
        }

        /**
         * Same rule as mergeConfig: merge into a non-default existing value, otherwise replace it.
         */
        public Builder mergeDetails(BluetoothState bluetoothState) {
            SingleFieldBuilder<BluetoothState, BluetoothState.Builder, MessageOrBuilder> singleFieldBuilder = this.detailsBuilder_;
            if (singleFieldBuilder == null) {
                if ((this.bitField0_ & 256) != 0 && this.details_ != null && this.details_ != BluetoothState.getDefaultInstance()) {
                    getDetailsBuilder().mergeFrom(bluetoothState);
                } else {
                    this.details_ = bluetoothState;
                }
            } else {
                singleFieldBuilder.mergeFrom(bluetoothState);
            }
            if (this.details_ != null) {
                this.bitField0_ |= 256;
                onChanged();
            }
            return this;
        }

        public BluetoothState.Builder getDetailsBuilder() {
            this.bitField0_ |= 256;
            onChanged();
            return getDetailsFieldBuilder().getBuilder();
        }

        /**
         * After this, details_ is cleared and the field builder is the only holder of the value.
         */
        private SingleFieldBuilder<BluetoothState, BluetoothState.Builder, MessageOrBuilder> getDetailsFieldBuilder() {
            if (this.detailsBuilder_ == null) {
                this.detailsBuilder_ = new SingleFieldBuilder<>(getDetails(), getParentForChildren(), isClean());
                this.details_ = null;
            }
            return this.detailsBuilder_;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // A null registry is rejected up front.
            extensionRegistryLite.getClass();
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // Invalid UTF-8 makes this throw. A repeated string field keeps its last
                        // value.
                        this.clipId_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 1;
                    } else if (readTag == 18) {
                        this.sensorId_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 2;
                    } else if (readTag == 26) {
                        this.seatId_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 4;
                    } else if (readTag == 34) {
                        this.name_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 8;
                    } else if (readTag == 42) {
                        this.type_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 16;
                    } else if (readTag == 50) {
                        this.description_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 32;
                    } else if (readTag == 56) {
                        this.enabled_ = codedInputStream.readBool();
                        this.bitField0_ |= 64;
                    } else if (readTag == 66) {
                        // A repeated field 8 merges into the same nested builder instead of
                        // replacing it.
                        codedInputStream.readMessage(getConfigFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0_ |= 128;
                    } else if (readTag == 74) {
                        codedInputStream.readMessage(getDetailsFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0_ |= 256;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException when the parse error only wrapped one.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so parents are told about fields already read before the
                // error.
                onChanged();
            }
            return this;
        }
    }
}
