/*
 * Holds a protobuf message with a uuid string as field 1, the boolean userDetailsResendNeeded as
 * field 2, and any unknown fields. Non-default messages come from TemperatureConfigBuilder:
 * setters or mergeFrom fill the builder, and buildPartial copies the set fields into a new message
 * through buildFromFields. PARSER reads bytes by running a fresh builder's stream mergeFrom.
 * writeTo and getSerializedSize emit and measure the same fields under the same conditions. Size
 * and hash are cached on the message after their first computation.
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
 * The uuid has presence, tracked by bit 1. userDetailsResendNeeded has no presence: false is its
 * default and is never written.
 */
public final class TemperatureConfig extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Shared empty message; toBuilder and the builder's mergeFrom compare against it by identity
     * to skip copying.
     */
    private static final TemperatureConfig DEFAULT_INSTANCE;
    /**
     * parsePartialFrom attaches whatever the builder read before a failure to the thrown
     * exception, so callers can inspect the partial message.
     */
    private static final Parser PARSER;
    /**
     * Only bit 1 is used: it marks uuid as present and is set by buildFromFields.
     */
    private int bitField0;
    /**
     * Holds either a String or the ByteString read from the wire. getUuid swaps in the decoded
     * String.
     */
    private volatile Object uuid = "";
    private boolean userDetailsResendNeeded = false;
    /**
     * -1 means not yet checked; isInitialized stores 1 on its first call, so later calls return at
     * once.
     */
    private byte memoizedIsInitialized = -1;

    static {
        // Runs at class load and throws if the protobuf runtime rejects these version numbers,
        // before DEFAULT_INSTANCE or PARSER exists.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "",
                TemperatureConfig.class.getName());
        DEFAULT_INSTANCE = new TemperatureConfig();
        PARSER = new AbstractParser() {
            @Override
            public TemperatureConfig parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                TemperatureConfigBuilder builder = TemperatureConfig.newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial skips the initialization check; both isInitialized methods here
                // return true, so nothing is lost.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Used by buildPartial: fields start at their defaults, and buildFromFields copies the set
     * ones in afterwards.
     */
    private TemperatureConfig(GeneratedMessage.Builder builder) {
        super(builder);
    }

    private TemperatureConfig() {
        uuid = "";
    }

    public static TemperatureConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.mixpanelDescriptor;
    }

    public static TemperatureConfigBuilder newBuilder() {
        // For the default instance, toBuilder returns a blank builder, so no merge runs.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TemperatureConfig)) {
            // Any other type of message is compared by the superclass.
            return super.equals(o);
        }
        TemperatureConfig other = (TemperatureConfig) o;
        // A uuid set to "" is not equal to an unset uuid, because presence is compared first.
        if (hasUuid() != other.hasUuid()) {
            return false;
        }
        if (hasUuid() && !getUuid().equals(other.getUuid())) {
            return false;
        }
        if (getUserDetailsResendNeeded() != other.getUserDetailsResendNeeded()) {
            return false;
        }
        // Unknown fields count too: two messages with equal uuid and flag but different unknown
        // fields are not equal.
        return getUnknownFields().equals(other.getUnknownFields());
    }

    @Override
    public TemperatureConfig getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the result is stored after the first call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // The conditions here must match writeTo exactly. For example, uuid "ab" with
        // userDetailsResendNeeded true gives 1+1+2 for the string plus 1+1 for the bool, 6 bytes
        // without unknown fields.
        if ((bitField0 & 1) != 0) {
            // computeStringSize accepts uuid in either its String or its ByteString form.
            size += GeneratedMessage.computeStringSize(1, uuid);
        }
        // False adds nothing, matching writeTo, which skips it.
        if (userDetailsResendNeeded) {
            size += CodedOutputStream.computeBoolSize(2, userDetailsResendNeeded);
        }
        size += getUnknownFields().getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    public boolean getUserDetailsResendNeeded() {
        return userDetailsResendNeeded;
    }

    @Override
    public int hashCode() {
        int hash = this.memoizedHashCode;
        // 0 means not computed, so a hash that works out to 0 is recomputed on every call.
        if (hash != 0) {
            return hash;
        }
        // Each field mixes in its number times 37 and then its value times 53, uuid only when
        // present and the boolean always, so the hash agrees with equals.
        hash = 779 + getDescriptor().hashCode();
        if (hasUuid()) {
            hash = (hash * 37 + 1) * 53 + getUuid().hashCode();
        }
        hash = (hash * 37 + 2) * 53 + Internal.hashBoolean(getUserDetailsResendNeeded());
        hash = hash * 29 + getUnknownFields().hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public String getUuid() {
        // The volatile field is read once into a local, so a concurrent swap to String cannot
        // change its type between the check and the cast.
        Object value = this.uuid;
        if (value instanceof String) {
            return (String) value;
        }
        // Decode the bytes once and cache the resulting string
        String decoded = ((ByteString) value).toStringUtf8();
        this.uuid = decoded;
        return decoded;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the descriptor's fields to this class and its builder for reflective access.
        return AccountDataStoreProto.mixpanelFieldAccessorTable.ensureFieldAccessorsInitialized(TemperatureConfig.class,
                TemperatureConfigBuilder.class);
    }

    @Override
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        // No field is checked, so the first call stores 1 and returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasUuid() {
        return (bitField0 & 1) != 0;
    }

    @Override
    public TemperatureConfigBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected TemperatureConfigBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new TemperatureConfigBuilder(parent);
    }

    @Override
    public TemperatureConfigBuilder toBuilder() {
        // Copying through mergeFrom carries uuid only if present, the boolean only if true, and
        // the unknown fields.
        return this == DEFAULT_INSTANCE ? new TemperatureConfigBuilder() : new TemperatureConfigBuilder().mergeFrom(this);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, and userDetailsResendNeeded is
        // written only when it is true.
        if ((bitField0 & 1) != 0) {
            GeneratedMessage.writeString(output, 1, uuid);
        }
        if (userDetailsResendNeeded) {
            output.writeBool(2, userDetailsResendNeeded);
        }
        // Unknown fields go last, after the known fields, so fields kept by parseUnknownField are
        // written back out.
        getUnknownFields().writeTo(output);
    }

    /**
     * Builder bits: 1 for uuid and 2 for userDetailsResendNeeded; buildPartial reads them to
     * decide what to copy.
     */
    public static final class TemperatureConfigBuilder extends GeneratedMessage.Builder<TemperatureConfigBuilder> implements MessageOrBuilder {
        private int bitField0;
        private boolean userDetailsResendNeeded;
        private Object uuid = "";

        private TemperatureConfigBuilder() {
        }

        private TemperatureConfigBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        /**
         * The builder tracks userDetailsResendNeeded with bit 2, but the message keeps only bit 1,
         * because userDetailsResendNeeded has no presence in the message.
         */
        private final void buildFromFields(TemperatureConfig temperatureConfig) {
            int i = this.bitField0;
            // i2 collects the presence bits to give the message; only uuid contributes one.
            int i2 = 0;
            if ((i & 1) != 0) {
                temperatureConfig.uuid = this.uuid;
                i2 = 1;
            }
            if ((i & 2) != 0) {
                temperatureConfig.userDetailsResendNeeded = this.userDetailsResendNeeded;
            }
            // ORed in rather than assigned, so any bit already on the message stays set.
            temperatureConfig.bitField0 |= i2;
        }

        @Override
        public TemperatureConfig build() {
            TemperatureConfig result = buildPartial();
            // isInitialized on a new message always returns true, so this throw is not reached.
            if (result.isInitialized()) return result;
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }

        @Override
        public TemperatureConfig buildPartial() {
            TemperatureConfig result = new TemperatureConfig(this);
            // With no bits set, the message keeps all its defaults and buildFromFields is skipped.
            if (this.bitField0 != 0)
                buildFromFields(result);
            onBuilt();
            return result;
        }

        @Override
        public TemperatureConfigBuilder clear() {
            super.clear();
            // Resetting the bits matters: without it, a later build would copy the cleared values
            // as if they were set.
            bitField0 = 0;
            uuid = "";
            userDetailsResendNeeded = false;
            return this;
        }

        @Override
        public TemperatureConfig getDefaultInstanceForType() {
            return TemperatureConfig.getDefaultInstance();
        }

        @Override
        public TemperatureConfigBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry is rejected before any bytes are read.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left 3 plus the wire type: 10 is field 1
                    // with type 2 (length-delimited), 16 is field 2 with type 0 (varint), and 0
                    // means end of input.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                        // that are not valid UTF-8; a repeated field 1 overwrites the earlier
                        // value.
                        uuid = input.readStringRequireUtf8();
                        bitField0 |= 1;
                    } else if (tag == 16) {
                        // Bit 2 is set even when the wire value is false.
                        userDetailsResendNeeded = input.readBool();
                        bitField0 |= 2;
                    } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when the protobuf
                // exception wraps one.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs in finally, so a parent builder is notified of fields merged
                // before a failure.
                onChanged();
            }
            return this;
        }

        @Override
        public TemperatureConfigBuilder mergeFrom(Message message) {
            if (message instanceof TemperatureConfig) {
                return mergeFrom((TemperatureConfig) message);
            }
            // Other message types go through the superclass's descriptor-based merge.
            super.mergeFrom(message);
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AccountDataStoreProto.mixpanelDescriptor;
        }

        public TemperatureConfigBuilder mergeFrom(TemperatureConfig other) {
            if (other == TemperatureConfig.getDefaultInstance()) {
                return this;
            }
            // A set uuid overwrites this builder's uuid.
            if (other.hasUuid()) {
                // uuid is copied in whatever form other holds it, String or ByteString.
                uuid = other.uuid;
                bitField0 |= 1;
                onChanged();
            }
            // Only true is copied, so merging a message whose flag is false never clears a true
            // already set here.
            if (other.getUserDetailsResendNeeded()) {
                setUserDetailsResendNeeded(other.getUserDetailsResendNeeded());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        public TemperatureConfigBuilder setUserDetailsResendNeeded(boolean value) {
            this.userDetailsResendNeeded = value;
            // Bit 2 is set even for false, so buildFromFields copies an explicit false too.
            bitField0 |= 2;
            onChanged();
            return this;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountDataStoreProto.mixpanelFieldAccessorTable.ensureFieldAccessorsInitialized(TemperatureConfig.class,
                    TemperatureConfigBuilder.class);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so the builder reports itself initialized at any point.
            return true;
        }

        public TemperatureConfigBuilder setUuid(String value) {
            // Null is rejected. Use clear to drop the uuid.
            if (value == null) {
                throw new NullPointerException();
            }
            this.uuid = value;
            this.bitField0 |= 1;
            onChanged();
            return this;
        }
    }

}
