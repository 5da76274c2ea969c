package datastore;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Message with three optional string fields: label (field 1), description (2) and comment (3).
 * Presence is tracked in bitField0_ apart from the value, so a field set to "" still counts as
 * present and is serialized.
 */
public final class SensitivityConfig extends GeneratedMessage implements SensitivityConfigOrBuilder {
    private static final SensitivityConfig DEFAULT_INSTANCE;
    private static final Parser<SensitivityConfig> PARSER;
    private int bitField0_;
    /**
     * Each string field holds either a String or a ByteString. The getters decode a ByteString
     * once and store the String back. The fields are volatile so that a String cached by one
     * thread is seen by other threads.
     */
    private volatile Object comment_ = "";
    private volatile Object description_ = "";
    private volatile Object label_ = "";
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized. With no required
     * fields, only 1 is ever stored.
     */
    private byte memoizedIsInitialized = -1;

    private SensitivityConfig(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    private SensitivityConfig() {
        this.label_ = "";
        this.description_ = "";
        this.comment_ = "";
    }

    // Package-private accessors used by the builder.
    static int getBitField0(SensitivityConfig sensitivityConfig) {
        return sensitivityConfig.bitField0_;
    }

    static Object getDescriptionValue(SensitivityConfig sensitivityConfig) {
        return sensitivityConfig.description_;
    }

    static Object getLabelValue(SensitivityConfig sensitivityConfig) {
        return sensitivityConfig.label_;
    }

    static Object getCommentValue(SensitivityConfig sensitivityConfig) {
        return sensitivityConfig.comment_;
    }

    static void setBitField0(SensitivityConfig sensitivityConfig, int bitField0) {
        sensitivityConfig.bitField0_ = bitField0;
    }

    static void setDescriptionValue(SensitivityConfig sensitivityConfig, Object description) {
        sensitivityConfig.description_ = description;
    }

    static void setLabelValue(SensitivityConfig sensitivityConfig, Object label) {
        sensitivityConfig.label_ = label;
    }

    static void setCommentValue(SensitivityConfig sensitivityConfig, Object comment) {
        sensitivityConfig.comment_ = comment;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountSelteRixDataStoreProto.carInfoDescriptor;
    }

    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountSelteRixDataStoreProto.carInfoFieldAccessorTable.ensureFieldAccessorsInitialized(SensitivityConfig.class, SensitivityConfigBuilder.class);
    }

    public String getLabel() {
        Object label = this.label_;
        if (label instanceof String) {
            return (String) label;
        }
        // Only a String or a ByteString is ever stored here, so this cast holds. The decoded text
        // replaces the bytes, so later calls skip the UTF-8 decode.
        String stringUtf8 = ((ByteString) label).toStringUtf8();
        this.label_ = stringUtf8;
        return stringUtf8;
    }

    public boolean hasLabel() {
        // Presence masks are 1 = label, 2 = description and 4 = comment. The same masks are used
        // in writeTo, getSerializedSize and the builder.
        return (this.bitField0_ & 1) != 0;
    }

    public String getDescription() {
        Object description = this.description_;
        if (description instanceof String) {
            return (String) description;
        }
        String stringUtf8 = ((ByteString) description).toStringUtf8();
        this.description_ = stringUtf8;
        return stringUtf8;
    }

    public boolean hasDescription() {
        return (this.bitField0_ & 2) != 0;
    }

    public String getComment() {
        Object comment = this.comment_;
        if (comment instanceof String) {
            return (String) comment;
        }
        String stringUtf8 = ((ByteString) comment).toStringUtf8();
        this.comment_ = stringUtf8;
        return stringUtf8;
    }

    public boolean hasComment() {
        return (this.bitField0_ & 4) != 0;
    }

    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // There are no required fields, so this check always passes and memoizes true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Present fields are written in field-number order. Unknown fields kept from parsing are
        // written last, so they survive a round trip.
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessage.writeString(codedOutputStream, 1, this.label_);
        }
        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessage.writeString(codedOutputStream, 2, this.description_);
        }
        if ((this.bitField0_ & 4) != 0) {
            GeneratedMessage.writeString(codedOutputStream, 3, this.comment_);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public int getSerializedSize() {
        int i = this.memoizedSize;
        // -1 means the size is not computed yet. The fields are not reassigned after build, so the
        // cached size stays valid.
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) != 0) {
            // For example, label "ab" costs 1 tag byte, 1 length byte and 2 data bytes, which is
            // 4.
            i2 = 0 + GeneratedMessage.computeStringSize(1, this.label_);
        }
        if ((this.bitField0_ & 2) != 0) {
            i2 += GeneratedMessage.computeStringSize(2, this.description_);
        }
        if ((this.bitField0_ & 4) != 0) {
            i2 += GeneratedMessage.computeStringSize(3, this.comment_);
        }
        int serializedSize = i2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SensitivityConfig)) {
            // For any other type, the base class comparison decides.
            return super.equals(obj);
        }
        SensitivityConfig sensitivityConfig = (SensitivityConfig) obj;
        // Presence is compared before value, so an absent field and an explicitly empty one are
        // unequal.
        if (hasLabel() != sensitivityConfig.hasLabel()) {
            return false;
        }
        if (hasLabel() && !getLabel().equals(sensitivityConfig.getLabel())) {
            return false;
        }
        if (hasDescription() != sensitivityConfig.hasDescription()) {
            return false;
        }
        if (hasDescription() && !getDescription().equals(sensitivityConfig.getDescription())) {
            return false;
        }
        if (hasComment() != sensitivityConfig.hasComment()) {
            return false;
        }
        return (!hasComment() || getComment().equals(sensitivityConfig.getComment())) && getUnknownFields().equals(sensitivityConfig.getUnknownFields());
    }

    @Override // java.lang.Object
    public int hashCode() {
        int i = this.memoizedHashCode;
        // 0 means not computed yet. A hash that really comes out as 0 is simply recomputed on each
        // call.
        if (i != 0) {
            return i;
        }
        // Each present field mixes in its field number (times 37) and then its value (times 53).
        // Absent fields add nothing, so the hash agrees with equals on presence.
        int hashCode = 779 + getDescriptor().hashCode();
        if (hasLabel()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getLabel().hashCode();
        }
        if (hasDescription()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getDescription().hashCode();
        }
        if (hasComment()) {
            hashCode = (((hashCode * 37) + 3) * 53) + getComment().hashCode();
        }
        int hashCode2 = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode2;
        return hashCode2;
    }

    public static SensitivityConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public SensitivityConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public Parser<SensitivityConfig> getParserForType() {
        return PARSER;
    }

    static {
        // Checks that the protobuf runtime matches this generated code before the default instance
        // exists. Class loading fails if it does not.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", SensitivityConfig.class.getName());
        DEFAULT_INSTANCE = new SensitivityConfig();
        PARSER = new AbstractParser<SensitivityConfig>() {
            @Override // com.google.protobuf.Parser
            public SensitivityConfig parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                // On any failure, the message read so far is attached to the exception, so callers
                // can still see the fields decoded before the error.
                SensitivityConfigBuilder newBuilder = SensitivityConfig.newBuilder();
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

    public static SensitivityConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public SensitivityConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    public SensitivityConfigBuilder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned without
        // merging.
        return this == DEFAULT_INSTANCE ? new SensitivityConfigBuilder() : new SensitivityConfigBuilder().mergeSettings(this);
    }

    protected SensitivityConfigBuilder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new SensitivityConfigBuilder(builderParent);
    }

    /**
     * Mutable counterpart of the message. It holds the same String-or-ByteString values and
     * presence bits and copies them into a new message on each build.
     */
    public static final class SensitivityConfigBuilder extends GeneratedMessage.Builder<SensitivityConfigBuilder> implements SensitivityConfigOrBuilder {
        private int bitField0_;
        private Object comment_;
        private Object description_;
        private Object label_;

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountSelteRixDataStoreProto.carInfoFieldAccessorTable.ensureFieldAccessorsInitialized(SensitivityConfig.class, SensitivityConfigBuilder.class);
        }

        private SensitivityConfigBuilder() {
            this.label_ = "";
            this.description_ = "";
            this.comment_ = "";
        }

        private SensitivityConfigBuilder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            this.label_ = "";
            this.description_ = "";
            this.comment_ = "";
        }

        public SensitivityConfigBuilder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.label_ = "";
            this.description_ = "";
            this.comment_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AccountSelteRixDataStoreProto.carInfoDescriptor;
        }

        public SensitivityConfig getDefaultInstanceForType() {
            return SensitivityConfig.getDefaultInstance();
        }

        public SensitivityConfig build() {
            SensitivityConfig buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            // This cannot be reached, because isInitialized above always returns true.
            throw newUninitializedMessageException(buildPartial);
        }

        public SensitivityConfig buildPartial() {
            SensitivityConfig sensitivityConfig = new SensitivityConfig(this);
            // With no bits set, the new message keeps its field defaults of "".
            if (this.bitField0_ != 0) {
                buildPartialBits(sensitivityConfig);
            }
            onBuilt();
            return sensitivityConfig;
        }

        private void buildPartialBits(SensitivityConfig sensitivityConfig) {
            int i;
            int i2 = this.bitField0_;
            if ((i2 & 1) != 0) {
                SensitivityConfig.setLabelValue(sensitivityConfig, this.label_);
                i = 1;
            } else {
                i = 0;
            }
            if ((i2 & 2) != 0) {
                SensitivityConfig.setDescriptionValue(sensitivityConfig, this.description_);
                i |= 2;
            }
            if ((i2 & 4) != 0) {
                SensitivityConfig.setCommentValue(sensitivityConfig, this.comment_);
                i |= 4;
            }
            // Bits are ORed into the message's existing ones rather than replacing them.
            SensitivityConfig.setBitField0(sensitivityConfig, SensitivityConfig.getBitField0(sensitivityConfig) | i);
        }

        public SensitivityConfigBuilder mergeFrom(Message message) {
            if (message instanceof SensitivityConfig) {
                return mergeSettings((SensitivityConfig) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public SensitivityConfigBuilder mergeSettings(SensitivityConfig sensitivityConfig) {
            // Merging the default instance would change nothing, so the copying is skipped.
            if (sensitivityConfig == SensitivityConfig.getDefaultInstance()) {
                return this;
            }
            // Only present fields overwrite. The raw String-or-ByteString value is shared without
            // decoding.
            if (sensitivityConfig.hasLabel()) {
                this.label_ = SensitivityConfig.getLabelValue(sensitivityConfig);
                this.bitField0_ |= 1;
                onChanged();
            }
            if (sensitivityConfig.hasDescription()) {
                this.description_ = SensitivityConfig.getDescriptionValue(sensitivityConfig);
                this.bitField0_ |= 2;
                onChanged();
            }
            if (sensitivityConfig.hasComment()) {
                this.comment_ = SensitivityConfig.getCommentValue(sensitivityConfig);
                this.bitField0_ |= 4;
                onChanged();
            }
            mergeUnknownFields(sensitivityConfig.getUnknownFields());
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        public SensitivityConfigBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // A null registry throws NullPointerException before anything is read.
            extensionRegistryLite.getClass();
            try {
                boolean done = false;
                while (!done) {
                    // A tag is (field number << 3) | wire type. For example, 10 = (1 << 3) | 2, a
                    // length-delimited field 1. A tag of 0 means end of input.
                    int tag = codedInputStream.readTag();
                    // Tags: 10 = label, 18 = description, 26 = comment.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // A repeated tag overwrites the earlier value, so the last occurrence
                        // wins. Invalid UTF-8 fails the whole parse.
                        this.label_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        this.description_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        this.comment_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 4;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        // Unrecognized fields are kept as unknown fields. A false result means an
                        // end-group tag, which ends this message.
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Hands callers the underlying I/O error instead of the protobuf wrapper.
                throw e.unwrapIOException();
            } finally {
                // This runs even when parsing fails, so fields merged before the error are still
                // reported as changes.
                onChanged();
            }
            return this;
        }

        public SensitivityConfigBuilder setDescription(String str) {
            // A null argument throws NullPointerException before any state changes.
            str.getClass();
            this.description_ = str;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public SensitivityConfigBuilder setLabel(String str) {
            str.getClass();
            this.label_ = str;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public SensitivityConfigBuilder setComment(String str) {
            str.getClass();
            this.comment_ = str;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }
    }
}
