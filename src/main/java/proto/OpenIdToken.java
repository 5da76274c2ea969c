/*
 * Holds the six OpenIdToken fields as an immutable protobuf message with a mutable Builder.
 * Instances come from a Builder, reached through newBuilder or toBuilder or used by PARSER to read
 * wire bytes, and buildPartial copies the builder's fields into a new message. writeTo and
 * getSerializedSize both skip a field that is at its default (0 or empty), so their skip rules
 * must stay the same. Size and hash are memoized, which works because only buildPartial sets an
 * instance's fields.
 */
package proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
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
import java.util.Objects;

/**
 * The OpenIdToken message of login_kit_account_data_store.proto: expires_at (1), token_type (2),
 * refresh_token (3), access_token (4), id_token (5) and expires_in (6), all proto3 scalars
 * without presence.
 */
public final class OpenIdToken extends GeneratedMessage implements MessageOrBuilder {
    /**
     * The shared empty instance, set in the static block. newBuilder, toBuilder and mergeFrom
     * compare against it by identity.
     */
    private static final OpenIdToken DEFAULT_INSTANCE;
    /**
     * Reads wire bytes through a fresh Builder each time; it is defined in the static block.
     */
    private static final Parser<OpenIdToken> PARSER;
    private long expiresAt_;
    /**
     * String fields start empty rather than null and the setters refuse null, so isEmpty, equals
     * and hashCode can call them directly.
     */
    private String tokenType_ = "";
    private String refreshToken_ = "";
    private String accessToken_ = "";
    private String idToken_ = "";
    /**
     * Held as a 32-bit int and written as int32 under field 6.
     */
    private int expiresIn_;
    /**
     * -1 means not yet checked. isInitialized stores 1, and this class never stores 0.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by buildPartial, which then copies the builder's values in.
     */
    private OpenIdToken(GeneratedMessage.Builder<?> builder) {
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE, so every field keeps its default.
     */
    private OpenIdToken() {
    }

    public static OpenIdToken getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through toBuilder on the default instance, which returns a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.openIdTokenDescriptor;
    }

    public long getExpiresAt() {
        return expiresAt_;
    }

    public String getTokenType() {
        return tokenType_;
    }

    public String getRefreshToken() {
        return refreshToken_;
    }

    public String getAccessToken() {
        return accessToken_;
    }

    public String getIdToken() {
        return idToken_;
    }

    public int getExpiresIn() {
        return expiresIn_;
    }

    @Override
    public OpenIdToken getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<OpenIdToken> getParserForType() {
        return PARSER;
    }

    /**
     * Lets reflection-based protobuf code reach the fields; the table is filled on first use.
     */
    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountDataStoreProto.openIdTokenFieldAccessorTable
                .ensureFieldAccessorsInitialized(OpenIdToken.class, Builder.class);
    }

    /**
     * With no required fields, the check passes whenever it runs. The memo only saves repeating
     * it.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * A field at its default is not written. For example, expiresIn_ of 0 writes nothing for field
     * 6, and a reader then sees 0 again. Unknown fields kept from an earlier read are written
     * last.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (expiresAt_ != 0L) {
            output.writeInt64(1, expiresAt_);
        }
        if (!tokenType_.isEmpty()) {
            output.writeString(2, tokenType_);
        }
        if (!refreshToken_.isEmpty()) {
            output.writeString(3, refreshToken_);
        }
        if (!accessToken_.isEmpty()) {
            output.writeString(4, accessToken_);
        }
        if (!idToken_.isEmpty()) {
            output.writeString(5, idToken_);
        }
        if (expiresIn_ != 0) {
            output.writeInt32(6, expiresIn_);
        }
        getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize of -1 means not yet computed. The result must equal what writeTo emits, so each
     * skip condition here mirrors the one in writeTo.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;
        size = 0;
        if (expiresAt_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, expiresAt_);
        }
        if (!tokenType_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, tokenType_);
        }
        if (!refreshToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, refreshToken_);
        }
        if (!accessToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, accessToken_);
        }
        if (!idToken_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, idToken_);
        }
        if (expiresIn_ != 0) {
            size += CodedOutputStream.computeInt32Size(6, expiresIn_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Objects of other types fall back to the superclass comparison. Unknown fields count, so two
     * tokens with equal fields but different unknown bytes are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof OpenIdToken)) return super.equals(obj);
        OpenIdToken other = (OpenIdToken) obj;
        return expiresAt_ == other.expiresAt_
                && tokenType_.equals(other.tokenType_)
                && refreshToken_.equals(other.refreshToken_)
                && accessToken_.equals(other.accessToken_)
                && idToken_.equals(other.idToken_)
                && expiresIn_ == other.expiresIn_
                && getUnknownFields().equals(other.getUnknownFields());
    }

    /**
     * A stored 0 means not yet computed. The descriptor, each field number with its value, and the
     * unknown fields are mixed in, so messages that are equal here hash alike.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) return memoizedHashCode;
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashLong(expiresAt_);
        hash = (37 * hash) + 2;
        hash = (53 * hash) + tokenType_.hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + refreshToken_.hashCode();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + accessToken_.hashCode();
        hash = (37 * hash) + 5;
        hash = (53 * hash) + idToken_.hashCode();
        hash = (37 * hash) + 6;
        hash = (53 * hash) + expiresIn_;
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Makes a builder nested in a parent builder, which onChanged keeps informed.
     */
    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * The default instance gets an empty builder without a merge, since merging it would copy
     * nothing.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The mutable counterpart, with the same six fields; every setter returns the builder so calls
     * can be chained.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
        private long expiresAt_;
        private String tokenType_ = "";
        private String refreshToken_ = "";
        private String accessToken_ = "";
        private String idToken_ = "";
        private int expiresIn_;

        private Builder() {
        }

        private Builder(AbstractMessage.BuilderParent parent) {
            super(parent);
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountDataStoreProto.openIdTokenFieldAccessorTable
                    .ensureFieldAccessorsInitialized(OpenIdToken.class, Builder.class);
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AccountDataStoreProto.openIdTokenDescriptor;
        }

        @Override
        public OpenIdToken getDefaultInstanceForType() {
            return OpenIdToken.getDefaultInstance();
        }

        /**
         * Resets every field to its default, in addition to what super.clear resets.
         */
        @Override
        public Builder clear() {
            super.clear();
            expiresAt_ = 0L;
            tokenType_ = "";
            refreshToken_ = "";
            accessToken_ = "";
            idToken_ = "";
            expiresIn_ = 0;
            return this;
        }

        /**
         * isInitialized on the result returns true here, so build never throws and gives the same
         * result as buildPartial.
         */
        @Override
        public OpenIdToken build() {
            OpenIdToken result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the current values. Later setter calls do not reach the returned message, because
         * the numbers are copied and the strings are immutable.
         */
        @Override
        public OpenIdToken buildPartial() {
            OpenIdToken result = new OpenIdToken(this);
            result.expiresAt_ = expiresAt_;
            result.tokenType_ = tokenType_;
            result.refreshToken_ = refreshToken_;
            result.accessToken_ = accessToken_;
            result.idToken_ = idToken_;
            result.expiresIn_ = expiresIn_;
            onBuilt();
            return result;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * A message of another type is merged field by field by the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof OpenIdToken) {
                return mergeFrom((OpenIdToken) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(OpenIdToken other) {
            // Merging the default instance changes nothing and skips onChanged.
            if (other == OpenIdToken.getDefaultInstance()) return this;
            // Only non-default values overwrite, so a merge cannot clear a field. A builder with
            // expiresIn 3600 keeps 3600 when merged with a message holding 0, and takes 7200 from
            // one holding 7200.
            if (other.getExpiresAt() != 0L) {
                setExpiresAt(other.getExpiresAt());
            }
            if (!other.getTokenType().isEmpty()) {
                setTokenType(other.getTokenType());
            }
            if (!other.getRefreshToken().isEmpty()) {
                setRefreshToken(other.getRefreshToken());
            }
            if (!other.getAccessToken().isEmpty()) {
                setAccessToken(other.getAccessToken());
            }
            if (!other.getIdToken().isEmpty()) {
                setIdToken(other.getIdToken());
            }
            if (other.getExpiresIn() != 0) {
                setExpiresIn(other.getExpiresIn());
            }
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // A null registry fails here, before any byte is read.
            Objects.requireNonNull(extensionRegistry);
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number shifted left by three plus the wire type. So 8 is
                    // field 1 as a varint, 18 is field 2 length-delimited and 48 is field 6 as a
                    // varint, while 0 marks the end of input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // A field seen twice keeps the value read last.
                            expiresAt_ = input.readInt64();
                            break;
                        case 18:
                            // Bytes that are not valid UTF-8 throw instead of being stored as a
                            // string.
                            tokenType_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            refreshToken_ = input.readStringRequireUtf8();
                            break;
                        case 34:
                            accessToken_ = input.readStringRequireUtf8();
                            break;
                        case 42:
                            idToken_ = input.readStringRequireUtf8();
                            break;
                        case 48:
                            expiresIn_ = input.readInt32();
                            break;
                        // Unknown tags are kept so writeTo can write them back. parseUnknownField
                        // returns false at an end-group tag, which ends this message.
                        default:
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // An exception that only wraps an IOException is rethrown as that IOException.
                throw e.unwrapIOException();
            } finally {
                // Runs even when reading fails, so a parent builder sees the fields read so far.
                onChanged();
            }
            return this;
        }

        public long getExpiresAt() {
            return expiresAt_;
        }

        /**
         * Every setter calls onChanged so that a parent builder learns of the change.
         */
        public Builder setExpiresAt(long value) {
            expiresAt_ = value;
            onChanged();
            return this;
        }

        public String getTokenType() {
            return tokenType_;
        }

        /**
         * Null throws a NullPointerException, which keeps string fields non-null.
         */
        public Builder setTokenType(String value) {
            tokenType_ = Objects.requireNonNull(value);
            onChanged();
            return this;
        }

        public String getRefreshToken() {
            return refreshToken_;
        }

        public Builder setRefreshToken(String value) {
            refreshToken_ = Objects.requireNonNull(value);
            onChanged();
            return this;
        }

        public String getAccessToken() {
            return accessToken_;
        }

        public Builder setAccessToken(String value) {
            accessToken_ = Objects.requireNonNull(value);
            onChanged();
            return this;
        }

        public String getIdToken() {
            return idToken_;
        }

        public Builder setIdToken(String value) {
            idToken_ = Objects.requireNonNull(value);
            onChanged();
            return this;
        }

        public int getExpiresIn() {
            return expiresIn_;
        }

        public Builder setExpiresIn(int value) {
            expiresIn_ = value;
            onChanged();
            return this;
        }
    }

    static {
        // Checks at class load that the protobuf runtime in use is compatible with this class; if
        // it is not, class initialization fails.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "",
                OpenIdToken.class.getName());
        // Must exist before any parse, because the parser's newBuilder call reads it.
        DEFAULT_INSTANCE = new OpenIdToken();
        PARSER = new AbstractParser<OpenIdToken>() {
            @Override
            public OpenIdToken parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Each parse uses a fresh builder, so parses share no state.
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Every failure carries the fields read so far, taken from buildPartial.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O error is wrapped as an InvalidProtocolBufferException.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
                }
                // Returns without an initialization check, which for this class would pass anyway.
                return builder.buildPartial();
            }
        };
    }
}
