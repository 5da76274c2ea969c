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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class Settings
        extends GeneratedMessage
        implements MessageOrBuilder {
    private static final Settings defaultInstance;

    static {
        // Class loading fails here if the protobuf runtime is older than the generated-code
        // version given.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", Settings.class.getName());
        defaultInstance = new Settings();
        // The parser builds partially and does not check initialization; only Builder.build
        // applies that check.
        Parser parser = new AbstractParser() {

            @Override
            public Settings parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite registryLite)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    builder.mergeFrom(codedInputStream, registryLite);
                } catch (InvalidProtocolBufferException e) {
                    // Every failure path attaches what was read so far, so callers can inspect the
                    // partial message from the exception.
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }
                return builder.buildPartial();
            }
        };
        PARSER = parser;
    }

    private static final Parser PARSER;
    private Profile limits;
    private int bits;
    private TemperatureConfig size;
    /**
     * Holds either a String or a ByteString. The getters decode UTF-8 on first use and cache the
     * String back. Volatile makes that cached write visible to other threads.
     */
    private volatile Object name;
    private volatile Object title;
    private volatile Object path;
    private int retries;
    private boolean enabled;
    private int mode;
    private volatile Object label;
    /**
     * -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte initialized;

    private Settings(Builder builder) {
        super(builder);
        // Constructor defaults match proto3 defaults: empty strings, 0, false and the first enum
        // number.
        name = "";
        title = "";
        path = "";
        retries = 0;
        enabled = false;
        mode = 0;
        initialized = -1;
        label = "";
    }


    private Settings() {
        name = "";
        title = "";
        path = "";
        retries = 0;
        enabled = false;
        mode = 0;
        initialized = -1;
        label = "";
    }


    public static Builder newBuilder() {
        return defaultInstance.toBuilder();
    }

    /**
     * IOException and parse errors are rethrown undeclared through sneakyThrow.
     */
    public static Settings parseFrom(InputStream inputStream) {
        try {
            return (Settings) parseWithIOException(Settings.PARSER, inputStream);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static int getBits(Settings settings) {
        return settings.bits;
    }

    static Object getPathValue(Settings settings) {
        return settings.path;
    }

    static Object getLabelValue(Settings settings) {
        return settings.label;
    }

    static Object getNameValue(Settings settings) {
        return settings.name;
    }

    static Object getTitleValue(Settings settings) {
        return settings.title;
    }

    static void setEnabledValue(Settings settings, boolean flag) {
        settings.enabled = flag;
    }

    static void setNameValue(Settings settings, Object obj) {
        settings.name = obj;
    }

    static void setPathValue(Settings settings, Object obj) {
        settings.path = obj;
    }

    static void setLabelValue(Settings settings, Object obj) {
        settings.label = obj;
    }

    static void setRetriesValue(Settings settings, int i) {
        settings.retries = i;
    }

    static void setTitleValue(Settings settings, Object obj) {
        settings.title = obj;
    }

    static void setSizeValue(Settings settings, TemperatureConfig temperatureConfig) {
        settings.size = temperatureConfig;
    }

    static void setBits(Settings settings, int i) {
        settings.bits = i;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.accountDataStoreDescriptor;
    }

    static void setLimitsValue(Settings settings, Profile profile) {
        settings.limits = profile;
    }

    static void setModeValue(Settings settings, int i) {
        settings.mode = i;
    }

    public static Settings getDefaultInstance() {
        return defaultInstance;
    }

    public String getTitle() {
        Object obj = title;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Assumes the field only ever holds a String or a ByteString; anything else fails this
        // cast.
        ByteString byteString = (ByteString) obj;
        String s = byteString.toStringUtf8();
        title = s;
        return s;
    }

    public boolean hasPath() {
        return (bits & 4) != 0;
    }

    public boolean hasLabel() {
        return (bits & 64) != 0;
    }

    public boolean hasSize() {
        return (bits & 16) != 0;
    }

    public boolean hasMode() {
        return (bits & 8) != 0;
    }

    public boolean hasName() {
        return (bits & 1) != 0;
    }

    public boolean hasLimits() {
        return (bits & 32) != 0;
    }

    public boolean hasTitle() {
        return (bits & 2) != 0;
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    protected Builder newBuilderForType(BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    @Override
    public Builder toBuilder() {
        // The default instance yields an empty builder; any other message is copied in through
        // combine.
        return this == defaultInstance ? new Builder() : (new Builder()).combine(this);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Settings)) {
            return super.equals(obj);
        } else {
            Settings settings = (Settings) obj;
            if (hasName() != settings.hasName()) {
                return false;
            } else if (hasName() && !getName().equals(settings.getName())) {
                return false;
            } else if (hasTitle() != settings.hasTitle()) {
                return false;
            } else if (hasTitle() && !getTitle().equals(settings.getTitle())) {
                return false;
            } else if (hasPath() != settings.hasPath()) {
                return false;
            } else if (hasPath() && !getPath().equals(settings.getPath())) {
                return false;
            } else if (getRetries() != settings.getRetries()) {
                return false;
            } else if (isEnabled() != settings.isEnabled()) {
                return false;
            } else if (hasMode() != settings.hasMode()) {
                return false;
            } else if (hasMode() && mode != settings.mode) {
                // Mode is compared as its raw number, so two different unknown values are unequal
                // even though both read as UNRECOGNIZED.
                return false;
            } else if (hasSize() != settings.hasSize()) {
                return false;
            } else if (hasSize() && !getSize().equals(settings.getSize())) {
                return false;
            } else if (hasLimits() != settings.hasLimits()) {
                return false;
            } else if (hasLimits() && !getLimits().equals(settings.getLimits())) {
                return false;
            } else if (hasLabel() != settings.hasLabel()) {
                return false;
            } else if (hasLabel() && !getLabel().equals(settings.getLabel())) {
                return false;
            } else if (!getUnknownFields().equals(settings.getUnknownFields())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public Parser getParserForType() {
        return PARSER;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The message is immutable, so the size is cached after the
        // first call.
        final int memoizedSize = super.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        } else {
            int total = 0;
            if ((bits & 1) != 0) {
                total += computeStringSize(1, name);
            }
            if ((bits & 2) != 0) {
                total += computeStringSize(2, title);
            }
            if ((bits & 4) != 0) {
                total += computeStringSize(3, path);
            }
            // Retries and enabled have no presence bit. Zero and false are never written, so after
            // a round trip unset and 0/false look the same.
            if (retries != 0) {
                total += CodedOutputStream.computeInt32Size(4, retries);
            }
            if (enabled) {
                total += CodedOutputStream.computeBoolSize(5, true);
            }
            // Mode is written whenever its bit is set, even when the value is 0.
            if ((bits & 8) != 0) {
                total += CodedOutputStream.computeEnumSize(6, mode);
            }
            if ((bits & 16) != 0) {
                total += CodedOutputStream.computeMessageSize(7, getSize());
            }
            if ((bits & 32) != 0) {
                total += CodedOutputStream.computeMessageSize(8, getLimits());
            }
            if ((bits & 64) != 0) {
                total += computeStringSize(9, label);
            }
            final int serializedSize = super.memoizedSize = total + getUnknownFields().getSerializedSize();
            return serializedSize;
        }
    }

    @Override
    public int hashCode() {
        final int memoizedHashCode = this.memoizedHashCode;
        // 0 means not computed, so a message whose real hash is 0 recomputes it on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        } else {
            // The hash seed is 779. Each present field mixes in 37 * field number, then 53 * its
            // value's hash. Absent fields add nothing, which matches equals skipping them.
            final int n = 779 + getDescriptor().hashCode();
            int n2 = n;
            if (hasName()) {
                n2 = (n * 37 + 1) * 53 + getName().hashCode();
            }
            int n3 = n2;
            if (hasTitle()) {
                n3 = (n2 * 37 + 2) * 53 + getTitle().hashCode();
            }
            n2 = n3;
            if (hasPath()) {
                n2 = (n3 * 37 + 3) * 53 + getPath().hashCode();
            }
            // Retries and enabled are always mixed in because they have no presence bits.
            final int n4 = (((n2 * 37 + 4) * 53 + getRetries()) * 37 + 5) * 53 + Internal.hashBoolean(isEnabled());
            int n5 = n4;
            if (hasMode()) {
                n5 = (n4 * 37 + 6) * 53 + mode;
            }
            n2 = n5;
            if (hasSize()) {
                n2 = (n5 * 37 + 7) * 53 + getSize().hashCode();
            }
            n3 = n2;
            if (hasLimits()) {
                n3 = (n2 * 37 + 8) * 53 + getLimits().hashCode();
            }
            n2 = n3;
            if (hasLabel()) {
                n2 = (n3 * 37 + 9) * 53 + getLabel().hashCode();
            }

            final int memoizedHashCode2 = n2 * 29 + getUnknownFields().hashCode();
            super.memoizedHashCode = memoizedHashCode2;
            return memoizedHashCode2;
        }
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return AccountDataStoreProto.accountDataStoreFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {

        byte byte0 = initialized;
        if (byte0 == 1) {
            return true;
        } else {
            if (byte0 == 0) {
                return false;
            }
            // With no required fields, the first call caches 1 and returns true.
            initialized = 1;
            return true;
        }

    }

    public String getPath() {
        Object obj = path;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String s = byteString.toStringUtf8();
        path = s;
        return s;
    }

    @Override
    public Settings getDefaultInstanceForType() {
        return defaultInstance;
    }

    public String getLabel() {
        Object obj = label;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String s = byteString.toStringUtf8();
        label = s;
        return s;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * An absent message field returns the default instance, never null; use hasSize to tell absent
     * from default.
     */
    public TemperatureConfig getSize() {
        TemperatureConfig temperatureConfig = size;
        if (temperatureConfig == null) {
            temperatureConfig = TemperatureConfig.getDefaultInstance();
        }

        return temperatureConfig;
    }

    public int getRetries() {
        return retries;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        if ((bits & 1) != 0) {
            writeString(codedOutputStream, 1, name);
        }
        if ((bits & 2) != 0) {
            writeString(codedOutputStream, 2, title);
        }
        if ((bits & 4) != 0) {
            writeString(codedOutputStream, 3, path);
        }
        if (retries != 0) {
            codedOutputStream.writeInt32(4, retries);
        }
        if (enabled) {
            codedOutputStream.writeBool(5, true);
        }
        if ((bits & 8) != 0) {
            codedOutputStream.writeEnum(6, mode);
        }
        if ((bits & 16) != 0) {
            codedOutputStream.writeMessage(7, getSize());
        }
        if ((bits & 32) != 0) {
            codedOutputStream.writeMessage(8, getLimits());
        }
        if ((bits & 64) != 0) {
            writeString(codedOutputStream, 9, label);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    public TemperatureUnit getMode() {
        // Mode is kept as a raw int so unknown numbers from the wire survive a round trip. Only
        // this getter maps them to UNRECOGNIZED.
        TemperatureUnit temperatureUnit = TemperatureUnit.forNumber(mode);
        if (temperatureUnit == null) {
            temperatureUnit = TemperatureUnit.UNRECOGNIZED;
        }
        return temperatureUnit;
    }

    public String getName() {
        Object obj = name;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String s = byteString.toStringUtf8();
        name = s;
        return s;
    }

    public Profile getLimits() {
        Profile profile = limits;
        if (profile == null) {
            profile = Profile.getDefaultInstance();
        }

        return profile;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable obj) throws T {
        throw (T) obj;
    }


    public static final class Builder
            extends GeneratedMessage.Builder
            implements MessageOrBuilder {
        private SingleFieldBuilder sizeBuilder;
        private Profile limits;
        private SingleFieldBuilder limitsBuilder;
        private int bits;
        private int retries;
        private boolean enabled;
        private TemperatureConfig size;
        private Object name;
        private Object title;
        private Object path;
        private int mode;
        private Object label;

        private Builder() {
            name = "";
            title = "";
            path = "";
            retries = 0;
            enabled = false;
            mode = 0;
            label = "";
            maybeForceBuilderInitialization();
        }


        private Builder(BuilderParent builderParent) {
            super(builderParent);
            name = "";
            title = "";
            path = "";
            retries = 0;
            enabled = false;
            mode = 0;
            label = "";
            maybeForceBuilderInitialization();
        }


        /**
         * The builder and the message use different bit layouts. Builder bits 1, 2, 4, 8, 16, 32,
         * 64, 128 and 256 mark name, title, path, retries, enabled, mode, size, limits and label.
         * The message keeps presence only for name (1), title (2), path (4), mode (8), size (16),
         * limits (32) and label (64). For example, builder bits 0x160 (mode, size, label) become
         * message bits 8 | 16 | 64 = 88.
         */
        private void copyFields(Settings settings) {
            int i = bits;
            int j = 0;
            if ((i & 1) != 0) {
                Settings.setNameValue(settings, name);
                j = 1;
            }
            if ((i & 2) != 0) {
                Settings.setTitleValue(settings, title);
                j |= 2;
            }
            if ((i & 4) != 0) {
                Settings.setPathValue(settings, path);
                j |= 4;
            }
            // Retries and enabled are copied but get no message bit, so the message treats them as
            // set only when they are nonzero or true.
            if ((i & 8) != 0) {
                Settings.setRetriesValue(settings, retries);
            }
            if ((i & 16) != 0) {
                Settings.setEnabledValue(settings, enabled);
            }
            if ((i & 32) != 0) {
                Settings.setModeValue(settings, mode);
                j |= 8;
            }
            if ((i & 64) != 0) {
                SingleFieldBuilder singleFieldBuilder = sizeBuilder;
                Settings.setSizeValue(settings, singleFieldBuilder == null ? size : (TemperatureConfig) singleFieldBuilder.build());
                j |= 0x10;
            }
            if ((i & 128) != 0) {
                SingleFieldBuilder singleFieldBuilder = limitsBuilder;
                Settings.setLimitsValue(settings, singleFieldBuilder == null ? limits : (Profile) singleFieldBuilder.build());
                j |= 0x20;
            }
            if ((i & 256) != 0) {
                Settings.setLabelValue(settings, label);
                j |= 0x40;
            }
            // The bits are ORed in rather than assigned; a message fresh from buildPartial starts
            // at 0, so the result equals j.
            int k = Settings.getBits(settings);
            Settings.setBits(settings, k | j);
        }

        private SingleFieldBuilder getSizeFieldBuilder() {
            if (sizeBuilder == null) {
                // Once the nested builder exists it owns the value and size is nulled. All later
                // reads and writes go through sizeBuilder.
                sizeBuilder = new SingleFieldBuilder(getSize(), getParentForChildren(), isClean());
                size = null;
            }

            return sizeBuilder;
        }

        private void maybeForceBuilderInitialization() {
            // When the library forces field builders, both nested builders are created up front
            // instead of on first use.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getSizeFieldBuilder();
                getLimitsFieldBuilder();
            }
        }

        private SingleFieldBuilder getLimitsFieldBuilder() {
            if (limitsBuilder == null) {
                limitsBuilder = new SingleFieldBuilder(getLimits(), getParentForChildren(), isClean());
                limits = null;
            }

            return limitsBuilder;
        }

        /**
         * Without a nested builder the value is stored directly and null is rejected. Otherwise it
         * is handed to limitsBuilder.
         */
        public Builder setLimits(Profile profile) {
            final SingleFieldBuilder limitsBuilder = this.limitsBuilder;
            if (limitsBuilder == null) {
                Objects.requireNonNull(profile);
                limits = profile;
            } else {
                limitsBuilder.setMessage(profile);
            }

            bits |= 0x80;
            onChanged();
            return this;
        }

        public Builder setTitle(String title) {
            Objects.requireNonNull(title);
            this.title = title;
            bits |= 2;
            onChanged();
            return this;
        }


        @Override
        public Settings build() {
            // Differs from buildPartial only by the isInitialized check, which throws an
            // uninitialized-message exception.
            final Settings buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public Settings buildPartial() {
            final Settings settings = new Settings(this);
            // With no bits set, the new message keeps the constructor defaults and copying is
            // skipped.
            if (bits != 0) {
                copyFields(settings);
            }

            onBuilt();
            return settings;
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resets every bit and disposes nested builders so they detach from this parent before
            // being dropped.
            bits = 0;
            name = "";
            title = "";
            path = "";
            retries = 0;
            enabled = false;
            mode = 0;
            size = null;
            SingleFieldBuilder singleFieldBuilder = sizeBuilder;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                sizeBuilder = null;
            }

            limits = null;
            singleFieldBuilder = limitsBuilder;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                limitsBuilder = null;
            }
            label = "";
            return this;
        }

        /**
         * Restores the default empty string and drops the presence bit, so the path is no longer
         * serialized.
         */
        public Builder clearPath() {
            path = getDefaultInstance().getPath();
            bits &= ~4;
            onChanged();
            return this;
        }

        public Builder clearLabel() {
            label = getDefaultInstance().getLabel();
            // Label's builder bit is 256, while its message bit is 64.
            bits &= ~256;
            onChanged();
            return this;
        }

        public Builder clearTitle() {
            title = getDefaultInstance().getTitle();
            bits &= ~2;
            onChanged();
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AccountDataStoreProto.accountDataStoreDescriptor;
        }

        @Override
        public Settings getDefaultInstanceForType() {
            return getDefaultInstance();
        }

        public TemperatureConfig getSize() {
            SingleFieldBuilder singleFieldBuilder = sizeBuilder;
            if (singleFieldBuilder == null) {
                TemperatureConfig temperatureConfig = size;
                if (temperatureConfig == null) {
                    temperatureConfig = TemperatureConfig.getDefaultInstance();
                }
                return temperatureConfig;
            }
            return (TemperatureConfig) singleFieldBuilder.getMessage();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountDataStoreProto.accountDataStoreFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, Builder.class);
        }

        /**
         * Settings has no required fields, so a builder is always complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Marks size present even if nothing is ever set on the returned builder.
         */
        public TemperatureConfig.TemperatureConfigBuilder getSizeBuilder() {
            bits |= 0x40;
            onChanged();
            return (TemperatureConfig.TemperatureConfigBuilder) getSizeFieldBuilder().getBuilder();
        }


        public Profile getLimits() {
            SingleFieldBuilder singleFieldBuilder = limitsBuilder;
            if (singleFieldBuilder == null) {
                Profile profile = limits;
                if (profile == null) {
                    profile = Profile.getDefaultInstance();
                }
                return profile;
            } else {
                return (Profile) singleFieldBuilder.getMessage();
            }
        }

        /**
         * Marks limits present even if the returned builder is never touched.
         */
        public Profile.ProfileBuilder getLimitsBuilder() {
            bits |= 0x80;
            onChanged();
            return (Profile.ProfileBuilder) getLimitsFieldBuilder().getBuilder();
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite registryLite) throws IOException {
            Objects.requireNonNull(registryLite);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Each tag is (field number << 3) | wire type. So 10 = 1<<3|2 is
                        // length-delimited field 1, 32 = 4<<3|0 is varint field 4, and 58 = 7<<3|2
                        // is nested message 7. Tag 0 marks the end of input.
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            name = codedInputStream.readStringRequireUtf8();
                            bits |= 1;
                        } else if (tag == 18) {
                            title = codedInputStream.readStringRequireUtf8();
                            bits |= 2;
                        } else if (tag == 26) {
                            path = codedInputStream.readStringRequireUtf8();
                            bits |= 4;
                        } else if (tag == 32) {
                            retries = codedInputStream.readInt32();
                            bits |= 8;
                        } else if (tag == 40) {
                            enabled = codedInputStream.readBool();
                            bits |= 0x10;
                        } else if (tag == 48) {
                            mode = codedInputStream.readEnum();
                            bits |= 0x20;
                        } else if (tag == 58) {
                            codedInputStream.readMessage(getSizeFieldBuilder().getBuilder(), registryLite);
                            bits |= 0x40;
                        } else if (tag == 66) {
                            codedInputStream.readMessage(getLimitsFieldBuilder().getBuilder(), registryLite);
                            bits |= 0x80;
                        } else if (tag == 74) {
                            label = codedInputStream.readStringRequireUtf8();
                            bits |= 0x100;
                        } else if (!super.parseUnknownField(codedInputStream, registryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        throw invalidProtocolBufferException.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // onChanged also runs on failure, so fields read before the error are still
                    // reported to a parent builder. The parser then wraps them with buildPartial.
                    onChanged();
                    throw throwable;
                }

            }
            onChanged();
            return this;
        }


        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof Settings) {
                return combine((Settings) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder combine(Settings settings) {
            // Merging the default instance is a no-op and leaves unknown fields and change
            // notification untouched.
            if (settings == Settings.getDefaultInstance()) {
                return this;
            }
            if (settings.hasName()) {
                // The raw String or ByteString is copied as is, without decoding.
                name = Settings.getNameValue(settings);
                bits |= 1;
                onChanged();
            }
            if (settings.hasTitle()) {
                title = Settings.getTitleValue(settings);
                bits |= 2;
                onChanged();
            }
            if (settings.hasPath()) {
                path = Settings.getPathValue(settings);
                bits |= 4;
                onChanged();
            }
            // Retries is merged only when nonzero and enabled only when true, so a merge can never
            // reset them to 0 or false.
            if (settings.getRetries() != 0) {
                setRetries(settings.getRetries());
            }
            if (settings.isEnabled()) {
                setEnabled(settings.isEnabled());
            }
            // Mode is taken only when present in the source, so an explicit 0 still overrides.
            if (settings.hasMode()) {
                setMode(settings.getMode());
            }
            if (settings.hasSize()) {
                mergeSize(settings.getSize());
            }
            if (settings.hasLimits()) {
                mergeLimits(settings.getLimits());
            }
            if (settings.hasLabel()) {
                label = Settings.getLabelValue(settings);
                bits |= 256;
                onChanged();
            }
            mergeUnknownFields(settings.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * If a non-default size is already set, the new value is merged field by field into it.
         * Otherwise it replaces the stored value outright.
         */
        public Builder mergeSize(TemperatureConfig temperatureConfig) {
            SingleFieldBuilder singleFieldBuilder = sizeBuilder;
            if (singleFieldBuilder == null) {
                // Builder bit 0x40 is size, which is bit 16 in the message.
                if ((bits & 0x40) != 0) {
                    TemperatureConfig temperatureConfig2 = size;
                    if (temperatureConfig2 != null && temperatureConfig2 != TemperatureConfig.getDefaultInstance()) {
                        getSizeBuilder().mergeFrom2(temperatureConfig);
                    } else {
                        size = temperatureConfig;
                    }
                } else {
                    size = temperatureConfig;
                }
            } else {
                singleFieldBuilder.mergeFrom(temperatureConfig);
            }
            if (size != null) {
                bits |= 0x40;
                onChanged();
            }
            return this;
        }

        /**
         * Same merge rule as mergeSize, with builder bit 0x80 for limits.
         */
        public Builder mergeLimits(Profile profile) {
            SingleFieldBuilder singleFieldBuilder = limitsBuilder;
            if (singleFieldBuilder == null) {
                if ((bits & 0x80) != 0) {
                    Profile profile2 = limits;
                    if (profile2 != null && profile2 != Profile.getDefaultInstance()) {
                        getLimitsBuilder().mergeProfile(profile);
                    } else {
                        limits = profile;
                    }
                } else {
                    limits = profile;
                }
            } else {
                singleFieldBuilder.mergeFrom(profile);
            }
            if (limits != null) {
                bits |= 0x80;
                onChanged();
            }
            return this;
        }

        public Builder setPath(String path) {
            Objects.requireNonNull(path);
            this.path = path;
            bits |= 4;
            onChanged();
            return this;
        }

        public Builder setLabel(String label) {
            Objects.requireNonNull(label);
            this.label = label;
            bits |= 256;
            onChanged();
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            bits |= 16;
            onChanged();
            return this;
        }

        public Builder setSize(TemperatureConfig temperatureConfig) {
            SingleFieldBuilder singleFieldBuilder = sizeBuilder;
            if (singleFieldBuilder == null) {
                Objects.requireNonNull(temperatureConfig);
                size = temperatureConfig;
            } else {
                singleFieldBuilder.setMessage(temperatureConfig);
            }
            bits |= 0x40;
            onChanged();
            return this;
        }

        public Builder setRetries(int n) {
            retries = n;
            bits |= 8;
            onChanged();
            return this;
        }

        /**
         * Stores the enum's number. Passing UNRECOGNIZED fails, because its getNumber throws.
         */
        public Builder setMode(TemperatureUnit temperatureUnit) {
            Objects.requireNonNull(temperatureUnit);
            // The presence bit is set before getNumber runs, so a throwing getNumber leaves mode
            // marked present with its old value.
            bits |= 0x20;
            mode = temperatureUnit.getNumber();
            onChanged();
            return this;
        }

        public Builder setName(String name) {
            Objects.requireNonNull(name);
            this.name = name;
            bits |= 1;
            onChanged();
            return this;
        }
    }
}
