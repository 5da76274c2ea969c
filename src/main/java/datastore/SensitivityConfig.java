/*
 * Holds three optional text fields and moves them between a mutable builder, an immutable message
 * and the protobuf wire format. Parsing runs through PARSER, which fills a fresh builder from the
 * stream with mergeFrom and then calls buildPartial; buildPartial copies the builder's values and
 * presence bits into a new message through the static package accessors. Getters turn a stored
 * ByteString into a String on first use and cache it. writeTo and getSerializedSize emit only
 * fields whose presence bit is set, followed by any unknown fields kept from parsing, and the
 * size, hash code and initialized check are each computed once and then memoized.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Message with three optional string fields: model (field 1), brand (2) and year (3).
 * Presence is tracked in bitField0_ apart from the value, so a field set to "" still counts as
 * present and is serialized.
 */
public final class SensitivityConfig extends GeneratedMessage implements SensitivityConfigOrBuilder {
    /**
     * Shared empty message with no presence bits set; newBuilder starts from it and mergeSettings
     * skips it by identity.
     */
    private static final SensitivityConfig DEFAULT_INSTANCE;
    /**
     * Decodes a stream into a message through a new builder; it is created in the static block.
     */
    private static final Parser<SensitivityConfig> PARSER;
    /**
     * Set by buildPartialBits while the message is being built, then read by the has methods,
     * writeTo and getSerializedSize.
     */
    private int bitField0_;
    /**
     * Each of the three values holds either a String or a ByteString; volatile so that the String
     * a getter writes back into the field is seen by other threads.
     */
    private volatile Object year_ = "";
    private volatile Object brand_ = "";
    private volatile Object model_ = "";
    /**
     * -1 means not yet checked and 1 means initialized; see isInitialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by buildPartial; the superclass takes the builder's unknown fields, and the field
     * values are copied afterwards by buildPartialBits.
     */
    private SensitivityConfig(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the empty default instance in the static block.
     */
    private SensitivityConfig() {
        this.model_ = "";
        this.brand_ = "";
        this.year_ = "";
    }

    // Package-private accessors used by the builder.
    static int getBitField0(SensitivityConfig sensitivityConfig) {
        return sensitivityConfig.bitField0_;
    }

    /**
     * These accessors pass the stored Object, String or ByteString, as is without decoding, so
     * builder and message refer to the same value.
     */
    static Object getBrandValue(SensitivityConfig sensitivityConfig) {
        return sensitivityConfig.brand_;
    }

    static Object getModelValue(SensitivityConfig sensitivityConfig) {
        return sensitivityConfig.model_;
    }

    static Object getYearValue(SensitivityConfig sensitivityConfig) {
        return sensitivityConfig.year_;
    }

    /**
     * Replaces the whole bit field; buildPartialBits passes the old bits ORed with the new ones.
     */
    static void setBitField0(SensitivityConfig sensitivityConfig, int bitField0) {
        sensitivityConfig.bitField0_ = bitField0;
    }

    static void setBrandValue(SensitivityConfig sensitivityConfig, Object brand) {
        sensitivityConfig.brand_ = brand;
    }

    static void setModelValue(SensitivityConfig sensitivityConfig, Object model) {
        sensitivityConfig.model_ = model;
    }

    static void setYearValue(SensitivityConfig sensitivityConfig, Object year) {
        sensitivityConfig.year_ = year;
    }

    /**
     * The builder's getDescriptorForType returns this same descriptor from
     * AccountSelteRixDataStoreProto.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AccountSelteRixDataStoreProto.internal_static_CarInfo_descriptor;
    }

    /**
     * Binds the reflection accessor table to this class and its builder;
     * ensureFieldAccessorsInitialized does the binding on first use.
     */
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountSelteRixDataStoreProto.internal_static_CarInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(SensitivityConfig.class, SensitivityConfigBuilder.class);
    }

    /**
     * If the stored value is a ByteString it is decoded as UTF-8 once and the String is written
     * back, so later calls return it directly. An absent field reads as the empty string.
     */
    public String getModel() {
        Object model = this.model_;
        if (model instanceof String) {
            return (String) model;
        }
        String stringUtf8 = ((ByteString) model).toStringUtf8();
        this.model_ = stringUtf8;
        return stringUtf8;
    }

    public boolean hasModel() {
        // Presence masks are 1 = model, 2 = brand and 4 = year. The same masks are used
        // in writeTo, getSerializedSize and the builder.
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Same decode-and-cache path as getModel.
     */
    public String getBrand() {
        Object brand = this.brand_;
        if (brand instanceof String) {
            return (String) brand;
        }
        String stringUtf8 = ((ByteString) brand).toStringUtf8();
        this.brand_ = stringUtf8;
        return stringUtf8;
    }

    public boolean hasBrand() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Same decode-and-cache path as getModel.
     */
    public String getYear() {
        Object year = this.year_;
        if (year instanceof String) {
            return (String) year;
        }
        String stringUtf8 = ((ByteString) year).toStringUtf8();
        this.year_ = stringUtf8;
        return stringUtf8;
    }

    public boolean hasYear() {
        return (this.bitField0_ & 4) != 0;
    }

    /**
     * No field is required, so the result here is true; the byte only saves repeating the check.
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
     * Fields go out in number order 1, 2, 3, each only if its presence bit is set, so a present
     * empty string is still written as a zero-length field; unknown fields kept from parsing go
     * last.
     */
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if ((this.bitField0_ & 1) != 0) {
            GeneratedMessage.writeString(codedOutputStream, 1, this.model_);
        }
        if ((this.bitField0_ & 2) != 0) {
            GeneratedMessage.writeString(codedOutputStream, 2, this.brand_);
        }
        if ((this.bitField0_ & 4) != 0) {
            GeneratedMessage.writeString(codedOutputStream, 3, this.year_);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    /**
     * memoizedSize starts at -1 and is filled on the first call; the message does not change after
     * building, so the cached size stays valid.
     */
    public int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        if ((this.bitField0_ & 1) != 0) {
            // For example, model "ab" costs 1 tag byte, 1 length byte and 2 data bytes, which is
            // 4.
            i2 = 0 + GeneratedMessage.computeStringSize(1, this.model_);
        }
        if ((this.bitField0_ & 2) != 0) {
            i2 += GeneratedMessage.computeStringSize(2, this.brand_);
        }
        if ((this.bitField0_ & 4) != 0) {
            i2 += GeneratedMessage.computeStringSize(3, this.year_);
        }
        // Unknown fields are counted so the size matches exactly what writeTo emits.
        int serializedSize = i2 + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Two messages are equal when each field has the same presence and, if present, the same text,
     * and their unknown fields match. A message with brand set to an empty string is not equal to
     * one with brand absent.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SensitivityConfig)) {
            // Objects of other types fall back to the superclass comparison.
            return super.equals(obj);
        }
        SensitivityConfig sensitivityConfig = (SensitivityConfig) obj;
        if (hasModel() != sensitivityConfig.hasModel()) {
            return false;
        }
        if (hasModel() && !getModel().equals(sensitivityConfig.getModel())) {
            return false;
        }
        if (hasBrand() != sensitivityConfig.hasBrand()) {
            return false;
        }
        if (hasBrand() && !getBrand().equals(sensitivityConfig.getBrand())) {
            return false;
        }
        if (hasYear() != sensitivityConfig.hasYear()) {
            return false;
        }
        return (!hasYear() || getYear().equals(sensitivityConfig.getYear())) && getUnknownFields().equals(sensitivityConfig.getUnknownFields());
    }

    /**
     * Starts from 779 plus the descriptor hash and mixes in each present field as ((h*37) + field
     * number)*53 + text hash, then multiplies by 29 and adds the unknown fields hash. For a model
     * of "x" the step is ((h*37)+1)*53 + "x".hashCode(). A result of 0 looks uncomputed and is
     * recomputed on each call.
     */
    @Override // java.lang.Object
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = 779 + getDescriptor().hashCode();
        if (hasModel()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getModel().hashCode();
        }
        if (hasBrand()) {
            hashCode = (((hashCode * 37) + 2) * 53) + getBrand().hashCode();
        }
        if (hasYear()) {
            hashCode = (((hashCode * 37) + 3) * 53) + getYear().hashCode();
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
        // The protobuf runtime version check runs first, so an incompatible runtime fails class
        // loading before the default instance and parser are created.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", SensitivityConfig.class.getName());
        DEFAULT_INSTANCE = new SensitivityConfig();
        PARSER = new AbstractParser<SensitivityConfig>() {
            // On any failure the thrown exception carries a partial message built from the fields
            // read so far; a plain IOException is wrapped as InvalidProtocolBufferException.
            @Override // com.google.protobuf.Parser
            public SensitivityConfig parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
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
        // Every new builder comes from the default instance, which toBuilder turns into a plain
        // empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public SensitivityConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    public SensitivityConfigBuilder toBuilder() {
        // The default instance carries nothing to copy, so it skips mergeSettings.
        return this == DEFAULT_INSTANCE ? new SensitivityConfigBuilder() : new SensitivityConfigBuilder().mergeSettings(this);
    }

    /**
     * Builder attached to a parent, which receives its onChanged notices.
     */
    protected SensitivityConfigBuilder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new SensitivityConfigBuilder(builderParent);
    }

    /**
     * Mutable mirror of the message with its own presence bits; setters, mergeSettings and the
     * stream mergeFrom set bits 1, 2 and 4, and buildPartial copies only the marked fields into a
     * new message.
     */
    public static final class SensitivityConfigBuilder extends GeneratedMessage.Builder<SensitivityConfigBuilder> implements SensitivityConfigOrBuilder {
        private int bitField0_;
        private Object year_;
        private Object brand_;
        private Object model_;

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountSelteRixDataStoreProto.internal_static_CarInfo_fieldAccessorTable.ensureFieldAccessorsInitialized(SensitivityConfig.class, SensitivityConfigBuilder.class);
        }

        private SensitivityConfigBuilder() {
            this.model_ = "";
            this.brand_ = "";
            this.year_ = "";
        }

        private SensitivityConfigBuilder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            this.model_ = "";
            this.brand_ = "";
            this.year_ = "";
        }

        /**
         * Resets bits and values so a reused builder builds an empty message; super.clear also
         * drops unknown fields.
         */
        public SensitivityConfigBuilder clear() {
            super.clear();
            this.bitField0_ = 0;
            this.model_ = "";
            this.brand_ = "";
            this.year_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AccountSelteRixDataStoreProto.internal_static_CarInfo_descriptor;
        }

        public SensitivityConfig getDefaultInstanceForType() {
            return SensitivityConfig.getDefaultInstance();
        }

        /**
         * Since the message has no required fields, isInitialized returns true and build gives the
         * same result as buildPartial.
         */
        public SensitivityConfig build() {
            SensitivityConfig buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        public SensitivityConfig buildPartial() {
            SensitivityConfig sensitivityConfig = new SensitivityConfig(this);
            // A builder with no bits set skips the copy, leaving the new message at its empty
            // defaults.
            if (this.bitField0_ != 0) {
                buildPartialBits(sensitivityConfig);
            }
            onBuilt();
            return sensitivityConfig;
        }

        /**
         * Copies each marked value and collects its bit in i; for example builder bits 5 copy
         * model and year and OR 5 into the message's bit field.
         */
        private void buildPartialBits(SensitivityConfig sensitivityConfig) {
            int i;
            int i2 = this.bitField0_;
            if ((i2 & 1) != 0) {
                SensitivityConfig.setModelValue(sensitivityConfig, this.model_);
                i = 1;
            } else {
                i = 0;
            }
            if ((i2 & 2) != 0) {
                SensitivityConfig.setBrandValue(sensitivityConfig, this.brand_);
                i |= 2;
            }
            if ((i2 & 4) != 0) {
                SensitivityConfig.setYearValue(sensitivityConfig, this.year_);
                i |= 4;
            }
            SensitivityConfig.setBitField0(sensitivityConfig, SensitivityConfig.getBitField0(sensitivityConfig) | i);
        }

        public SensitivityConfigBuilder mergeFrom(Message message) {
            // Messages of this type merge field by field; other Message types go to the
            // reflection-based merge in the superclass.
            if (message instanceof SensitivityConfig) {
                return mergeSettings((SensitivityConfig) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Present fields in the source overwrite the builder's values and absent ones leave them
         * alone. For example, a builder with model A merged with a message holding only brand B
         * ends with both, bits 3. Unknown fields are merged, not replaced.
         */
        public SensitivityConfigBuilder mergeSettings(SensitivityConfig sensitivityConfig) {
            if (sensitivityConfig == SensitivityConfig.getDefaultInstance()) {
                return this;
            }
            if (sensitivityConfig.hasModel()) {
                this.model_ = SensitivityConfig.getModelValue(sensitivityConfig);
                this.bitField0_ |= 1;
                onChanged();
            }
            if (sensitivityConfig.hasBrand()) {
                this.brand_ = SensitivityConfig.getBrandValue(sensitivityConfig);
                this.bitField0_ |= 2;
                onChanged();
            }
            if (sensitivityConfig.hasYear()) {
                this.year_ = SensitivityConfig.getYearValue(sensitivityConfig);
                this.bitField0_ |= 4;
                onChanged();
            }
            mergeUnknownFields(sensitivityConfig.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No field is required, so a builder can always be built.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tags until end of input (tag 0) or an end-group tag that parseUnknownField
         * rejects. A repeated field number overwrites the earlier value, and other field numbers
         * are kept as unknown fields. The getClass call throws NullPointerException for a null
         * registry before any reading.
         */
        public SensitivityConfigBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            extensionRegistryLite.getClass();
            try {
                boolean done = false;
                while (!done) {
                    int tag = codedInputStream.readTag();
                    // Tags: 10 = model, 18 = brand, 26 = year.
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8, so parsed values are stored as Strings.
                        this.model_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 1;
                    } else if (tag == 18) {
                        this.brand_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 2;
                    } else if (tag == 26) {
                        this.year_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 4;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the wrapped IOException if the protobuf exception holds one, otherwise
                // the exception itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even after a failure, so the parent is told about the fields already read.
                onChanged();
            }
            return this;
        }

        public SensitivityConfigBuilder setBrand(String str) {
            // getClass throws NullPointerException for null before the builder changes.
            str.getClass();
            this.brand_ = str;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public SensitivityConfigBuilder setModel(String str) {
            // Null is rejected the same way as in setBrand.
            str.getClass();
            this.model_ = str;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public SensitivityConfigBuilder setYear(String str) {
            // Null is rejected the same way as in setBrand.
            str.getClass();
            this.year_ = str;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }
    }
}
