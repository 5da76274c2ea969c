/*
 * Holds one protobuf message of six strings, a bool and two optional sub-messages, OpenIdToken and
 * Agreements2, along with a Builder that records which fields were touched. Parsing runs from
 * PARSER into Builder.mergeFrom(CodedInputStream) and then buildPartial, which copies only touched
 * fields into a fresh message and turns Builder bits 128 and 256 into message presence bits 1 and
 * 2. writeTo and getSerializedSize skip empty strings, a false bool and absent sub-messages, and
 * they must use the same conditions so that the computed size equals the bytes written. Getters
 * turn stored ByteString values into Strings on first read, and the size and hash are memoized.
 */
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

public final class SeatPairingMessage extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Shared empty message built in the static block. newBuilder, toBuilder and Builder.mergeFrom
     * compare against it by identity to skip work.
     */
    private static final SeatPairingMessage DEFAULT_INSTANCE;
    private static final Parser<SeatPairingMessage> PARSER;
    private OpenIdToken token_;
    /**
     * Each string field holds either a String or a ByteString. The getters store the decoded
     * String back, and volatile makes that stored value visible to other threads.
     */
    private volatile Object email_;
    private Agreements2 agreements_;
    private volatile Object sub_;
    private boolean hasPassword_;
    private volatile Object countryCode_;
    private volatile Object familyName_;
    private volatile Object givenName_;
    private volatile Object type_;
    /**
     * In the message, bit 1 marks token present and bit 2 marks agreements present. The Builder
     * numbers its bits differently.
     */
    private int bitField0_;
    /**
     * -1 means not yet checked and 1 means initialized. isInitialized caches its answer here.
     */
    private byte memoizedIsInitialized;

    /**
     * Starts every string empty and hasPassword false, with no presence bit set.
     * buildPartialFields then overwrites only the fields the Builder touched.
     */
    private SeatPairingMessage(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.email_ = "";
        this.givenName_ = "";
        this.familyName_ = "";
        this.countryCode_ = "";
        this.type_ = "";
        this.sub_ = "";
        this.hasPassword_ = false;
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Called only from the static block to make DEFAULT_INSTANCE, so every field keeps its empty
     * value and bitField0_ stays 0.
     */
    private SeatPairingMessage() {
        this.email_ = "";
        this.givenName_ = "";
        this.familyName_ = "";
        this.countryCode_ = "";
        this.type_ = "";
        this.sub_ = "";
        this.hasPassword_ = false;
        this.memoizedIsInitialized = (byte) -1;
        this.email_ = "";
        this.givenName_ = "";
        this.familyName_ = "";
        this.countryCode_ = "";
        this.type_ = "";
        this.sub_ = "";
    }

    /**
     * Goes through toBuilder on the default instance, which gives a fresh empty Builder without
     * running a merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns the descriptor held by AccountDataStoreProto. hashCode mixes its hash in first, and
     * the Builder reports the same descriptor.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.accountDescriptor;
    }

    public static SeatPairingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * When the stored object is a ByteString, it is decoded as UTF-8 once and the String is stored
     * back, so later calls return it directly. The other five string getters follow the same
     * pattern on their own fields.
     */
    public String getEmail() {
        Object obj = this.email_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.email_ = str;
        return str;
    }

    public String getGivenName() {
        Object obj = this.givenName_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.givenName_ = str;
        return str;
    }

    public String getFamilyName() {
        Object obj = this.familyName_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.familyName_ = str;
        return str;
    }

    public String getCountryCode() {
        Object obj = this.countryCode_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.countryCode_ = str;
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

    public String getSub() {
        Object obj = this.sub_;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String str = byteString.toStringUtf8();
        this.sub_ = str;
        return str;
    }

    public boolean getHasPassword() {
        return this.hasPassword_;
    }

    /**
     * The presence bit tells an unset token apart from one explicitly set to the default
     * instance.
     */
    public boolean hasToken() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Never returns null. When unset, it returns the default instance, so check hasToken to see
     * whether token was present.
     */
    public OpenIdToken getToken() {
        OpenIdToken openIdToken = this.token_;
        return openIdToken == null ? OpenIdToken.getDefaultInstance() : openIdToken;
    }

    public boolean hasAgreements() {
        return (this.bitField0_ & 2) != 0;
    }

    /**
     * Like getToken, this never returns null, and an absent value reads as Agreements2's default
     * instance.
     */
    public Agreements2 getAgreements() {
        Agreements2 agreements2 = this.agreements_;
        return agreements2 == null ? Agreements2.getDefaultInstance() : agreements2;
    }

    /**
     * Binds reflective field access to this class and its Builder, and sets up the shared accessor
     * table on first use.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountDataStoreProto.accountFieldAccessorTable.ensureFieldAccessorsInitialized(SeatPairingMessage.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so the first call stores 1 and every later call returns true from
        // the cache.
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

    /**
     * Fields go out in number order from 1 to 9, followed by any unknown fields kept from parsing.
     * Empty strings and a false bool are left out, so an empty email and an unset one produce the
     * same bytes.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        if (!GeneratedMessage.isStringEmpty(this.email_)) {
            GeneratedMessage.writeString(codedOutputStream, 1, this.email_);
        }
        if (!GeneratedMessage.isStringEmpty(this.givenName_)) {
            GeneratedMessage.writeString(codedOutputStream, 2, this.givenName_);
        }
        if (!GeneratedMessage.isStringEmpty(this.familyName_)) {
            GeneratedMessage.writeString(codedOutputStream, 3, this.familyName_);
        }
        if (!GeneratedMessage.isStringEmpty(this.countryCode_)) {
            GeneratedMessage.writeString(codedOutputStream, 4, this.countryCode_);
        }
        if (!GeneratedMessage.isStringEmpty(this.type_)) {
            GeneratedMessage.writeString(codedOutputStream, 5, this.type_);
        }
        if (!GeneratedMessage.isStringEmpty(this.sub_)) {
            GeneratedMessage.writeString(codedOutputStream, 6, this.sub_);
        }
        if (this.hasPassword_) {
            codedOutputStream.writeBool(7, this.hasPassword_);
        }
        // Sub-messages go by presence bit, not content, so a token set to its default instance is
        // still written as an empty length-delimited field.
        if ((this.bitField0_ & 1) != 0) {
            codedOutputStream.writeMessage(8, getToken());
        }
        if ((this.bitField0_ & 2) != 0) {
            codedOutputStream.writeMessage(9, getAgreements());
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed, and once a size is stored later calls return it without
        // walking the fields again.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Each condition mirrors one in writeTo, so the size matches the bytes written. For
        // example, an email "ab" adds one tag byte, one length byte and two data bytes, 4 in all.
        int computeStringSize = GeneratedMessage.isStringEmpty(this.email_) ? 0 : 0 + GeneratedMessage.computeStringSize(1, this.email_);
        if (!GeneratedMessage.isStringEmpty(this.givenName_)) {
            computeStringSize += GeneratedMessage.computeStringSize(2, this.givenName_);
        }
        if (!GeneratedMessage.isStringEmpty(this.familyName_)) {
            computeStringSize += GeneratedMessage.computeStringSize(3, this.familyName_);
        }
        if (!GeneratedMessage.isStringEmpty(this.countryCode_)) {
            computeStringSize += GeneratedMessage.computeStringSize(4, this.countryCode_);
        }
        if (!GeneratedMessage.isStringEmpty(this.type_)) {
            computeStringSize += GeneratedMessage.computeStringSize(5, this.type_);
        }
        if (!GeneratedMessage.isStringEmpty(this.sub_)) {
            computeStringSize += GeneratedMessage.computeStringSize(6, this.sub_);
        }
        // For field 7 a true value costs 2 bytes, one tag byte and one value byte, and false costs
        // nothing.
        boolean hasPassword = this.hasPassword_;
        if (hasPassword) {
            computeStringSize += CodedOutputStream.computeBoolSize(7, hasPassword);
        }
        if ((this.bitField0_ & 1) != 0) {
            computeStringSize += CodedOutputStream.computeMessageSize(8, getToken());
        }
        if ((this.bitField0_ & 2) != 0) {
            computeStringSize += CodedOutputStream.computeMessageSize(9, getAgreements());
        }
        int serializedSize = computeStringSize + getUnknownFields().getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        // Any other type falls back to the superclass comparison. Strings are compared after
        // decoding through the getters, so a String and a ByteString holding the same text count
        // as equal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SeatPairingMessage)) {
            return super.equals(obj);
        }
        SeatPairingMessage seatPairingMessage = (SeatPairingMessage) obj;
        if (!getEmail().equals(seatPairingMessage.getEmail()) || !getGivenName().equals(seatPairingMessage.getGivenName()) || !getFamilyName().equals(seatPairingMessage.getFamilyName()) || !getCountryCode().equals(seatPairingMessage.getCountryCode()) || !getType().equals(seatPairingMessage.getType()) || !getSub().equals(seatPairingMessage.getSub()) || getHasPassword() != seatPairingMessage.getHasPassword() || hasToken() != seatPairingMessage.hasToken()) {
            return false;
        }
        // Token and agreements are compared only when both sides have them. Presence must match
        // first.
        if ((hasToken() && !getToken().equals(seatPairingMessage.getToken())) || hasAgreements() != seatPairingMessage.hasAgreements()) {
            return false;
        }
        // Agreements are compared only when present, and unknown fields kept from parsing must
        // also match for the messages to be equal.
        if ((!hasAgreements() || getAgreements().equals(seatPairingMessage.getAgreements())) && getUnknownFields().equals(seatPairingMessage.getUnknownFields())) {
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
        // Each field mixes in its number and then its value, for example ((h*37)+1)*53 + email
        // hash for field 1.
        int hashCode = ((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getEmail().hashCode()) * 37) + 2) * 53) + getGivenName().hashCode()) * 37) + 3) * 53) + getFamilyName().hashCode()) * 37) + 4) * 53) + getCountryCode().hashCode()) * 37) + 5) * 53) + getType().hashCode()) * 37) + 6) * 53) + getSub().hashCode()) * 37) + 7) * 53) + Internal.hashBoolean(getHasPassword());
        // Absent sub-messages add nothing, so hashCode matches equals, which ignores an absent
        // token or agreements.
        if (hasToken()) {
            hashCode = (((hashCode * 37) + 8) * 53) + getToken().hashCode();
        }
        if (hasAgreements()) {
            hashCode = (((hashCode * 37) + 9) * 53) + getAgreements().hashCode();
        }
        // Unknown fields are mixed in last with factor 29, in line with equals, which compares
        // them too.
        int finalHashCode = (hashCode * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = finalHashCode;
        return finalHashCode;
    }

    /**
     * Ignores this message's contents and returns an empty Builder.
     */
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Creates a Builder attached to a parent builder, so changes made here are reported to that
     * parent through onChanged.
     */
    @Override
    protected Builder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a plain new Builder. Any other
        // message is merged in, which sets Builder bits only for non-empty strings, a true bool
        // and present sub-messages.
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
     * These static accessors give the Builder the stored object of each field exactly as held,
     * String or ByteString, without converting it.
     */
    static Object clipIdOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.email_;
    }

    static Object sensorIdOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.givenName_;
    }

    static Object seatIdOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.familyName_;
    }

    static Object nameOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.countryCode_;
    }

    static Object typeOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.type_;
    }

    static Object descriptionOf(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.sub_;
    }

    /**
     * setBitField0 replaces the whole mask, so buildPartialFields reads the current bits here and
     * ORs its own into them.
     */
    static int bitField0Of(SeatPairingMessage seatPairingMessage) {
        return seatPairingMessage.bitField0_;
    }

    static void setToken(SeatPairingMessage seatPairingMessage, OpenIdToken openIdToken) {
        seatPairingMessage.token_ = openIdToken;
    }

    static void setAgreements(SeatPairingMessage seatPairingMessage, Agreements2 agreements2) {
        seatPairingMessage.agreements_ = agreements2;
    }

    static void setEmail(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.email_ = obj;
    }

    static void setGivenName(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.givenName_ = obj;
    }

    static void setFamilyName(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.familyName_ = obj;
    }

    static void setBitField0(SeatPairingMessage seatPairingMessage, int bitField0) {
        seatPairingMessage.bitField0_ = bitField0;
    }

    static void setCountryCode(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.countryCode_ = obj;
    }

    static void setType(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.type_ = obj;
    }

    static void setSub(SeatPairingMessage seatPairingMessage, Object obj) {
        seatPairingMessage.sub_ = obj;
    }

    static void setHasPassword(SeatPairingMessage seatPairingMessage, boolean hasPassword) {
        seatPairingMessage.hasPassword_ = hasPassword;
    }

    static {
        // Checks the protobuf runtime against the version numbers given here. It runs before
        // DEFAULT_INSTANCE is built, so an incompatible runtime fails during class initialization.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", SeatPairingMessage.class.getName());
        SeatPairingMessage seatPairingMessage = new SeatPairingMessage();
        DEFAULT_INSTANCE = seatPairingMessage;
        // Every failure path still builds the partial message and attaches it to the exception, so
        // a caller can see what was read before the error. An UninitializedMessageException is
        // converted, so every failure reaches the caller as InvalidProtocolBufferException.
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
     * marks token and bit 256 marks agreements.
     */
    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
        private int bitField0_;
        private Object email_;
        /**
         * Null until a nested builder is needed. Once it exists it holds the token, and every
         * Builder read checks it before token_.
         */
        private SingleFieldBuilder<OpenIdToken, OpenIdToken.Builder, MessageOrBuilder> tokenBuilder_;
        private OpenIdToken token_;
        private SingleFieldBuilder<Agreements2, Agreements2.AgreementsBuilder, MessageOrBuilder> agreementsBuilder_;
        private Agreements2 agreements_;
        private Object sub_;
        private boolean hasPassword_;
        private Object countryCode_;
        private Object familyName_;
        private Object givenName_;
        private Object type_;

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountDataStoreProto.accountFieldAccessorTable.ensureFieldAccessorsInitialized(SeatPairingMessage.class, Builder.class);
        }

        /**
         * Copies only the fields whose Builder bit is set, and the rest keep the constructor's
         * empty values. Builder bits 128 and 256 become message bits 1 and 2, for example Builder
         * 0x181 (email, token, agreements) gives message bitField0_ 3.
         */
        private void buildPartialFields(SeatPairingMessage seatPairingMessage) {
            OpenIdToken openIdToken;
            Agreements2 agreements2;
            int fromBitField0 = this.bitField0_;
            if ((fromBitField0 & 1) != 0) {
                SeatPairingMessage.setEmail(seatPairingMessage, this.email_);
            }
            if ((fromBitField0 & 2) != 0) {
                SeatPairingMessage.setGivenName(seatPairingMessage, this.givenName_);
            }
            if ((fromBitField0 & 4) != 0) {
                SeatPairingMessage.setFamilyName(seatPairingMessage, this.familyName_);
            }
            if ((fromBitField0 & 8) != 0) {
                SeatPairingMessage.setCountryCode(seatPairingMessage, this.countryCode_);
            }
            if ((fromBitField0 & 16) != 0) {
                SeatPairingMessage.setType(seatPairingMessage, this.type_);
            }
            if ((fromBitField0 & 32) != 0) {
                SeatPairingMessage.setSub(seatPairingMessage, this.sub_);
            }
            if ((fromBitField0 & 64) != 0) {
                SeatPairingMessage.setHasPassword(seatPairingMessage, this.hasPassword_);
            }
            // The message's presence bits are built up here separately from the Builder's bits,
            // because the two masks number their fields differently.
            int toBitField0 = 0;
            if ((fromBitField0 & 128) != 0) {
                SingleFieldBuilder<OpenIdToken, OpenIdToken.Builder, MessageOrBuilder> singleFieldBuilder = this.tokenBuilder_;
                if (singleFieldBuilder == null) {
                    openIdToken = this.token_;
                } else {
                    // Once a field builder exists, it holds the value, so build it instead of
                    // reading token_, which is then null.
                    openIdToken = singleFieldBuilder.build();
                }
                SeatPairingMessage.setToken(seatPairingMessage, openIdToken);
                toBitField0 = 1;
            }
            if ((fromBitField0 & 256) != 0) {
                SingleFieldBuilder<Agreements2, Agreements2.AgreementsBuilder, MessageOrBuilder> agreementsFieldBuilder = this.agreementsBuilder_;
                if (agreementsFieldBuilder == null) {
                    agreements2 = this.agreements_;
                } else {
                    agreements2 = agreementsFieldBuilder.build();
                }
                SeatPairingMessage.setAgreements(seatPairingMessage, agreements2);
                toBitField0 |= 2;
            }
            // ORs onto the message's current bits. A fresh message starts at 0, so the result is
            // just toBitField0.
            SeatPairingMessage.setBitField0(seatPairingMessage, SeatPairingMessage.bitField0Of(seatPairingMessage) | toBitField0);
        }

        @Override
        public SeatPairingMessage buildPartial() {
            SeatPairingMessage seatPairingMessage = new SeatPairingMessage(this);
            // A Builder with no bits set gives a message whose fields all keep their empty values,
            // so the copy step is skipped.
            if (this.bitField0_ != 0) {
                buildPartialFields(seatPairingMessage);
            }
            onBuilt();
            return seatPairingMessage;
        }

        private Builder() {
            this.email_ = "";
            this.givenName_ = "";
            this.familyName_ = "";
            this.countryCode_ = "";
            this.type_ = "";
            this.sub_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            this.email_ = "";
            this.givenName_ = "";
            this.familyName_ = "";
            this.countryCode_ = "";
            this.type_ = "";
            this.sub_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * When the protobuf runtime's alwaysUseFieldBuilders flag is set, both nested field
         * builders are created right away instead of on first need.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getTokenFieldBuilder();
                getAgreementsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets every value and clears the whole mask. The nested field builders are disposed
            // and set to null, so the next access creates fresh ones from the empty value.
            super.clear();
            this.bitField0_ = 0;
            this.email_ = "";
            this.givenName_ = "";
            this.familyName_ = "";
            this.countryCode_ = "";
            this.type_ = "";
            this.sub_ = "";
            this.hasPassword_ = false;
            this.token_ = null;
            SingleFieldBuilder<OpenIdToken, OpenIdToken.Builder, MessageOrBuilder> singleFieldBuilder = this.tokenBuilder_;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                this.tokenBuilder_ = null;
            }
            this.agreements_ = null;
            SingleFieldBuilder<Agreements2, Agreements2.AgreementsBuilder, MessageOrBuilder> agreementsFieldBuilder = this.agreementsBuilder_;
            if (agreementsFieldBuilder != null) {
                agreementsFieldBuilder.dispose();
                this.agreementsBuilder_ = null;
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
            // Throws only when the built message reports itself uninitialized. Because the
            // message's isInitialized checks no field, the result is the same message buildPartial
            // returns.
            SeatPairingMessage partial = buildPartial();
            if (partial.isInitialized()) {
                return partial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(partial);
        }

        /**
         * Reports true in every state. build applies the message's own isInitialized, not this
         * one.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(Message message) {
            // A message of the same type takes the field-by-field merge below, and any other
            // Message goes through the base class's descriptor-based merge.
            if (message instanceof SeatPairingMessage) {
                return mergeFrom((SeatPairingMessage) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * getClass throws NullPointerException on null before any state changes. Each string
         * setter sets its own bit (email 1, givenName 2, familyName 4, countryCode 8, type 16, sub
         * 32), so even an empty string is copied at build time.
         */
        public Builder setEmail(String str) {
            str.getClass();
            this.email_ = str;
            this.bitField0_ |= 1;
            onChanged();
            return this;
        }

        public Builder setGivenName(String str) {
            str.getClass();
            this.givenName_ = str;
            this.bitField0_ |= 2;
            onChanged();
            return this;
        }

        public Builder setFamilyName(String str) {
            str.getClass();
            this.familyName_ = str;
            this.bitField0_ |= 4;
            onChanged();
            return this;
        }

        public Builder setCountryCode(String str) {
            str.getClass();
            this.countryCode_ = str;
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

        public Builder setSub(String str) {
            str.getClass();
            this.sub_ = str;
            this.bitField0_ |= 32;
            onChanged();
            return this;
        }

        /**
         * Sets bit 64 even for false, so false is copied into the built message, although writeTo
         * still leaves it out.
         */
        public Builder setHasPassword(boolean hasPassword) {
            this.hasPassword_ = hasPassword;
            this.bitField0_ |= 64;
            onChanged();
            return this;
        }

        /**
         * Reads from the field builder once it exists, because token_ is null then. Returns the
         * default instance when neither holds a value.
         */
        public OpenIdToken getToken() {
            OpenIdToken openIdToken;
            SingleFieldBuilder<OpenIdToken, OpenIdToken.Builder, MessageOrBuilder> singleFieldBuilder = this.tokenBuilder_;
            if (singleFieldBuilder == null) {
                openIdToken = this.token_;
            } else {
                openIdToken = singleFieldBuilder.getMessage();
            }
            return openIdToken == null ? OpenIdToken.getDefaultInstance() : openIdToken;
        }

        /**
         * A null token is rejected only when no field builder exists. Otherwise the value goes to
         * the field builder and token_ stays null.
         */
        public Builder setToken(OpenIdToken openIdToken) {
            SingleFieldBuilder<OpenIdToken, OpenIdToken.Builder, MessageOrBuilder> singleFieldBuilder = this.tokenBuilder_;
            if (singleFieldBuilder == null) {
                openIdToken.getClass();
                this.token_ = openIdToken;
            } else {
                singleFieldBuilder.setMessage(openIdToken);
            }
            this.bitField0_ |= 128;
            onChanged();
            return this;
        }

        /**
         * Marks token present even if the caller never edits the returned builder.
         */
        public OpenIdToken.Builder getTokenBuilder() {
            this.bitField0_ |= 128;
            onChanged();
            return getTokenFieldBuilder().getBuilder();
        }

        /**
         * Once the field builder is created, it owns the value, and token_ is cleared so there is
         * a single source.
         */
        private SingleFieldBuilder<OpenIdToken, OpenIdToken.Builder, MessageOrBuilder> getTokenFieldBuilder() {
            if (this.tokenBuilder_ == null) {
                // Seeds the field builder with the current token or the default instance and links
                // it to this Builder as its parent, so edits made through it mark this Builder
                // changed.
                this.tokenBuilder_ = new SingleFieldBuilder<>(getToken(), getParentForChildren(), isClean());
                this.token_ = null;
            }
            return this.tokenBuilder_;
        }

        public Agreements2 getAgreements() {
            Agreements2 agreements2;
            SingleFieldBuilder<Agreements2, Agreements2.AgreementsBuilder, MessageOrBuilder> singleFieldBuilder = this.agreementsBuilder_;
            if (singleFieldBuilder == null) {
                agreements2 = this.agreements_;
            } else {
                agreements2 = singleFieldBuilder.getMessage();
            }
            return agreements2 == null ? Agreements2.getDefaultInstance() : agreements2;
        }

        /**
         * Same null rule as setToken: the null check runs only when no field builder exists yet.
         */
        public Builder setAgreements(Agreements2 agreements2) {
            SingleFieldBuilder<Agreements2, Agreements2.AgreementsBuilder, MessageOrBuilder> singleFieldBuilder = this.agreementsBuilder_;
            if (singleFieldBuilder == null) {
                agreements2.getClass();
                this.agreements_ = agreements2;
            } else {
                singleFieldBuilder.setMessage(agreements2);
            }
            this.bitField0_ |= 256;
            onChanged();
            return this;
        }

        /**
         * Strings are copied only when non-empty in other, so a merge never clears a string that
         * is already set. For example, merging email "a" and an empty givenName into a Builder
         * whose givenName is "b" leaves email "a" and givenName "b".
         */
        public Builder mergeFrom(SeatPairingMessage other) {
            if (other == SeatPairingMessage.getDefaultInstance()) {
                return this;
            }
            if (!other.getEmail().isEmpty()) {
                // other.getEmail above has already stored the decoded String, so this copies a
                // String. The same holds for the other five strings.
                this.email_ = SeatPairingMessage.clipIdOf(other);
                this.bitField0_ |= 1;
                onChanged();
            }
            if (!other.getGivenName().isEmpty()) {
                this.givenName_ = SeatPairingMessage.sensorIdOf(other);
                this.bitField0_ |= 2;
                onChanged();
            }
            if (!other.getFamilyName().isEmpty()) {
                this.familyName_ = SeatPairingMessage.seatIdOf(other);
                this.bitField0_ |= 4;
                onChanged();
            }
            if (!other.getCountryCode().isEmpty()) {
                this.countryCode_ = SeatPairingMessage.nameOf(other);
                this.bitField0_ |= 8;
                onChanged();
            }
            if (!other.getType().isEmpty()) {
                this.type_ = SeatPairingMessage.typeOf(other);
                this.bitField0_ |= 16;
                onChanged();
            }
            if (!other.getSub().isEmpty()) {
                this.sub_ = SeatPairingMessage.descriptionOf(other);
                this.bitField0_ |= 32;
                onChanged();
            }
            // Only true is copied, so merging can never switch hasPassword back to false.
            if (other.getHasPassword()) {
                setHasPassword(other.getHasPassword());
            }
            // Sub-messages merge only when present in other. mergeToken and mergeAgreements
            // combine them with an existing non-default value instead of replacing it.
            if (other.hasToken()) {
                mergeToken(other.getToken());
            }
            if (other.hasAgreements()) {
                mergeAgreements(other.getAgreements());
            }
            // Unknown fields from other are added to those already held, not swapped in.
            mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * A non-default existing token is merged field by field. An unset or default one is
         * simply replaced by the argument.
         */
        public Builder mergeToken(OpenIdToken openIdToken) {
            SingleFieldBuilder<OpenIdToken, OpenIdToken.Builder, MessageOrBuilder> singleFieldBuilder = this.tokenBuilder_;
            if (singleFieldBuilder == null) {
                // Example: with bit 128 set and token_ holding a non-default token, the argument
                // merges into it through a new field builder. With bit 128 clear, token_ is simply
                // replaced by the argument.
                if ((this.bitField0_ & 128) != 0 && this.token_ != null && this.token_ != OpenIdToken.getDefaultInstance()) {
                    getTokenBuilder().mergeFrom(openIdToken);
                } else {
                    this.token_ = openIdToken;
                }
            } else {
                singleFieldBuilder.mergeFrom(openIdToken);
            }
            if (this.token_ != null) {
                this.bitField0_ |= 128;
                onChanged();
            }
            return this;
        }

        /**
         * Same rule as mergeToken: merge into a non-default existing value, otherwise replace it.
         */
        public Builder mergeAgreements(Agreements2 agreements2) {
            SingleFieldBuilder<Agreements2, Agreements2.AgreementsBuilder, MessageOrBuilder> singleFieldBuilder = this.agreementsBuilder_;
            if (singleFieldBuilder == null) {
                if ((this.bitField0_ & 256) != 0 && this.agreements_ != null && this.agreements_ != Agreements2.getDefaultInstance()) {
                    getAgreementsBuilder().mergeFrom(agreements2);
                } else {
                    this.agreements_ = agreements2;
                }
            } else {
                singleFieldBuilder.mergeFrom(agreements2);
            }
            if (this.agreements_ != null) {
                this.bitField0_ |= 256;
                onChanged();
            }
            return this;
        }

        /**
         * Like getTokenBuilder, this sets bit 256 before handing out the nested builder, so
         * agreements is present in the next build even if the builder is never edited.
         */
        public Agreements2.AgreementsBuilder getAgreementsBuilder() {
            this.bitField0_ |= 256;
            onChanged();
            return getAgreementsFieldBuilder().getBuilder();
        }

        /**
         * After this, agreements_ is cleared and the field builder is the only holder of the value.
         */
        private SingleFieldBuilder<Agreements2, Agreements2.AgreementsBuilder, MessageOrBuilder> getAgreementsFieldBuilder() {
            if (this.agreementsBuilder_ == null) {
                this.agreementsBuilder_ = new SingleFieldBuilder<>(getAgreements(), getParentForChildren(), isClean());
                this.agreements_ = null;
            }
            return this.agreementsBuilder_;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            // getClass rejects a null registry before any bytes are read.
            extensionRegistryLite.getClass();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag is the field number shifted left 3, ORed with the wire type. So 10
                    // is field 1 length-delimited (1<<3|2), 56 is field 7 as a varint (7<<3|0),
                    // and 66 is field 8. A tag of 0 means end of input.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 10) {
                        // readStringRequireUtf8 fails on invalid UTF-8. If a string field occurs
                        // twice, the later value overwrites the earlier one.
                        this.email_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 1;
                    } else if (readTag == 18) {
                        this.givenName_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 2;
                    } else if (readTag == 26) {
                        this.familyName_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 4;
                    } else if (readTag == 34) {
                        this.countryCode_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 8;
                    } else if (readTag == 42) {
                        this.type_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 16;
                    } else if (readTag == 50) {
                        this.sub_ = codedInputStream.readStringRequireUtf8();
                        this.bitField0_ |= 32;
                    } else if (readTag == 56) {
                        this.hasPassword_ = codedInputStream.readBool();
                        this.bitField0_ |= 64;
                    } else if (readTag == 66) {
                        // Reads into the existing nested builder, so a second occurrence of field
                        // 8 in the stream merges into the first instead of replacing it.
                        codedInputStream.readMessage(getTokenFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0_ |= 128;
                    } else if (readTag == 74) {
                        codedInputStream.readMessage(getAgreementsFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0_ |= 256;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // unwrapIOException rethrows the underlying IOException when one caused the
                // failure, and otherwise the same exception.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even on failure, so a parent builder still learns about fields
                // read before the error.
                onChanged();
            }
            return this;
        }
    }
}
