/*
 * Holds an account's stored settings as a protobuf message with nine fields, plus a mutable
 * Builder that creates, parses and merges it. Parsing goes through PARSER, which feeds the input
 * into a fresh Builder's mergeFrom and then calls buildPartial. buildPartial copies the builder's
 * fields into a new Settings through the package-private static setters. The message and the
 * builder each keep an int of presence bits, but with different layouts, and the message keeps no
 * bit for onboardingState or the tutorial flag. String fields are stored as Object, so they can
 * hold either a String or a ByteString; a ByteString is decoded to a String on first read and
 * cached.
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Instances come from the private no-arg constructor, which makes the default instance, or from
 * Builder.buildPartial. In this file the static setters are called only from Builder.copyFields,
 * which fills a fresh instance before it is returned.
 */
public final class Settings
        extends GeneratedMessage
        implements MessageOrBuilder {
    /**
     * Shared empty instance. toBuilder and combine compare against it by identity so they can skip
     * copying fields.
     */
    private static final Settings defaultInstance;

    static {
        // Runs at class load and throws if the protobuf runtime rejects this generated code, so
        // the class then fails to initialize.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", Settings.class.getName());
        // Created before any parse can run, because every parse calls newBuilder, and newBuilder
        // reads defaultInstance.
        defaultInstance = new Settings();
        Parser parser = new AbstractParser() {

            @Override
            public Settings parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite registryLite)
                    throws InvalidProtocolBufferException {
                Builder builder = newBuilder();
                try {
                    // Any failure below attaches what was read so far, through buildPartial, to
                    // the thrown exception, so a caller can inspect the partial message.
                    builder.mergeFrom(codedInputStream, registryLite);
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e) {
                    // A missing-field error is converted into the parse exception type, so callers
                    // only need to handle one checked exception.
                    throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e) {
                    // Any other I/O error is wrapped in the same way, with the partial message
                    // attached.
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(builder.buildPartial());
                }
                // buildPartial is used instead of build, so the isInitialized check that build
                // performs is skipped.
                return builder.buildPartial();
            }
        };
        PARSER = parser;
    }

    private static final Parser PARSER;
    private Profile userFeedback;
    /**
     * Message presence bits. They are written only by copyFields, which ORs into the existing
     * value; that value is 0 for a new instance.
     */
    private int bits;
    private TemperatureConfig mixpanel;
    /**
     * Holds a String or a ByteString. volatile makes the String that getUserEmail writes back
     * visible to other threads.
     */
    private volatile Object userEmail;
    private volatile Object userTroubleshootingReportDraft;
    private volatile Object cacheFamilyId;
    private int onboardingState;
    private boolean isGoogleAssistantTutorialCompleted;
    private int temperatureUnit;
    private volatile Object fcmTokenUploadedAt;
    /**
     * Memo for isInitialized: -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte initialized;

    /**
     * Sets only the defaults. buildPartial fills in the real values afterward through copyFields.
     */
    private Settings(Builder builder) {
        super(builder);
        userEmail = "";
        userTroubleshootingReportDraft = "";
        cacheFamilyId = "";
        onboardingState = 0;
        isGoogleAssistantTutorialCompleted = false;
        temperatureUnit = 0;
        initialized = -1;
        fcmTokenUploadedAt = "";
    }


    /**
     * Used in this file only to create defaultInstance.
     */
    private Settings() {
        userEmail = "";
        userTroubleshootingReportDraft = "";
        cacheFamilyId = "";
        onboardingState = 0;
        isGoogleAssistantTutorialCompleted = false;
        temperatureUnit = 0;
        initialized = -1;
        fcmTokenUploadedAt = "";
    }


    public static Builder newBuilder() {
        // On defaultInstance, toBuilder takes its identity branch and returns an empty Builder
        // without copying anything.
        return defaultInstance.toBuilder();
    }

    public static Settings parseFrom(InputStream inputStream) {
        try {
            // Any throwable escapes unwrapped through sneakyThrow. That includes IOException, even
            // though parseFrom declares no checked exception, so a caller cannot write catch
            // (IOException) directly around this call.
            return (Settings) parseWithIOException(Settings.PARSER, inputStream);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * These static accessors let Builder read and write the private fields directly. They skip
     * String caching and presence bits, so the caller must update bits itself through setBits.
     */
    static int getBits(Settings settings) {
        return settings.bits;
    }

    static Object getCacheFamilyIdValue(Settings settings) {
        return settings.cacheFamilyId;
    }

    static Object getFcmTokenUploadedAtValue(Settings settings) {
        return settings.fcmTokenUploadedAt;
    }

    static Object getUserEmailValue(Settings settings) {
        return settings.userEmail;
    }

    static Object getUserTroubleshootingReportDraftValue(Settings settings) {
        return settings.userTroubleshootingReportDraft;
    }

    static void setIsGoogleAssistantTutorialCompletedValue(Settings settings, boolean flag) {
        settings.isGoogleAssistantTutorialCompleted = flag;
    }

    static void setUserEmailValue(Settings settings, Object obj) {
        settings.userEmail = obj;
    }

    static void setCacheFamilyIdValue(Settings settings, Object obj) {
        settings.cacheFamilyId = obj;
    }

    static void setFcmTokenUploadedAtValue(Settings settings, Object obj) {
        settings.fcmTokenUploadedAt = obj;
    }

    static void setOnboardingStateValue(Settings settings, int i) {
        settings.onboardingState = i;
    }

    static void setUserTroubleshootingReportDraftValue(Settings settings, Object obj) {
        settings.userTroubleshootingReportDraft = obj;
    }

    static void setMixpanelValue(Settings settings, TemperatureConfig temperatureConfig) {
        settings.mixpanel = temperatureConfig;
    }

    static void setBits(Settings settings, int i) {
        settings.bits = i;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AccountDataStoreProto.accountDataStoreDescriptor;
    }

    static void setUserFeedbackValue(Settings settings, Profile profile) {
        settings.userFeedback = profile;
    }

    static void setTemperatureUnitValue(Settings settings, int i) {
        settings.temperatureUnit = i;
    }

    public static Settings getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Decodes a ByteString once and writes the resulting String back into the field, so later
     * calls return the cached String without decoding again.
     */
    public String getUserTroubleshootingReportDraft() {
        Object obj = userTroubleshootingReportDraft;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String s = byteString.toStringUtf8();
        userTroubleshootingReportDraft = s;
        return s;
    }

    public boolean hasCacheFamilyId() {
        return (bits & 4) != 0;
    }

    /**
     * Message bit 64. The builder tracks the same field with bit 256.
     */
    public boolean hasFcmTokenUploadedAt() {
        return (bits & 64) != 0;
    }

    public boolean hasMixpanel() {
        // Message bit 16. The builder uses bit 0x40 for this field.
        return (bits & 16) != 0;
    }

    public boolean hasTemperatureUnit() {
        // Message bit 8. The builder uses bit 0x20 for this field.
        return (bits & 8) != 0;
    }

    public boolean hasUserEmail() {
        return (bits & 1) != 0;
    }

    public boolean hasUserFeedback() {
        // Message bit 32. The builder uses bit 0x80 for this field.
        return (bits & 32) != 0;
    }

    public boolean hasUserTroubleshootingReportDraft() {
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
        // For any instance other than the default, combine copies each present field, so the new
        // builder starts out equal to this message.
        return this == defaultInstance ? new Builder() : (new Builder()).combine(this);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Settings)) {
            // A non-Settings argument is handed to the superclass equality.
            return super.equals(obj);
        } else {
            Settings settings = (Settings) obj;
            if (hasUserEmail() != settings.hasUserEmail()) {
                return false;
            } else if (hasUserEmail() && !getUserEmail().equals(settings.getUserEmail())) {
                return false;
            } else if (hasUserTroubleshootingReportDraft() != settings.hasUserTroubleshootingReportDraft()) {
                return false;
            } else if (hasUserTroubleshootingReportDraft() && !getUserTroubleshootingReportDraft().equals(settings.getUserTroubleshootingReportDraft())) {
                return false;
            } else if (hasCacheFamilyId() != settings.hasCacheFamilyId()) {
                return false;
            } else if (hasCacheFamilyId() && !getCacheFamilyId().equals(settings.getCacheFamilyId())) {
                return false;
            } else if (getOnboardingState() != settings.getOnboardingState()) {
                return false;
            } else if (getIsGoogleAssistantTutorialCompleted() != settings.getIsGoogleAssistantTutorialCompleted()) {
                return false;
            } else if (hasTemperatureUnit() != settings.hasTemperatureUnit()) {
                return false;
            } else if (hasTemperatureUnit() && temperatureUnit != settings.temperatureUnit) {
                return false;
            } else if (hasMixpanel() != settings.hasMixpanel()) {
                return false;
            } else if (hasMixpanel() && !getMixpanel().equals(settings.getMixpanel())) {
                return false;
            } else if (hasUserFeedback() != settings.hasUserFeedback()) {
                return false;
            } else if (hasUserFeedback() && !getUserFeedback().equals(settings.getUserFeedback())) {
                return false;
            } else if (hasFcmTokenUploadedAt() != settings.hasFcmTokenUploadedAt()) {
                return false;
            } else if (hasFcmTokenUploadedAt() && !getFcmTokenUploadedAt().equals(settings.getFcmTokenUploadedAt())) {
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
        // memoizedSize is -1 until the first computation, after which the cached total is
        // returned.
        final int memoizedSize = super.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        } else {
            int total = 0;
            // Example: with only userEmail "a@b" present, the size is 1 tag byte plus 1 length
            // byte plus 3 bytes of text, which is 5, plus the size of any unknown fields.
            if ((bits & 1) != 0) {
                // computeStringSize takes the raw Object, so it sizes either a String or a
                // ByteString without caching a decoded String.
                total += computeStringSize(1, userEmail);
            }
            if ((bits & 2) != 0) {
                total += computeStringSize(2, userTroubleshootingReportDraft);
            }
            if ((bits & 4) != 0) {
                total += computeStringSize(3, cacheFamilyId);
            }
            // onboardingState and isGoogleAssistantTutorialCompleted have no presence bit. Zero and
            // false are never written, so after a round trip unset and 0/false look the same.
            if (onboardingState != 0) {
                // Example: onboardingState 2 costs 1 tag byte plus 1 varint byte, which is 2. A
                // negative value is sign-extended to a 10-byte varint, so it costs 11.
                total += CodedOutputStream.computeInt32Size(4, onboardingState);
            }
            if (isGoogleAssistantTutorialCompleted) {
                total += CodedOutputStream.computeBoolSize(5, true);
            }
            if ((bits & 8) != 0) {
                // The raw number is sized, so a number with no matching enum constant still
                // counts.
                total += CodedOutputStream.computeEnumSize(6, temperatureUnit);
            }
            if ((bits & 16) != 0) {
                total += CodedOutputStream.computeMessageSize(7, getMixpanel());
            }
            if ((bits & 32) != 0) {
                total += CodedOutputStream.computeMessageSize(8, getUserFeedback());
            }
            if ((bits & 64) != 0) {
                total += computeStringSize(9, fcmTokenUploadedAt);
            }
            // The total is stored in memoizedSize before it is returned. Since the message is not
            // changed after build, the cached total stays valid.
            final int serializedSize = super.memoizedSize = total + getUnknownFields().getSerializedSize();
            return serializedSize;
        }
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means not yet computed, so a hash that really comes out as 0 is
        // recomputed on every call.
        final int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        } else {
            final int n = 779 + getDescriptor().hashCode();
            int n2 = n;
            // Each present field adds (h * 37 + fieldNumber) * 53 + valueHash. This mixes in the
            // field number, so equal values in different fields change the hash differently.
            if (hasUserEmail()) {
                n2 = (n * 37 + 1) * 53 + getUserEmail().hashCode();
            }
            int n3 = n2;
            if (hasUserTroubleshootingReportDraft()) {
                n3 = (n2 * 37 + 2) * 53 + getUserTroubleshootingReportDraft().hashCode();
            }
            n2 = n3;
            if (hasCacheFamilyId()) {
                n2 = (n3 * 37 + 3) * 53 + getCacheFamilyId().hashCode();
            }
            // onboardingState and isGoogleAssistantTutorialCompleted are always mixed in because
            // they have no presence bits.
            final int n4 = (((n2 * 37 + 4) * 53 + getOnboardingState()) * 37 + 5) * 53 + Internal.hashBoolean(getIsGoogleAssistantTutorialCompleted());
            int n5 = n4;
            if (hasTemperatureUnit()) {
                // The raw stored number is mixed in, not the enum, so unrecognized numbers still
                // hash distinctly.
                n5 = (n4 * 37 + 6) * 53 + temperatureUnit;
            }
            n2 = n5;
            if (hasMixpanel()) {
                n2 = (n5 * 37 + 7) * 53 + getMixpanel().hashCode();
            }
            n3 = n2;
            if (hasUserFeedback()) {
                n3 = (n2 * 37 + 8) * 53 + getUserFeedback().hashCode();
            }
            n2 = n3;
            if (hasFcmTokenUploadedAt()) {
                n2 = (n3 * 37 + 9) * 53 + getFcmTokenUploadedAt().hashCode();
            }

            // The hash of the unknown fields is mixed in last, because equals also compares them.
            final int memoizedHashCode2 = n2 * 29 + getUnknownFields().hashCode();
            super.memoizedHashCode = memoizedHashCode2;
            return memoizedHashCode2;
        }
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflective accessors for both Settings and Builder.
        // ensureFieldAccessorsInitialized does this on first use and returns the same table
        // afterward.
        return AccountDataStoreProto.accountDataStoreFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, Builder.class);
    }

    @Override
    public final boolean isInitialized() {

        // With the memo at 1 the result is true and at 0 it is false. At -1 the memo is set to 1
        // and true is returned.
        byte byte0 = initialized;
        if (byte0 == 1) {
            return true;
        } else {
            if (byte0 == 0) {
                return false;
            }
            initialized = 1;
            return true;
        }

    }

    public String getCacheFamilyId() {
        Object obj = cacheFamilyId;
        if (obj instanceof String) {
            return (String) obj;
        }
        // Any non-String value is assumed to be a ByteString. toStringUtf8 replaces malformed
        // UTF-8 sequences instead of rejecting them.
        ByteString byteString = (ByteString) obj;
        String s = byteString.toStringUtf8();
        cacheFamilyId = s;
        return s;
    }

    @Override
    public Settings getDefaultInstanceForType() {
        return defaultInstance;
    }

    public String getFcmTokenUploadedAt() {
        Object obj = fcmTokenUploadedAt;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        // The decoded String replaces the ByteString, so later reads, equals and hashCode all use
        // the String.
        String s = byteString.toStringUtf8();
        fcmTokenUploadedAt = s;
        return s;
    }

    public boolean getIsGoogleAssistantTutorialCompleted() {
        return isGoogleAssistantTutorialCompleted;
    }

    /**
     * An absent message field returns the default instance, never null; use hasMixpanel to tell
     * absent from default.
     */
    public TemperatureConfig getMixpanel() {
        TemperatureConfig temperatureConfig = mixpanel;
        if (temperatureConfig == null) {
            temperatureConfig = TemperatureConfig.getDefaultInstance();
        }

        return temperatureConfig;
    }

    /**
     * Returned as a raw int, with no enum mapping or range check.
     */
    public int getOnboardingState() {
        return onboardingState;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream)
            throws IOException {
        if ((bits & 1) != 0) {
            writeString(codedOutputStream, 1, userEmail);
        }
        if ((bits & 2) != 0) {
            writeString(codedOutputStream, 2, userTroubleshootingReportDraft);
        }
        if ((bits & 4) != 0) {
            writeString(codedOutputStream, 3, cacheFamilyId);
        }
        if (onboardingState != 0) {
            codedOutputStream.writeInt32(4, onboardingState);
        }
        if (isGoogleAssistantTutorialCompleted) {
            codedOutputStream.writeBool(5, true);
        }
        if ((bits & 8) != 0) {
            // Writes the raw number, so an unrecognized value read in earlier is written back
            // unchanged.
            codedOutputStream.writeEnum(6, temperatureUnit);
        }
        if ((bits & 16) != 0) {
            codedOutputStream.writeMessage(7, getMixpanel());
        }
        if ((bits & 32) != 0) {
            codedOutputStream.writeMessage(8, getUserFeedback());
        }
        if ((bits & 64) != 0) {
            writeString(codedOutputStream, 9, fcmTokenUploadedAt);
        }
        // Unknown fields kept from parsing are written back after the known ones.
        getUnknownFields().writeTo(codedOutputStream);
    }

    public TemperatureUnit getTemperatureUnit() {
        // forNumber returns null for a number with no enum constant. In that case UNRECOGNIZED is
        // reported, while the raw number stays in the field.
        TemperatureUnit temperatureUnit = TemperatureUnit.forNumber(this.temperatureUnit);
        if (temperatureUnit == null) {
            temperatureUnit = TemperatureUnit.UNRECOGNIZED;
        }
        return temperatureUnit;
    }

    public String getUserEmail() {
        Object obj = userEmail;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String s = byteString.toStringUtf8();
        userEmail = s;
        return s;
    }

    /**
     * Like getMixpanel, this returns the default Profile instead of null when nothing is stored.
     * Use hasUserFeedback to tell absent from default.
     */
    public Profile getUserFeedback() {
        Profile profile = userFeedback;
        if (profile == null) {
            profile = Profile.getDefaultInstance();
        }

        return profile;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable obj) throws T {
        // The cast to T is unchecked and erased, so it never fails. The RuntimeException return
        // type exists only so that callers can write throw sneakyThrow(...).
        throw (T) obj;
    }


    /**
     * Mutable state for one Settings. Each setter sets its builder bit and calls onChanged.
     * mixpanel and userFeedback are held either directly in a field or, once a nested builder has
     * been requested, in a SingleFieldBuilder.
     */
    public static final class Builder
            extends GeneratedMessage.Builder<Builder>
            implements MessageOrBuilder {
        private SingleFieldBuilder mixpanelBuilder;
        private Profile userFeedback;
        private SingleFieldBuilder userFeedbackBuilder;
        /**
         * Builder presence bits. There are nine, one per field in field-number order, from 1 up to
         * 256.
         */
        private int bits;
        private int onboardingState;
        private boolean isGoogleAssistantTutorialCompleted;
        private TemperatureConfig mixpanel;
        private Object userEmail;
        private Object userTroubleshootingReportDraft;
        private Object cacheFamilyId;
        private int temperatureUnit;
        private Object fcmTokenUploadedAt;

        private Builder() {
            userEmail = "";
            userTroubleshootingReportDraft = "";
            cacheFamilyId = "";
            onboardingState = 0;
            isGoogleAssistantTutorialCompleted = false;
            temperatureUnit = 0;
            fcmTokenUploadedAt = "";
            // Nested builders are created here only when the library flag alwaysUseFieldBuilders
            // is on. Otherwise they are created lazily.
            maybeForceBuilderInitialization();
        }


        private Builder(BuilderParent builderParent) {
            // Used by newBuilderForType(BuilderParent), so this builder reports its changes to the
            // enclosing builder.
            super(builderParent);
            userEmail = "";
            userTroubleshootingReportDraft = "";
            cacheFamilyId = "";
            onboardingState = 0;
            isGoogleAssistantTutorialCompleted = false;
            temperatureUnit = 0;
            fcmTokenUploadedAt = "";
            maybeForceBuilderInitialization();
        }


        /**
         * The builder and the message use different bit layouts. Builder bits 1, 2, 4, 8, 16, 32,
         * 64, 128 and 256 mark userEmail, userTroubleshootingReportDraft, cacheFamilyId,
         * onboardingState, isGoogleAssistantTutorialCompleted, temperatureUnit, mixpanel,
         * userFeedback and fcmTokenUploadedAt. The message keeps presence only for userEmail (1),
         * userTroubleshootingReportDraft (2), cacheFamilyId (4), temperatureUnit (8), mixpanel
         * (16), userFeedback (32) and fcmTokenUploadedAt (64). For example, builder bits 0x160
         * (temperatureUnit, mixpanel, fcmTokenUploadedAt) become message bits 8 | 16 | 64 = 88.
         */
        private void copyFields(Settings settings) {
            // i holds the builder bits to read and j collects the message bits to set.
            int i = bits;
            int j = 0;
            if ((i & 1) != 0) {
                Settings.setUserEmailValue(settings, userEmail);
                j = 1;
            }
            if ((i & 2) != 0) {
                Settings.setUserTroubleshootingReportDraftValue(settings, userTroubleshootingReportDraft);
                j |= 2;
            }
            if ((i & 4) != 0) {
                Settings.setCacheFamilyIdValue(settings, cacheFamilyId);
                j |= 4;
            }
            // onboardingState and isGoogleAssistantTutorialCompleted are copied but get no message
            // bit, so the message treats them as set only when they are nonzero or true.
            if ((i & 8) != 0) {
                Settings.setOnboardingStateValue(settings, onboardingState);
            }
            if ((i & 16) != 0) {
                Settings.setIsGoogleAssistantTutorialCompletedValue(settings, isGoogleAssistantTutorialCompleted);
            }
            if ((i & 32) != 0) {
                Settings.setTemperatureUnitValue(settings, temperatureUnit);
                j |= 8;
            }
            if ((i & 64) != 0) {
                SingleFieldBuilder singleFieldBuilder = mixpanelBuilder;
                // With a nested builder, build() turns its current contents into a message.
                // Otherwise the directly stored value is copied.
                Settings.setMixpanelValue(settings, singleFieldBuilder == null ? mixpanel : (TemperatureConfig) singleFieldBuilder.build());
                j |= 0x10;
            }
            if ((i & 128) != 0) {
                SingleFieldBuilder singleFieldBuilder = userFeedbackBuilder;
                Settings.setUserFeedbackValue(settings, singleFieldBuilder == null ? userFeedback : (Profile) singleFieldBuilder.build());
                j |= 0x20;
            }
            if ((i & 256) != 0) {
                Settings.setFcmTokenUploadedAtValue(settings, fcmTokenUploadedAt);
                j |= 0x40;
            }
            // The new bits are ORed in rather than assigned, so bits already present on the
            // message are kept. For a fresh instance they start at 0.
            int k = Settings.getBits(settings);
            Settings.setBits(settings, k | j);
        }

        private SingleFieldBuilder getMixpanelFieldBuilder() {
            if (mixpanelBuilder == null) {
                // Once the nested builder exists it owns the value and mixpanel is nulled. All
                // later reads and writes go through mixpanelBuilder.
                mixpanelBuilder = new SingleFieldBuilder(getMixpanel(), getParentForChildren(), isClean());
                mixpanel = null;
            }

            return mixpanelBuilder;
        }

        private void maybeForceBuilderInitialization() {
            // Both nested builders are forced into existence together, so from then on every read
            // and write of both fields goes through the SingleFieldBuilder path.
            if (GeneratedMessage.alwaysUseFieldBuilders) {
                getMixpanelFieldBuilder();
                getUserFeedbackFieldBuilder();
            }
        }

        private SingleFieldBuilder getUserFeedbackFieldBuilder() {
            if (userFeedbackBuilder == null) {
                // Same handoff as getMixpanelFieldBuilder: the nested builder takes over the value
                // and userFeedback is set to null.
                userFeedbackBuilder = new SingleFieldBuilder(getUserFeedback(), getParentForChildren(), isClean());
                userFeedback = null;
            }

            return userFeedbackBuilder;
        }

        /**
         * Without a nested builder the value is stored directly and null is rejected. Otherwise it
         * is handed to userFeedbackBuilder.
         */
        public Builder setUserFeedback(Profile profile) {
            final SingleFieldBuilder userFeedbackBuilder = this.userFeedbackBuilder;
            if (userFeedbackBuilder == null) {
                Objects.requireNonNull(profile);
                userFeedback = profile;
            } else {
                userFeedbackBuilder.setMessage(profile);
            }

            // Builder bit 0x80 becomes message bit 32 in copyFields.
            bits |= 0x80;
            onChanged();
            return this;
        }

        public Builder setUserTroubleshootingReportDraft(String userTroubleshootingReportDraft) {
            // A null argument throws before any state changes, so a failed call leaves the builder
            // as it was.
            Objects.requireNonNull(userTroubleshootingReportDraft);
            this.userTroubleshootingReportDraft = userTroubleshootingReportDraft;
            bits |= 2;
            onChanged();
            return this;
        }


        @Override
        public Settings build() {
            // build only adds the isInitialized check on top of buildPartial. If that check fails,
            // UninitializedMessageException is thrown with the partial message attached.
            final Settings buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw AbstractMessage.Builder.newUninitializedMessageException(buildPartial);
        }

        @Override
        public Settings buildPartial() {
            final Settings settings = new Settings(this);
            // When no bit is set, copyFields is skipped and every field keeps its default, so an
            // empty builder yields a message with no fields present.
            if (bits != 0) {
                copyFields(settings);
            }

            onBuilt();
            return settings;
        }

        @Override
        public Builder clear() {
            // Resets everything to the state of a new Builder, including the presence bits, so
            // none of the old fields are carried into the next build.
            super.clear();
            bits = 0;
            userEmail = "";
            userTroubleshootingReportDraft = "";
            cacheFamilyId = "";
            onboardingState = 0;
            isGoogleAssistantTutorialCompleted = false;
            temperatureUnit = 0;
            mixpanel = null;
            SingleFieldBuilder singleFieldBuilder = mixpanelBuilder;
            if (singleFieldBuilder != null) {
                // dispose detaches the nested builder from this one. Setting the reference to null
                // makes the next access create a fresh nested builder.
                singleFieldBuilder.dispose();
                mixpanelBuilder = null;
            }

            userFeedback = null;
            singleFieldBuilder = userFeedbackBuilder;
            if (singleFieldBuilder != null) {
                singleFieldBuilder.dispose();
                userFeedbackBuilder = null;
            }
            fcmTokenUploadedAt = "";
            return this;
        }

        /**
         * Restores the default empty string and drops the presence bit, so the cacheFamilyId is no
         * longer serialized.
         */
        public Builder clearCacheFamilyId() {
            cacheFamilyId = getDefaultInstance().getCacheFamilyId();
            bits &= ~4;
            onChanged();
            return this;
        }

        public Builder clearFcmTokenUploadedAt() {
            // Builder bit 256 is fcmTokenUploadedAt, which copyFields maps to message bit 64.
            fcmTokenUploadedAt = getDefaultInstance().getFcmTokenUploadedAt();
            bits &= ~256;
            onChanged();
            return this;
        }

        public Builder clearUserTroubleshootingReportDraft() {
            userTroubleshootingReportDraft = getDefaultInstance().getUserTroubleshootingReportDraft();
            // Bit 2 means userTroubleshootingReportDraft in both the builder and the message, so
            // no mapping is needed.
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

        public TemperatureConfig getMixpanel() {
            SingleFieldBuilder singleFieldBuilder = mixpanelBuilder;
            if (singleFieldBuilder == null) {
                TemperatureConfig temperatureConfig = mixpanel;
                if (temperatureConfig == null) {
                    temperatureConfig = TemperatureConfig.getDefaultInstance();
                }
                return temperatureConfig;
            }
            // When a nested builder exists it holds the only copy, and getMessage returns its
            // current contents as a message.
            return (TemperatureConfig) singleFieldBuilder.getMessage();
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountDataStoreProto.accountDataStoreFieldAccessorTable.ensureFieldAccessorsInitialized(Settings.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // The builder never reports missing fields. Only the built message's own check is used
            // in build.
            return true;
        }

        /**
         * Marks mixpanel present even if nothing is ever set on the returned builder.
         */
        public TemperatureConfig.TemperatureConfigBuilder getMixpanelBuilder() {
            bits |= 0x40;
            onChanged();
            // Requesting the nested builder also moves any stored mixpanel into it, through
            // getMixpanelFieldBuilder.
            return (TemperatureConfig.TemperatureConfigBuilder) getMixpanelFieldBuilder().getBuilder();
        }


        public Profile getUserFeedback() {
            SingleFieldBuilder singleFieldBuilder = userFeedbackBuilder;
            if (singleFieldBuilder == null) {
                Profile profile = userFeedback;
                if (profile == null) {
                    profile = Profile.getDefaultInstance();
                }
                return profile;
            } else {
                return (Profile) singleFieldBuilder.getMessage();
            }
        }

        /**
         * Marks userFeedback present even if the returned builder is never touched.
         */
        public Profile.ProfileBuilder getUserFeedbackBuilder() {
            bits |= 0x80;
            onChanged();
            return (Profile.ProfileBuilder) getUserFeedbackFieldBuilder().getBuilder();
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite registryLite) throws IOException {
            // A null registry is rejected before anything is read.
            Objects.requireNonNull(registryLite);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = codedInputStream.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // readStringRequireUtf8 throws on invalid UTF-8, so bad bytes fail the
                            // whole parse instead of being stored.
                            userEmail = codedInputStream.readStringRequireUtf8();
                            bits |= 1;
                        } else if (tag == 18) {
                            userTroubleshootingReportDraft = codedInputStream.readStringRequireUtf8();
                            bits |= 2;
                        } else if (tag == 26) {
                            cacheFamilyId = codedInputStream.readStringRequireUtf8();
                            bits |= 4;
                        } else if (tag == 32) {
                            onboardingState = codedInputStream.readInt32();
                            bits |= 8;
                        } else if (tag == 40) {
                            isGoogleAssistantTutorialCompleted = codedInputStream.readBool();
                            bits |= 0x10;
                        } else if (tag == 48) {
                            temperatureUnit = codedInputStream.readEnum();
                            bits |= 0x20;
                        } else if (tag == 58) {
                            // Reading into the nested builder merges repeated occurrences of field
                            // 7 instead of letting the last one replace the others.
                            codedInputStream.readMessage(getMixpanelFieldBuilder().getBuilder(), registryLite);
                            bits |= 0x40;
                        } else if (tag == 66) {
                            codedInputStream.readMessage(getUserFeedbackFieldBuilder().getBuilder(), registryLite);
                            bits |= 0x80;
                        } else if (tag == 74) {
                            fcmTokenUploadedAt = codedInputStream.readStringRequireUtf8();
                            bits |= 0x100;
                        } else if (!super.parseUnknownField(codedInputStream, registryLite, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // If the parse error wraps an IOException, unwrapIOException rethrows that
                        // underlying exception instead.
                        throw invalidProtocolBufferException.unwrapIOException();
                    }
                } catch (Throwable throwable) {
                    // onChanged still runs on failure, so the fields read before the error are
                    // reported before the throwable is rethrown.
                    onChanged();
                    throw throwable;
                }

            }
            onChanged();
            return this;
        }


        @Override
        public Builder mergeFrom(Message message) {
            // A Settings is merged through combine. Any other message goes to the superclass's
            // reflective merge.
            if (message instanceof Settings) {
                return combine((Settings) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder combine(Settings settings) {
            // The default instance has nothing present, so merging it would change nothing.
            if (settings == Settings.getDefaultInstance()) {
                return this;
            }
            if (settings.hasUserEmail()) {
                // Copies the raw stored Object, so a ByteString is carried over without being
                // decoded.
                userEmail = Settings.getUserEmailValue(settings);
                bits |= 1;
                onChanged();
            }
            if (settings.hasUserTroubleshootingReportDraft()) {
                userTroubleshootingReportDraft = Settings.getUserTroubleshootingReportDraftValue(settings);
                bits |= 2;
                onChanged();
            }
            if (settings.hasCacheFamilyId()) {
                cacheFamilyId = Settings.getCacheFamilyIdValue(settings);
                bits |= 4;
                onChanged();
            }
            // onboardingState is merged only when nonzero and isGoogleAssistantTutorialCompleted
            // only when true, so a merge can never reset them to 0 or false.
            if (settings.getOnboardingState() != 0) {
                setOnboardingState(settings.getOnboardingState());
            }
            if (settings.getIsGoogleAssistantTutorialCompleted()) {
                setIsGoogleAssistantTutorialCompleted(settings.getIsGoogleAssistantTutorialCompleted());
            }
            if (settings.hasTemperatureUnit()) {
                // Goes through the enum getter, so a number with no enum constant arrives here as
                // UNRECOGNIZED rather than as the raw number.
                setTemperatureUnit(settings.getTemperatureUnit());
            }
            if (settings.hasMixpanel()) {
                // Message fields are merged into any existing value, while strings and scalars are
                // overwritten.
                mergeMixpanel(settings.getMixpanel());
            }
            if (settings.hasUserFeedback()) {
                mergeUserFeedback(settings.getUserFeedback());
            }
            if (settings.hasFcmTokenUploadedAt()) {
                fcmTokenUploadedAt = Settings.getFcmTokenUploadedAtValue(settings);
                bits |= 256;
                onChanged();
            }
            // Unknown fields from settings are added to this builder's own unknown fields.
            mergeUnknownFields(settings.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * If a non-default mixpanel is already set, the new value is merged field by field into it.
         * Otherwise it replaces the stored value outright.
         */
        public Builder mergeMixpanel(TemperatureConfig temperatureConfig) {
            SingleFieldBuilder singleFieldBuilder = mixpanelBuilder;
            if (singleFieldBuilder == null) {
                // Builder bit 0x40 is mixpanel, which is bit 16 in the message.
                if ((bits & 0x40) != 0) {
                    TemperatureConfig temperatureConfig2 = mixpanel;
                    if (temperatureConfig2 != null && temperatureConfig2 != TemperatureConfig.getDefaultInstance()) {
                        // getMixpanelBuilder moves the stored value into a nested builder, and
                        // mergeFrom then combines the new fields into it.
                        getMixpanelBuilder().mergeFrom(temperatureConfig);
                    } else {
                        // A stored default instance is replaced, because merging into an empty
                        // message would give the same fields.
                        mixpanel = temperatureConfig;
                    }
                } else {
                    mixpanel = temperatureConfig;
                }
            } else {
                singleFieldBuilder.mergeFrom(temperatureConfig);
            }
            if (mixpanel != null) {
                bits |= 0x40;
                onChanged();
            }
            return this;
        }

        /**
         * Same merge rule as mergeMixpanel, with builder bit 0x80 for userFeedback.
         */
        public Builder mergeUserFeedback(Profile profile) {
            SingleFieldBuilder singleFieldBuilder = userFeedbackBuilder;
            if (singleFieldBuilder == null) {
                if ((bits & 0x80) != 0) {
                    Profile profile2 = userFeedback;
                    if (profile2 != null && profile2 != Profile.getDefaultInstance()) {
                        // mergeProfile combines the argument's fields into the nested builder that
                        // now holds the existing value.
                        getUserFeedbackBuilder().mergeProfile(profile);
                    } else {
                        userFeedback = profile;
                    }
                } else {
                    userFeedback = profile;
                }
            } else {
                // With a nested builder present, the merge always goes through it, whatever the
                // presence bit says.
                singleFieldBuilder.mergeFrom(profile);
            }
            if (userFeedback != null) {
                bits |= 0x80;
                onChanged();
            }
            return this;
        }

        public Builder setCacheFamilyId(String cacheFamilyId) {
            Objects.requireNonNull(cacheFamilyId);
            this.cacheFamilyId = cacheFamilyId;
            bits |= 4;
            onChanged();
            return this;
        }

        public Builder setFcmTokenUploadedAt(String fcmTokenUploadedAt) {
            Objects.requireNonNull(fcmTokenUploadedAt);
            this.fcmTokenUploadedAt = fcmTokenUploadedAt;
            bits |= 256;
            onChanged();
            return this;
        }

        public Builder setIsGoogleAssistantTutorialCompleted(boolean isGoogleAssistantTutorialCompleted) {
            this.isGoogleAssistantTutorialCompleted = isGoogleAssistantTutorialCompleted;
            // Sets builder bit 16 even for false. copyFields then copies the value, but the
            // message still keeps no presence for it.
            bits |= 16;
            onChanged();
            return this;
        }

        public Builder setMixpanel(TemperatureConfig temperatureConfig) {
            SingleFieldBuilder singleFieldBuilder = mixpanelBuilder;
            if (singleFieldBuilder == null) {
                Objects.requireNonNull(temperatureConfig);
                mixpanel = temperatureConfig;
            } else {
                singleFieldBuilder.setMessage(temperatureConfig);
            }
            bits |= 0x40;
            onChanged();
            return this;
        }

        public Builder setOnboardingState(int n) {
            // Any int is accepted, negatives included. A negative value costs 11 bytes when
            // written.
            onboardingState = n;
            bits |= 8;
            onChanged();
            return this;
        }

        public Builder setTemperatureUnit(TemperatureUnit temperatureUnit) {
            Objects.requireNonNull(temperatureUnit);
            // The presence bit is set before getNumber runs, so a throwing getNumber leaves
            // temperatureUnit marked present with its old value.
            bits |= 0x20;
            this.temperatureUnit = temperatureUnit.getNumber();
            onChanged();
            return this;
        }

        public Builder setUserEmail(String userEmail) {
            // Null is rejected before the field or bit 1 changes.
            Objects.requireNonNull(userEmail);
            this.userEmail = userEmail;
            bits |= 1;
            onChanged();
            return this;
        }
    }
}
