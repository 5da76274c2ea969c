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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Immutable message with eight fields: five strings with presence bits (name, title, summary, url,
 * owner) and three ints (priority, level, rank) that have no presence and count as unset when
 * zero. Its bit layout differs from the builder's, so any new field must be mapped in
 * copyFromProfile.
 */
public final class Profile extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Message presence bits: 1 name, 2 title, 4 summary, 8 url, 16 owner. The builder uses other
     * positions for the same fields.
     */
    private int bits;
    /**
     * Each string field holds either a String or a UTF-8 ByteString. The getter decodes a
     * ByteString once and caches the String; volatile makes that cached swap visible to other
     * threads.
     */
    private volatile Object name;
    private volatile Object title;
    private int priority;
    private volatile Object summary;
    private volatile Object url;
    private volatile Object owner;
    private int level;
    private int rank;
    /**
     * -1 means not yet computed, 1 means initialized, 0 means not initialized.
     */
    private byte memoizedIsInitialized;
    private static final Profile DEFAULT_INSTANCE;
    private static final Parser PARSER;

    private Profile(GeneratedMessage.Builder builder) {
        super(builder);
        this.name = "";
        this.title = "";
        this.priority = 0;
        this.summary = "";
        this.url = "";
        this.owner = "";
        this.level = 0;
        this.rank = 0;
        this.memoizedIsInitialized = -1;
    }

    private Profile() {
        this.name = "";
        this.title = "";
        this.priority = 0;
        this.summary = "";
        this.url = "";
        this.owner = "";
        this.level = 0;
        this.rank = 0;
        this.memoizedIsInitialized = -1;
        this.name = "";
        this.title = "";
        this.summary = "";
        this.url = "";
        this.owner = "";
    }

    /**
     * There are no required fields, so the first call always caches 1 and returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    public boolean hasName() {
        return (this.bits & 1) != 0;
    }

    /**
     * The cache write is a benign race. Two threads may both decode the same bytes, but they store
     * equal Strings.
     */
    public String getName() {
        Object ref = this.name;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.name = s;
            return s;
        }
    }

    public boolean hasTitle() {
        return (this.bits & 2) != 0;
    }

    public String getTitle() {
        Object ref = this.title;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.title = s;
            return s;
        }
    }

    public int getPriority() {
        return this.priority;
    }

    public boolean hasSummary() {
        return (this.bits & 4) != 0;
    }

    public String getSummary() {
        Object ref = this.summary;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.summary = s;
            return s;
        }
    }

    public boolean hasUrl() {
        return (this.bits & 8) != 0;
    }

    public String getUrl() {
        Object ref = this.url;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.url = s;
            return s;
        }
    }

    public boolean hasOwner() {
        return (this.bits & 16) != 0;
    }

    public String getOwner() {
        Object ref = this.owner;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.owner = s;
            return s;
        }
    }

    public int getLevel() {
        return this.level;
    }

    public int getRank() {
        return this.rank;
    }

    /**
     * Strings are written only when their presence bit is set. The ints are written only when
     * nonzero, so an explicitly set zero is never written. Fields go out in field-number order,
     * followed by unknown fields.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bits & 1) != 0) {
            GeneratedMessage.writeString(output, 1, this.name);
        }

        if ((this.bits & 2) != 0) {
            GeneratedMessage.writeString(output, 2, this.title);
        }

        if (this.priority != 0) {
            output.writeInt32(3, this.priority);
        }

        if ((this.bits & 4) != 0) {
            GeneratedMessage.writeString(output, 4, this.summary);
        }

        if ((this.bits & 8) != 0) {
            GeneratedMessage.writeString(output, 5, this.url);
        }

        if ((this.bits & 16) != 0) {
            GeneratedMessage.writeString(output, 6, this.owner);
        }

        if (this.level != 0) {
            output.writeInt32(7, this.level);
        }

        if (this.rank != 0) {
            output.writeInt32(8, this.rank);
        }

        this.getUnknownFields().writeTo(output);
    }

    /**
     * Must apply exactly the same conditions as writeTo, or the memoized size will not match the
     * bytes written. -1 means not yet computed.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bits & 1) != 0) {
                size += GeneratedMessage.computeStringSize(1, this.name);
            }

            if ((this.bits & 2) != 0) {
                size += GeneratedMessage.computeStringSize(2, this.title);
            }

            if (this.priority != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.priority);
            }

            if ((this.bits & 4) != 0) {
                size += GeneratedMessage.computeStringSize(4, this.summary);
            }

            if ((this.bits & 8) != 0) {
                size += GeneratedMessage.computeStringSize(5, this.url);
            }

            if ((this.bits & 16) != 0) {
                size += GeneratedMessage.computeStringSize(6, this.owner);
            }

            if (this.level != 0) {
                size += CodedOutputStream.computeInt32Size(7, this.level);
            }

            if (this.rank != 0) {
                size += CodedOutputStream.computeInt32Size(8, this.rank);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * String fields must agree on presence first and only then on value. The ints have no
     * presence, so they are compared by value alone, and zero equals unset.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Profile)) {
            // A non-Profile is handed to the base class comparison instead of returning false
            // outright.
            return super.equals(obj);
        } else {
            Profile other = (Profile)obj;
            if (this.hasName() != other.hasName()) {
                return false;
            } else if (this.hasName() && !this.getName().equals(other.getName())) {
                return false;
            } else if (this.hasTitle() != other.hasTitle()) {
                return false;
            } else if (this.hasTitle() && !this.getTitle().equals(other.getTitle())) {
                return false;
            } else if (this.getPriority() != other.getPriority()) {
                return false;
            } else if (this.hasSummary() != other.hasSummary()) {
                return false;
            } else if (this.hasSummary() && !this.getSummary().equals(other.getSummary())) {
                return false;
            } else if (this.hasUrl() != other.hasUrl()) {
                return false;
            } else if (this.hasUrl() && !this.getUrl().equals(other.getUrl())) {
                return false;
            } else if (this.hasOwner() != other.hasOwner()) {
                return false;
            } else if (this.hasOwner() && !this.getOwner().equals(other.getOwner())) {
                return false;
            } else if (this.getLevel() != other.getLevel()) {
                return false;
            } else if (this.getRank() != other.getRank()) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    /**
     * 0 means not yet computed, so a hash that is truly 0 is recomputed on every call. Each
     * present field mixes in its field number before its value, which keeps equal values in
     * different fields apart.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasName()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getName().hashCode();
            }

            if (this.hasTitle()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getTitle().hashCode();
            }

            // The ints are always mixed in, even at zero, to match equals, which compares them by
            // value.
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getPriority();
            if (this.hasSummary()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getSummary().hashCode();
            }

            if (this.hasUrl()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getUrl().hashCode();
            }

            if (this.hasOwner()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getOwner().hashCode();
            }

            hash = 37 * hash + 7;
            hash = 53 * hash + this.getLevel();
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getRank();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public static ProfileBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public ProfileBuilder toBuilder() {
        // The default instance holds nothing to copy, so a fresh builder is enough.
        return this == DEFAULT_INSTANCE ? new ProfileBuilder() : (new ProfileBuilder()).mergeProfile(this);
    }

    protected ProfileBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
        return new ProfileBuilder(parent);
    }

    public static Profile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public Profile getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.userFeedbackDescriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountDataStoreProto.userFeedbackFieldAccessorTable.ensureFieldAccessorsInitialized(Profile.class, ProfileBuilder.class);
    }

    public Parser getParserForType() {
        return PARSER;
    }

    public ProfileBuilder newBuilderForType() {
        return newBuilder();
    }

    // Raw field access used by ProfileBuilder.
    static int getBits(Profile profile) {
        return profile.bits;
    }

    static Object getSummaryRef(Profile profile) {
        return profile.summary;
    }

    static Object getTitleRef(Profile profile) {
        return profile.title;
    }

    static Object getUrlRef(Profile profile) {
        return profile.url;
    }

    static Object getNameRef(Profile profile) {
        return profile.name;
    }

    static Object getOwnerRef(Profile profile) {
        return profile.owner;
    }

    static void setBits(Profile profile, int bits) {
        profile.bits = bits;
    }

    static void setPriorityValue(Profile profile, int priority) {
        profile.priority = priority;
    }

    static void setSummaryRef(Profile profile, Object summary) {
        profile.summary = summary;
    }

    static void setTitleRef(Profile profile, Object title) {
        profile.title = title;
    }

    static void setUrlRef(Profile profile, Object url) {
        profile.url = url;
    }

    static void setNameRef(Profile profile, Object name) {
        profile.name = name;
    }

    static void setOwnerRef(Profile profile, Object owner) {
        profile.owner = owner;
    }

    static void setLevelValue(Profile profile, int level) {
        profile.level = level;
    }

    static void setRankValue(Profile profile, int rank) {
        profile.rank = rank;
    }

    static {
        // Fails class initialization when the protobuf runtime does not accept the version this
        // class was generated for.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", Profile.class.getName());
        DEFAULT_INSTANCE = new Profile();
        PARSER = new AbstractParser() {
            // The result may be partial. On any failure, what was read so far is attached to the
            // thrown exception so callers can inspect it.
            public Profile parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                ProfileBuilder builder = Profile.newBuilder();

                try {
                    builder.mergeFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }

                return builder.buildPartial();
            }
        };
    }

    public static final class ProfileBuilder extends GeneratedMessage.Builder implements MessageOrBuilder {
        /**
         * Builder bits: 1 name, 2 title, 4 priority, 8 summary, 16 url, 32 owner, 64 level, 128
         * rank. This differs from the message layout.
         */
        private int bits;
        private Object name;
        private Object title;
        private int priority;
        private Object summary;
        private Object url;
        private Object owner;
        private int level;
        private int rank;

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountDataStoreProto.userFeedbackFieldAccessorTable.ensureFieldAccessorsInitialized(Profile.class, ProfileBuilder.class);
        }

        private ProfileBuilder() {
            this.name = "";
            this.title = "";
            this.summary = "";
            this.url = "";
            this.owner = "";
        }

        private ProfileBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.name = "";
            this.title = "";
            this.summary = "";
            this.url = "";
            this.owner = "";
        }

        public ProfileBuilder clear() {
            super.clear();
            this.bits = 0;
            this.name = "";
            this.title = "";
            this.priority = 0;
            this.summary = "";
            this.url = "";
            this.owner = "";
            this.level = 0;
            this.rank = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AccountDataStoreProto.userFeedbackDescriptor;
        }

        public Profile getDefaultInstanceForType() {
            return Profile.getDefaultInstance();
        }

        public Profile build() {
            Profile result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public Profile buildPartial() {
            // The constructor leaves every field at its default, so copying can be skipped
            // entirely when no builder bit is set.
            Profile result = new Profile(this);
            if (this.bits != 0) {
                copyFromProfile(result);
            }

            this.onBuilt();
            return result;
        }

        /**
         * Remaps builder bits to message bits. For example, builder bits 1|8|64 (name, summary,
         * level) produce message bits 1|4. Level is copied as a value only, because the message
         * has no presence bit for it.
         */
        private void copyFromProfile(Profile result) {
            int bits = this.bits;
            int to_bitField0_ = 0;
            if ((bits & 1) != 0) {
                Profile.setNameRef(result, this.name);
                to_bitField0_ |= 1;
            }

            if ((bits & 2) != 0) {
                Profile.setTitleRef(result, this.title);
                to_bitField0_ |= 2;
            }

            if ((bits & 4) != 0) {
                Profile.setPriorityValue(result, this.priority);
            }

            if ((bits & 8) != 0) {
                Profile.setSummaryRef(result, this.summary);
                to_bitField0_ |= 4;
            }

            if ((bits & 16) != 0) {
                Profile.setUrlRef(result, this.url);
                to_bitField0_ |= 8;
            }

            if ((bits & 32) != 0) {
                Profile.setOwnerRef(result, this.owner);
                to_bitField0_ |= 16;
            }

            if ((bits & 64) != 0) {
                Profile.setLevelValue(result, this.level);
            }

            if ((bits & 128) != 0) {
                Profile.setRankValue(result, this.rank);
            }

            // OR rather than assign, so any bits already on the result are kept.
            Profile.setBits(result, Profile.getBits(result) | to_bitField0_);
        }

        public ProfileBuilder mergeFrom(Message other) {
            if (other instanceof Profile) {
                return this.mergeProfile((Profile)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * String fields with presence overwrite this builder's values, even when the incoming
         * value is empty. The ints are merged only when nonzero, so merging a message whose
         * priority is 0 never clears a priority set here. References are shared, so a field may
         * arrive still holding a ByteString.
         */
        public ProfileBuilder mergeProfile(Profile other) {
            if (other == Profile.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasName()) {
                    this.name = Profile.getNameRef(other);
                    this.bits |= 1;
                    this.onChanged();
                }

                if (other.hasTitle()) {
                    this.title = Profile.getTitleRef(other);
                    this.bits |= 2;
                    this.onChanged();
                }

                if (other.getPriority() != 0) {
                    this.setPriority(other.getPriority());
                }

                if (other.hasSummary()) {
                    this.summary = Profile.getSummaryRef(other);
                    this.bits |= 8;
                    this.onChanged();
                }

                if (other.hasUrl()) {
                    this.url = Profile.getUrlRef(other);
                    this.bits |= 16;
                    this.onChanged();
                }

                if (other.hasOwner()) {
                    this.owner = Profile.getOwnerRef(other);
                    this.bits |= 32;
                    this.onChanged();
                }

                if (other.getLevel() != 0) {
                    this.setLevel(other.getLevel());
                }

                if (other.getRank() != 0) {
                    this.setRank(other.getRank());
                }

                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        public ProfileBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Throws NullPointerException on a null registry before any input is read.
            extensionRegistry.getClass();
            boolean done = false;

            try {
                while (!done) {
                    try {
                        // A tag is field number shifted left by 3, ORed with the wire type. For
                        // example, 10 = (1<<3)|2 is name as length-delimited, and 24 = (3<<3)|0 is
                        // priority as a varint. 0 marks end of input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // Invalid UTF-8 is rejected here, so stored strings always decode
                            // cleanly.
                            this.name = input.readStringRequireUtf8();
                            this.bits |= 1;
                        } else if (tag == 18) {
                            this.title = input.readStringRequireUtf8();
                            this.bits |= 2;
                        } else if (tag == 24) {
                            this.priority = input.readInt32();
                            this.bits |= 4;
                        } else if (tag == 34) {
                            this.summary = input.readStringRequireUtf8();
                            this.bits |= 8;
                        } else if (tag == 42) {
                            this.url = input.readStringRequireUtf8();
                            this.bits |= 16;
                        } else if (tag == 50) {
                            this.owner = input.readStringRequireUtf8();
                            this.bits |= 32;
                        } else if (tag == 56) {
                            this.level = input.readInt32();
                            this.bits |= 64;
                        } else if (tag == 64) {
                            this.rank = input.readInt32();
                            this.bits |= 128;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Surfaces the underlying IOException when the parse failure wrapped one.
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing throws, so a parent builder sees fields merged before the
                // failure.
                this.onChanged();
            }

            return this;
        }

        /**
         * Sets builder bit 4 even for 0. The bit only selects whether copyFromProfile copies the
         * value; it does not make a zero priority serialize.
         */
        public ProfileBuilder setPriority(int value) {
            this.priority = value;
            this.bits |= 4;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setSummary(String value) {
            // Throws NullPointerException on null, before the builder is changed.
            value.getClass();
            this.summary = value;
            this.bits |= 8;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setTitle(String value) {
            value.getClass();
            this.title = value;
            this.bits |= 2;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setUrl(String value) {
            value.getClass();
            this.url = value;
            this.bits |= 16;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setName(String value) {
            value.getClass();
            this.name = value;
            this.bits |= 1;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setOwner(String value) {
            value.getClass();
            this.owner = value;
            this.bits |= 32;
            this.onChanged();
            return this;
        }

        /**
         * Same as setPriority: bit 64 is set even for 0, but a zero level is still omitted from
         * output.
         */
        public ProfileBuilder setLevel(int value) {
            this.level = value;
            this.bits |= 64;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setRank(int value) {
            this.rank = value;
            this.bits |= 128;
            this.onChanged();
            return this;
        }
    }
}
