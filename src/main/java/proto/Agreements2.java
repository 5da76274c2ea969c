/*
 * Holds one boolean setting as an immutable protobuf message with field number 1, plus any unknown
 * fields kept from parsing. Instances come either from the static parser, which feeds bytes
 * through AgreementsBuilder.mergeFrom and then buildPartial, or from newBuilder or toBuilder
 * followed by setAnalytics and build. The builder records which fields were assigned in bitField0,
 * and buildPartial copies only those into the new message through the static setAnalytics hook.
 * The descriptor and the reflection accessor table are read from static fields of
 * AccountDataStoreProto, which its static initializer fills.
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

public final class Agreements2 extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Shared empty message with analytics false; toBuilder and mergeAgreements compare against it
     * by identity to skip work.
     */
    private static final Agreements2 defaultInstance;
    private static final Parser parser;
    /**
     * False is both the default and the value that is never written, so a false value and an
     * absent one serialize identically.
     */
    private boolean analytics = false;
    /**
     * Cached result of isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    private Agreements2(GeneratedMessage.Builder builder) {
        super(builder);
    }

    private Agreements2() {
    }

    /**
     * Package-level hook the builder uses to fill a message under construction, since the message
     * exposes no setter of its own.
     */
    static void setAnalytics(Agreements2 agreements2, boolean z) {
        agreements2.analytics = z;
    }

    public static Agreements2 getDefaultInstance() {
        return defaultInstance;
    }

    public static AgreementsBuilder newBuilder() {
        // Goes through toBuilder, which for the default instance returns an empty builder without
        // merging anything.
        return defaultInstance.toBuilder();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.agreementsDescriptor;
    }

    public boolean getAnalytics() {
        return this.analytics;
    }

    @Override
    public Agreements2 getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Agreements2)) {
            return super.equals(obj);
        }
        Agreements2 agreements2 = (Agreements2) obj;
        // Unknown fields take part in equality, so two messages with the same analytics value but
        // different leftover bytes from parsing are unequal.
        if (getAnalytics() != agreements2.getAnalytics() || !getUnknownFields().equals(agreements2.getUnknownFields())) {
            return false;
        }
        return true;
    }

    @Override
    public AgreementsBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected AgreementsBuilder newBuilderForType(AbstractMessage.BuilderParent builderParent) {
        return new AgreementsBuilder(builderParent);
    }

    @Override
    public Parser getParserForType() {
        return parser;
    }

    @Override
    public int getSerializedSize() {
        int i;
        // memoizedSize starts at -1, meaning not yet computed; the message is immutable, so a
        // cached value stays valid.
        int i2 = this.memoizedSize;
        if (i2 != -1) {
            return i2;
        }
        boolean z = this.analytics;
        if (z) {
            // Only true is written: field 1 as a varint costs one tag byte plus one value byte, so
            // a true message without unknown fields measures 2 and a false one measures 0.
            i = CodedOutputStream.computeBoolSize(1, z) + 0;
        } else {
            i = 0;
        }
        int serializedSize = getUnknownFields().getSerializedSize() + i;
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public AgreementsBuilder toBuilder() {
        return this == defaultInstance ? new AgreementsBuilder() : new AgreementsBuilder().mergeAgreements(this);
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Seeds with the descriptor hash, then mixes in field number 1 and the boolean hash (1231
        // for true, 1237 for false), then the unknown fields. A computed result of 0 cannot be
        // told apart from the empty cache and is recomputed on each call.
        int hashCode = ((((((getDescriptor().hashCode() + 779) * 37) + 1) * 53) + Internal.hashBoolean(getAnalytics())) * 29) + getUnknownFields().hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        FieldAccessorTable fieldAccessorTable = AccountDataStoreProto.agreementsFieldAccessorTable;
        // Binds the shared reflection table to this class and its builder on first use; later
        // calls return at once.
        fieldAccessorTable.ensureFieldAccessorsInitialized(Agreements2.class, AgreementsBuilder.class);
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
        // No field is required, so the first check succeeds and caches 1.
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        boolean z = this.analytics;
        if (z) {
            // Must mirror getSerializedSize, with the same condition and field number, or the size
            // an enclosing message records would not match the bytes written.
            codedOutputStream.writeBool(1, z);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public static final class AgreementsBuilder extends GeneratedMessage.Builder<AgreementsBuilder> implements MessageOrBuilder {
        /**
         * Bit 1 marks that setAnalytics or parsing assigned analytics, even when the value
         * assigned was false.
         */
        private int bitField0;
        private boolean analytics;

        private AgreementsBuilder() {
        }

        private AgreementsBuilder(AbstractMessage.BuilderParent builderParent) {
            super(builderParent);
        }

        private void buildPartial0(Agreements2 agreements2) {
            // Copies analytics only when the builder marked it, leaving the message's false
            // default otherwise.
            if ((this.bitField0 & 1) != 0) {
                Agreements2.setAnalytics(agreements2, this.analytics);
            }
        }

        @Override
        public Agreements2 build() {
            Agreements2 buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public Agreements2 buildPartial() {
            Agreements2 agreements2 = new Agreements2(this);
            if (this.bitField0 != 0) {
                buildPartial0(agreements2);
            }
            onBuilt();
            return agreements2;
        }

        @Override
        public AgreementsBuilder clear() {
            super.clear();
            this.bitField0 = 0;
            this.analytics = false;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AccountDataStoreProto.agreementsDescriptor;
        }

        @Override
        public Agreements2 getDefaultInstanceForType() {
            return Agreements2.getDefaultInstance();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            FieldAccessorTable fieldAccessorTable = AccountDataStoreProto.agreementsFieldAccessorTable;
            fieldAccessorTable.ensureFieldAccessorsInitialized(Agreements2.class, AgreementsBuilder.class);
            return fieldAccessorTable;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public AgreementsBuilder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Objects.requireNonNull(extensionRegistryLite);
            boolean z = false;
            try {
                while (!z) {
                    // Tag 0 means end of input; tag 8 is field 1 with the varint wire type (1 << 3
                    // | 0). If field 1 appears more than once, each read overwrites the last, so
                    // the last value wins.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        z = true;
                    } else if (readTag == 8) {
                        this.analytics = codedInputStream.readBool();
                        this.bitField0 |= 1;
                    } else if (!super.parseUnknownField(codedInputStream, extensionRegistryLite, readTag)) {
                        z = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Rethrows the underlying IOException that the protobuf exception wrapped, rather
                // than the wrapper itself.
                throw e.unwrapIOException();
            } finally {
                // Runs even on failure, so listeners see whatever fields were read before the
                // error.
                onChanged();
            }
            return this;
        }

        @Override
        public AgreementsBuilder mergeFrom(Message message) {
            if (message instanceof Agreements2) {
                return mergeAgreements((Agreements2) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public AgreementsBuilder mergeAgreements(Agreements2 agreements2) {
            // Merging the default instance changes nothing.
            if (agreements2 == Agreements2.getDefaultInstance()) {
                return this;
            }
            // Only a true value is copied, so merging can set analytics but never clear it:
            // merging a false message into a builder that holds true keeps true.
            if (agreements2.getAnalytics()) {
                setAnalytics(agreements2.getAnalytics());
            }
            mergeUnknownFields(agreements2.getUnknownFields());
            onChanged();
            return this;
        }

        public AgreementsBuilder setAnalytics(boolean z) {
            this.analytics = z;
            this.bitField0 |= 1;
            onChanged();
            return this;
        }
    }

    static {
        // Rejects a protobuf runtime that is incompatible with the given version numbers, which
        // makes class initialization fail.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", Agreements2.class.getName());
        // The default instance must exist before any parsing, since parsing starts from
        // newBuilder, which calls defaultInstance.toBuilder().
        Agreements2 agreements2 = new Agreements2();
        defaultInstance = agreements2;
        parser = new AbstractParser<Agreements2>() {

            // On any failure, the partly filled builder is built and attached to the thrown
            // exception, so callers can inspect what was parsed; an IOException is rewrapped as
            // InvalidProtocolBufferException.
            public Agreements2 parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                AgreementsBuilder newBuilder = Agreements2.newBuilder();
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
}
