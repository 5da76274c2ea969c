/*
 * Represents a stored record with an optional nested SeatPairingMessage under field 1 and a
 * boolean under field 2, as an immutable protobuf message paired with a mutable Builder. Unlike
 * the boolean, the nested field tracks presence in bitField0, so hasAccount can tell a missing
 * value from one set to an empty message; equals, hashCode, getSerializedSize and writeTo all
 * branch on that bit. The Builder keeps the nested value either as a plain message or inside a
 * SingleFieldBuilder, which is created once a nested builder is requested or parsing begins.
 * buildPartial copies the marked fields into a new message through package-level setters, and
 * parseFrom and the static parser both run Builder.mergeFrom followed by buildPartial.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class LoginKitAccountDataStore extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Bit 1 is set when account is present; the message keeps no presence bit for isMigrated.
     */
    private int bitField0;
    /**
     * Null when absent; getAccount substitutes the default instance, so callers never receive
     * null.
     */
    private SeatPairingMessage account;
    private boolean isMigrated;
    /**
     * Cached isInitialized result: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    private static final LoginKitAccountDataStore defaultInstance;
    private static final Parser parser;

    private LoginKitAccountDataStore(GeneratedMessage.Builder builder) {
        super(builder);
        this.isMigrated = false;
        this.memoizedIsInitialized = (byte) -1;
    }

    private LoginKitAccountDataStore() {
        this.isMigrated = false;
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Package-level hooks used by Builder.buildPartialLoginKitFields to fill a new message, which
     * has no public setters.
     */
    static int getBitField0(LoginKitAccountDataStore loginKitAccountDataStore) {
        return loginKitAccountDataStore.bitField0;
    }

    static void setAccount(LoginKitAccountDataStore loginKitAccountDataStore, SeatPairingMessage seatPairingMessage) {
        loginKitAccountDataStore.account = seatPairingMessage;
    }

    static void setBitField0(LoginKitAccountDataStore loginKitAccountDataStore, int i) {
        loginKitAccountDataStore.bitField0 = i;
    }

    static void setIsMigrated(LoginKitAccountDataStore loginKitAccountDataStore, boolean z) {
        loginKitAccountDataStore.isMigrated = z;
    }

    public static LoginKitAccountDataStore getDefaultInstance() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.loginKitAccountDataStoreDescriptor;
    }

    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * Parses the whole stream as one message through the static parser, letting I/O errors surface
     * as IOException.
     */
    public static LoginKitAccountDataStore parseFrom(InputStream inputStream) throws IOException {
        return (LoginKitAccountDataStore) GeneratedMessage.parseWithIOException(parser, inputStream);
    }

    public boolean getIsMigrated() {
        return this.isMigrated;
    }

    public SeatPairingMessage getAccount() {
        // Returns the shared default when absent, so on an empty store getAccount() is non-null
        // while hasAccount() is false.
        return this.account == null ? SeatPairingMessage.getDefaultInstance() : this.account;
    }

    @Override
    public LoginKitAccountDataStore getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoginKitAccountDataStore)) {
            return super.equals(obj);
        }
        LoginKitAccountDataStore loginKitAccountDataStore = (LoginKitAccountDataStore) obj;
        // Presence is compared first: an absent account and one set to an empty message make the
        // two stores unequal.
        if (hasAccount() != loginKitAccountDataStore.hasAccount()) {
            return false;
        }
        // Account contents are compared only when both stores have one; isMigrated and the unknown
        // fields must also match.
        if ((!hasAccount() || getAccount().equals(loginKitAccountDataStore.getAccount())) && getIsMigrated() == loginKitAccountDataStore.getIsMigrated()) {
            return getUnknownFields().equals(loginKitAccountDataStore.getUnknownFields());
        }
        return false;
    }

    @Override
    public Parser getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        boolean z;
        int i;
        // memoizedSize starts at -1, meaning not yet computed; it is safe to cache because the
        // message is immutable.
        int i2 = this.memoizedSize;
        if (i2 != -1) {
            return i2;
        }
        int i3 = this.bitField0;
        if ((i3 & 1) != 0) {
            z = true;
        } else {
            z = false;
        }
        // The nested message is counted whenever its presence bit is set, even if it is empty;
        // computeMessageSize counts the tag, a length prefix and the nested bytes.
        if (z) {
            i = CodedOutputStream.computeMessageSize(1, getAccount()) + 0;
        } else {
            i = 0;
        }
        boolean z2 = this.isMigrated;
        // isMigrated costs 2 bytes (tag plus value) when true and nothing when false; a store with
        // only isMigrated true and no unknown fields measures 2.
        if (z2) {
            i += CodedOutputStream.computeBoolSize(2, z2);
        }
        int serializedSize = getUnknownFields().getSerializedSize() + i;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public Builder toBuilder() {
        return this == defaultInstance ? new Builder() : new Builder().mergeLoginKitAccountDataStore(this);
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Seeds with the descriptor hash, then mixes in field 1 only when it is present, so
        // presence affects the hash just as it affects equals; field 2 and the unknown fields are
        // always mixed in. A result of 0 is recomputed on every call because 0 marks the empty
        // cache.
        int hashCode = getDescriptor().hashCode() + 779;
        if (hasAccount()) {
            hashCode = (((hashCode * 37) + 1) * 53) + getAccount().hashCode();
        }
        int i2 = (((((hashCode * 37) + 2) * 53) + Internal.hashBoolean(getIsMigrated())) * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = i2;
        return i2;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fieldAccessorTable = AccountDataStoreProto.loginKitAccountDataStoreFieldAccessorTable;
        // Binds the shared reflection table to this class and its Builder on first use.
        fieldAccessorTable.ensureFieldAccessorsInitialized(LoginKitAccountDataStore.class, Builder.class);
        return fieldAccessorTable;
    }

    @Override
    public final boolean isInitialized() {
        byte b = this.memoizedIsInitialized;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // Nothing is required here, so the first call caches 1 and returns true.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    public boolean hasAccount() {
        return (this.bitField0 & 1) != 0;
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
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        boolean z;
        int i = this.bitField0;
        boolean z2 = true;
        if ((i & 1) != 0) {
            z = true;
        } else {
            z = false;
        }
        // Fields are written in field-number order, and the logic must agree with
        // getSerializedSize, which an enclosing writer may have used to size a length prefix.
        if (z) {
            codedOutputStream.writeMessage(1, getAccount());
        }
        boolean z3 = this.isMigrated;
        if (!z3) {
            z2 = false;
        }
        if (z2) {
            codedOutputStream.writeBool(2, z3);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", LoginKitAccountDataStore.class.getName());
        // The default instance is created before the parser, because parsing starts from
        // newBuilder, which reads defaultInstance.
        LoginKitAccountDataStore loginKitAccountDataStore = new LoginKitAccountDataStore();
        defaultInstance = loginKitAccountDataStore;
        parser = new AbstractParser<LoginKitAccountDataStore>() {
            // On failure, whatever the builder held so far is attached as the unfinished message;
            // a plain IOException is rewrapped as InvalidProtocolBufferException.
            public LoginKitAccountDataStore parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                Builder newBuilder = LoginKitAccountDataStore.newBuilder();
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

    public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
        /**
         * Bit 1 means account is present; bit 2 means isMigrated was assigned.
         */
        private int bitField0;
        /**
         * Used only while accountBuilder is null; once the field builder exists, it owns the value
         * and this reference is cleared.
         */
        private SeatPairingMessage account;
        /**
         * Created lazily by getAccountFieldBuilder; when the runtime flag alwaysUseFieldBuilders
         * is on, the constructors create it at once.
         */
        private SingleFieldBuilder accountBuilder;
        private boolean isMigrated;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        private void buildPartialLoginKitFields(LoginKitAccountDataStore loginKitAccountDataStore) {
            int i;
            int i2 = this.bitField0;
            if ((i2 & 1) != 0) {
                // Takes the value from whichever holder is active; with a field builder active, a
                // message is built from its current nested state.
                LoginKitAccountDataStore.setAccount(loginKitAccountDataStore, this.accountBuilder == null ? this.account : (SeatPairingMessage) this.accountBuilder.build());
                i = 1;
            } else {
                i = 0;
            }
            if ((i2 & 2) != 0) {
                LoginKitAccountDataStore.setIsMigrated(loginKitAccountDataStore, this.isMigrated);
            }
            // Only the account bit is carried into the message, OR-ed with any bits the message
            // already has; isMigrated needs no bit because false reads the same as absent.
            LoginKitAccountDataStore.setBitField0(loginKitAccountDataStore, i | LoginKitAccountDataStore.getBitField0(loginKitAccountDataStore));
        }

        private SingleFieldBuilder getAccountFieldBuilder() {
            if (this.accountBuilder == null) {
                // Seeds the field builder with the current account, or the default instance, then
                // drops the plain reference so only one holder remains; this builder is passed as
                // parent so that nested edits are reported back to it.
                this.accountBuilder = new SingleFieldBuilder(getAccount(), getParentForChildren(), isClean());
                this.account = null;
            }
            return this.accountBuilder;
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getAccountFieldBuilder();
            }
        }

        @Override
        public LoginKitAccountDataStore build() {
            LoginKitAccountDataStore buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public LoginKitAccountDataStore buildPartial() {
            LoginKitAccountDataStore loginKitAccountDataStore = new LoginKitAccountDataStore(this);
            if (this.bitField0 != 0) {
                buildPartialLoginKitFields(loginKitAccountDataStore);
            }
            onBuilt();
            return loginKitAccountDataStore;
        }

        @Override
        public Builder clear() {
            // Resets both holders; disposing the field builder detaches it from this builder
            // before it is dropped.
            super.clear();
            this.bitField0 = 0;
            this.account = null;
            if (this.accountBuilder != null) {
                this.accountBuilder.dispose();
                this.accountBuilder = null;
            }
            this.isMigrated = false;
            return this;
        }

        public Builder clearAccount() {
            // -2 has every bit set except bit 1, so only the account presence bit is cleared and
            // the bit for isMigrated stays.
            this.bitField0 &= -2;
            this.account = null;
            if (this.accountBuilder != null) {
                this.accountBuilder.dispose();
                this.accountBuilder = null;
            }
            onChanged();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AccountDataStoreProto.loginKitAccountDataStoreDescriptor;
        }

        public SeatPairingMessage getAccount() {
            if (this.accountBuilder == null) {
                return this.account == null ? SeatPairingMessage.getDefaultInstance() : this.account;
            }
            // With a field builder active, its current message is returned, which reflects nested
            // edits made through getAccountBuilder.
            return (SeatPairingMessage) this.accountBuilder.getMessage();
        }

        public SeatPairingMessage.Builder getAccountBuilder() {
            // Requesting the nested builder marks account as present even if nothing is changed
            // afterwards, so a later build includes an empty account.
            this.bitField0 |= 1;
            onChanged();
            return (SeatPairingMessage.Builder) getAccountFieldBuilder().getBuilder();
        }

        @Override
        public LoginKitAccountDataStore getDefaultInstanceForType() {
            return LoginKitAccountDataStore.getDefaultInstance();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            FieldAccessorTable fieldAccessorTable = AccountDataStoreProto.loginKitAccountDataStoreFieldAccessorTable;
            fieldAccessorTable.ensureFieldAccessorsInitialized(LoginKitAccountDataStore.class, Builder.class);
            return fieldAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        public boolean hasAccount() {
            return (this.bitField0 & 1) != 0;
        }

        public Builder mergeAccount(SeatPairingMessage seatPairingMessage) {
            if (this.accountBuilder == null) {
                int i = this.bitField0;
                // If no account is marked, or the held one is null or the shared default, the
                // incoming message is taken as is; otherwise its set fields are merged into the
                // existing one through a field builder.
                if ((i & 1) != 0) {
                    SeatPairingMessage seatPairingMessage2 = this.account;
                    if (seatPairingMessage2 == null || seatPairingMessage2 == SeatPairingMessage.getDefaultInstance()) {
                        this.account = seatPairingMessage;
                    } else {
                        getAccountBuilder().mergeFrom(seatPairingMessage);
                    }
                } else {
                    this.account = seatPairingMessage;
                }
            } else {
                this.accountBuilder.mergeFrom(seatPairingMessage);
            }
            if (this.account != null) {
                this.bitField0 |= 1;
                onChanged();
            }
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Objects.requireNonNull(extensionRegistryLite);
            boolean z = false;
            try {
                while (!z) {
                    int readTag = codedInputStream.readTag();
                    // Tag 10 is field 1, length-delimited (1 << 3 | 2); tag 16 is field 2, varint
                    // (2 << 3 | 0). If field 1 appears more than once, each occurrence merges into
                    // the same nested builder instead of replacing it.
                    if (readTag == 0) {
                        z = true;
                    } else if (readTag == 10) {
                        codedInputStream.readMessage(getAccountFieldBuilder().getBuilder(), extensionRegistryLite);
                        this.bitField0 |= 1;
                    } else if (readTag == 16) {
                        this.isMigrated = codedInputStream.readBool();
                        this.bitField0 |= 2;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        z = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException instead of the protobuf wrapper.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder is notified of the fields read
                // so far.
                onChanged();
            }
            return this;
        }

        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof LoginKitAccountDataStore) {
                return mergeLoginKitAccountDataStore((LoginKitAccountDataStore) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeLoginKitAccountDataStore(LoginKitAccountDataStore loginKitAccountDataStore) {
            // Merging the default instance changes nothing.
            if (loginKitAccountDataStore == LoginKitAccountDataStore.getDefaultInstance()) {
                return this;
            }
            if (loginKitAccountDataStore.hasAccount()) {
                // A present account is merged field by field into any existing one instead of
                // replacing it.
                mergeAccount(loginKitAccountDataStore.getAccount());
            }
            // Only true is copied, so merging cannot reset isMigrated to false.
            if (loginKitAccountDataStore.getIsMigrated()) {
                setIsMigrated(loginKitAccountDataStore.getIsMigrated());
            }
            mergeUnknownFields(loginKitAccountDataStore.getUnknownFields());
            onChanged();
            return this;
        }

        public Builder setAccount(SeatPairingMessage seatPairingMessage) {
            if (this.accountBuilder == null) {
                // Null is rejected on the plain path; with a field builder active, the value goes
                // to setMessage instead.
                Objects.requireNonNull(seatPairingMessage);
                this.account = seatPairingMessage;
            } else {
                this.accountBuilder.setMessage(seatPairingMessage);
            }
            this.bitField0 |= 1;
            onChanged();
            return this;
        }

        public Builder setIsMigrated(boolean z) {
            this.isMigrated = z;
            // Setting false still marks bit 2, although buildPartial gives the message no presence
            // bit for this field.
            this.bitField0 |= 2;
            onChanged();
            return this;
        }
    }
}
