/*
 * Holds a check-time string and a never-show-again flag and converts them between a builder, an
 * immutable message and the wire format. PARSER fills a new builder with mergeFrom and calls
 * buildPartial, which copies marked values into the message through package accessors. The string
 * has presence and is written whenever its bit is set, while the flag is written only when true,
 * so a false flag and a missing one serialize, compare and hash the same. Size, hash code and the
 * initialized check are memoized after the first call.
 */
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
 * Message with an optional string lastCheckTime (field 1, presence bit 1) and a bool
 * neverShowAgain (field 2). The bool has no presence in the message, so false and absent are the
 * same.
 */
public final class SensitivityFlag extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Empty default message: no check time and the flag false.
     */
    private static final SensitivityFlag DEFAULT_INSTANCE;
    private static final Parser<SensitivityFlag> PARSER;
    /**
     * In the message only bit 1 is ever set, for lastCheckTime.
     */
    private int bitField0_;
    /**
     * Plain boolean with no presence; false is both the default and the value that is not written.
     */
    private boolean neverShowAgain_ = false;
    /**
     * Holds a String or a ByteString; volatile so the String cached by getLastCheckTime is seen by
     * other threads.
     */
    private volatile Object lastCheckTime_ = "";
    private byte memoizedIsInitialized = -1;

    private SensitivityFlag(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the default instance in the static block.
     */
    private SensitivityFlag() {
        this.lastCheckTime_ = "";
    }

    // Package-private accessors used by the builder.
    static int getBitField0(SensitivityFlag sensitivityFlag) {
        return sensitivityFlag.bitField0_;
    }

    static Object getLastCheckTimeValue(SensitivityFlag sensitivityFlag) {
        return sensitivityFlag.lastCheckTime_;
    }

    static void setBitField0(SensitivityFlag sensitivityFlag, int bitField0) {
        sensitivityFlag.bitField0_ = bitField0;
    }

    /**
     * Stores the builder's object as is, String or ByteString.
     */
    static void setLastCheckTimeValue(SensitivityFlag sensitivityFlag, Object name) {
        sensitivityFlag.lastCheckTime_ = name;
    }

    /**
     * Called by buildPartialBits when builder bit 2 is set; no bit is recorded in the message.
     */
    static void setNeverShowAgainValue(SensitivityFlag sensitivityFlag, boolean enabled) {
        sensitivityFlag.neverShowAgain_ = enabled;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountSelteRixDataStoreProto.internal_static_CarSeatDailyCheck_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountSelteRixDataStoreProto.internal_static_CarSeatDailyCheck_fieldAccessorTable.ensureFieldAccessorsInitialized(SensitivityFlag.class, SensitivityFlagBuilder.class);
    }

    /**
     * A ByteString value is decoded as UTF-8 on first read and the String stored back; an absent
     * value reads as the empty string.
     */
    public String getLastCheckTime() {
        Object str = this.lastCheckTime_;
        if (str instanceof String) {
            return (String) str;
        }
        String stringUtf8 = ((ByteString) str).toStringUtf8();
        this.lastCheckTime_ = stringUtf8;
        return stringUtf8;
    }

    public boolean hasLastCheckTime() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Returns false both when the flag was never set and when it was set to false.
     */
    public boolean getNeverShowAgain() {
        return this.neverShowAgain_;
    }

    /**
     * No field is required, so the result is true and is cached in the byte, which starts at -1.
     */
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

    /**
     * A message holding only a false flag writes no bytes besides unknown fields.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessage.writeString(codedOutputStream, 1, this.lastCheckTime_);
        }
        if (this.neverShowAgain_) {
            codedOutputStream.writeBool(2, this.neverShowAgain_);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    /**
     * Example: lastCheckTime "ab" present and the flag true give 1 tag + 1 length + 2 data bytes =
     * 4, plus computeBoolSize of 2 for tag and value, 6 in all before unknown fields.
     */
    public int getSerializedSize() {
        // memoizedSize starts at -1 and is filled on the first call; the message does not change
        // after building, so the cached size stays valid.
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int computeStringSize = (this.bitField0_ & 1) != 0 ? GeneratedMessage.computeStringSize(1, this.lastCheckTime_) + 0 : 0;
        if (this.neverShowAgain_) {
            computeStringSize += CodedOutputStream.computeBoolSize(2, this.neverShowAgain_);
        }
        int serializedSize = computeStringSize + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Equal when lastCheckTime has the same presence and, if present, the same text, the flags
     * match and the unknown fields match; other types fall back to the superclass comparison.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SensitivityFlag)) {
            return super.equals(obj);
        }
        SensitivityFlag sensitivityFlag = (SensitivityFlag) obj;
        if (hasLastCheckTime() != sensitivityFlag.hasLastCheckTime()) {
            return false;
        }
        // neverShowAgain is compared by value alone, with no presence check.
        return (!hasLastCheckTime() || getLastCheckTime().equals(sensitivityFlag.getLastCheckTime())) && getNeverShowAgain() == sensitivityFlag.getNeverShowAgain() && getUnknownFields().equals(sensitivityFlag.getUnknownFields());
    }

    /**
     * Starts from 779 plus the descriptor hash, adds the check time if present as ((h*37)+1)*53 +
     * text hash, then the flag as ((h*37)+2)*53 + hashBoolean, then *29 + the unknown fields hash.
     * A zero result looks uncomputed and is recomputed on each call.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = 779 + getDescriptor().hashCode();
        if (hasLastCheckTime()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getLastCheckTime().hashCode();
        }
        // neverShowAgain is always mixed in under field number 2, whether or not it was ever set.
        int hashCode2 = (((((hashCode * 37) + 2) * 53) + Internal.hashBoolean(getNeverShowAgain())) * 29) + getUnknownFields().hashCode();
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
        // The version check runs first, so an incompatible protobuf runtime fails class loading
        // before the default instance and parser exist.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", SensitivityFlag.class.getName());
        DEFAULT_INSTANCE = new SensitivityFlag();
        PARSER = new AbstractParser<SensitivityFlag>() {
            // Failures are rethrown as InvalidProtocolBufferException carrying the partial message
            // read so far.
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
        // Starts from the default instance, which toBuilder turns into an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public SensitivityFlagBuilder newBuilderForType() {
        return newBuilder();
    }

    public SensitivityFlagBuilder toBuilder() {
        // The default instance carries nothing, so it skips mergeSettings.
        return this == DEFAULT_INSTANCE ? new SensitivityFlagBuilder() : new SensitivityFlagBuilder().mergeSettings(this);
    }

    protected SensitivityFlagBuilder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        // Builder tied to a parent that receives its onChanged notices.
        return new SensitivityFlagBuilder(builderParent);
    }

    /**
     * The builder marks neverShowAgain with bit 2, but the built message exposes no presence for
     * it.
     */
    public static final class SensitivityFlagBuilder extends GeneratedMessage.Builder<SensitivityFlagBuilder> implements MessageOrBuilder {
        /**
         * Bit 1 marks lastCheckTime and bit 2 marks neverShowAgain; setters, mergeFrom and
         * mergeSettings set them.
         */
        private int bitField0_;
        private boolean neverShowAgain_;
        private Object lastCheckTime_;

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountSelteRixDataStoreProto.internal_static_CarSeatDailyCheck_fieldAccessorTable.ensureFieldAccessorsInitialized(SensitivityFlag.class, SensitivityFlagBuilder.class);
        }

        private SensitivityFlagBuilder() {
            this.neverShowAgain_ = false;
            this.lastCheckTime_ = "";
        }

        private SensitivityFlagBuilder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            this.neverShowAgain_ = false;
            this.lastCheckTime_ = "";
        }

        /**
         * Clears both bits and values; super.clear also drops unknown fields.
         */
        public SensitivityFlagBuilder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.lastCheckTime_ = "";
            this.neverShowAgain_ = false;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AccountSelteRixDataStoreProto.internal_static_CarSeatDailyCheck_descriptor;
        }

        public SensitivityFlag getDefaultInstanceForType() {
            return SensitivityFlag.getDefaultInstance();
        }

        /**
         * isInitialized is true here, so build returns what buildPartial returns.
         */
        public SensitivityFlag build() {
            SensitivityFlag buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        public SensitivityFlag buildPartial() {
            SensitivityFlag sensitivityFlag = new SensitivityFlag(this);
            // A builder with no bits set skips the copy and leaves the message at its defaults.
            if (this.bitField0_ != 0) {
                buildPartialBits(sensitivityFlag);
            }
            onBuilt();
            return sensitivityFlag;
        }

        /**
         * The flag's bit 2 is not passed on, so i ends as 0 or 1; for example builder bits 3 copy
         * both values and OR only 1 into the message's bits.
         */
        private void buildPartialBits(SensitivityFlag sensitivityFlag) {
            int i;
            int i2 = this.bitField0_;
            if ((i2 & 1) != 0) {
                SensitivityFlag.setLastCheckTimeValue(sensitivityFlag, this.lastCheckTime_);
                i = 1;
            } else {
                i = 0;
            }
            if ((i2 & 2) != 0) {
                SensitivityFlag.setNeverShowAgainValue(sensitivityFlag, this.neverShowAgain_);
            }
            SensitivityFlag.setBitField0(sensitivityFlag, SensitivityFlag.getBitField0(sensitivityFlag) | i);
        }

        /**
         * Messages of this type merge field by field; others go through the superclass's
         * reflection merge.
         */
        public SensitivityFlagBuilder mergeFrom(Message message) {
            if (message instanceof SensitivityFlag) {
                return mergeSettings((SensitivityFlag) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * A present lastCheckTime overwrites the builder's value and an absent one leaves it;
         * unknown fields are merged. The default instance is skipped by identity.
         */
        public SensitivityFlagBuilder mergeSettings(SensitivityFlag sensitivityFlag) {
            if (sensitivityFlag == SensitivityFlag.getDefaultInstance()) {
                return this;
            }
            if (sensitivityFlag.hasLastCheckTime()) {
                this.lastCheckTime_ = SensitivityFlag.getLastCheckTimeValue(sensitivityFlag);
                this.bitField0_ |= 1;
                onChanged();
            }
            // Only a true value is copied. Merging a message whose neverShowAgain is false never
            // resets a builder that is already true.
            if (sensitivityFlag.getNeverShowAgain()) {
                // Going through setNeverShowAgain sets builder bit 2 and fires onChanged.
                setNeverShowAgain(sensitivityFlag.getNeverShowAgain());
            }
            mergeUnknownFields(sensitivityFlag.getUnknownFields());
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until end of input (tag 0) or an end-group tag that parseUnknownField
         * rejects; a repeated field keeps its last value and other field numbers are kept as
         * unknown fields. A null registry throws NullPointerException from getClass.
         */
        public SensitivityFlagBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            extensionRegistryLite.getClass();
            try {
                boolean done = false;
                while (!done) {
                    int tag = codedInputStream.readTag();
                    // Tags: 10 = lastCheckTime, 16 = neverShowAgain.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.lastCheckTime_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 1;
                    } else if (tag == 16) {
                        // A false flag read from the stream still sets builder bit 2, though the
                        // message built from it writes no flag.
                        this.neverShowAgain_ = codedInputStream.readBool();
                        this.bitField0_ |= 2;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the wrapped IOException if there is one, otherwise the protobuf
                // exception.
                throw e.unwrapIOException();
            } finally {
                // Fires even after a failure, so the parent is told about the fields read before
                // it.
                onChanged();
            }
            return this;
        }

        public SensitivityFlagBuilder setLastCheckTime(String str) {
            // getClass throws NullPointerException for null before anything changes.
            str.getClass();
            this.lastCheckTime_ = str;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        /**
         * Sets bit 2 even for false, so the builder records that the call was made.
         */
        public SensitivityFlagBuilder setNeverShowAgain(boolean z) {
            this.neverShowAgain_ = z;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }
    }
}
