/*
 * Holds a record of five string fields and three int fields as a protobuf message, with a mutable
 * builder that collects values and flags and then produces the immutable message. Parsing goes
 * through the static PARSER, which feeds a fresh builder's stream mergeFrom and returns
 * buildPartial. Building remaps the builder's eight flag bits onto the message's five presence
 * bits. writeTo and getSerializedSize apply the same presence and nonzero tests in the same field
 * order, and equals and hashCode likewise mirror each other, so each pair must change together.
 * The message and its builder reach each other's raw fields only through the package-level static
 * accessors.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Immutable message with eight fields: five strings with presence bits (lastRideTime,
 * lastFeedbackDialogOpenTime, lastFeedbackDialogDismissTime, lastRatingSubmitTime,
 * lastSceneChangedDate) and three ints (feedbackDialogDismissCounter, sceneChangedCount,
 * sceneChangedDistinctDaysCount) that have no presence and count as unset when zero. Its bit layout
 * differs from the builder's, so any new field must be mapped in copyFromProfile.
 */
public final class Profile extends GeneratedMessage implements MessageOrBuilder {
    /**
     * Message presence bits: 1 lastRideTime, 2 lastFeedbackDialogOpenTime, 4
     * lastFeedbackDialogDismissTime, 8 lastRatingSubmitTime, 16 lastSceneChangedDate. The builder
     * uses other positions for the same fields.
     */
    private int bits;
    /**
     * Each string field holds either a String or a ByteString. Its getter decodes a ByteString
     * once and stores the String back, and volatile makes that stored String visible to other
     * threads reading the same message.
     */
    private volatile Object lastRideTime;
    private volatile Object lastFeedbackDialogOpenTime;
    private int feedbackDialogDismissCounter;
    private volatile Object lastFeedbackDialogDismissTime;
    private volatile Object lastRatingSubmitTime;
    private volatile Object lastSceneChangedDate;
    private int sceneChangedCount;
    private int sceneChangedDistinctDaysCount;
    /**
     * -1 means not yet computed, 1 means initialized; nothing in the shown code stores 0.
     */
    private byte memoizedIsInitialized;
    /**
     * Built by the no-argument constructor with every field at its default and bits 0. toBuilder
     * and mergeProfile compare against it by identity to skip work.
     */
    private static final Profile DEFAULT_INSTANCE;
    private static final Parser PARSER;

    /**
     * Starts every field at its default. buildPartial then overwrites only the fields whose
     * builder bits are set, so an unset field keeps "" or 0 here.
     */
    private Profile(GeneratedMessage.Builder builder) {
        super(builder);
        this.lastRideTime = "";
        this.lastFeedbackDialogOpenTime = "";
        this.feedbackDialogDismissCounter = 0;
        this.lastFeedbackDialogDismissTime = "";
        this.lastRatingSubmitTime = "";
        this.lastSceneChangedDate = "";
        this.sceneChangedCount = 0;
        this.sceneChangedDistinctDaysCount = 0;
        this.memoizedIsInitialized = -1;
    }

    /**
     * Called only from the static initializer to make DEFAULT_INSTANCE, so bits stays 0 and every
     * has-method returns false.
     */
    private Profile() {
        this.lastRideTime = "";
        this.lastFeedbackDialogOpenTime = "";
        this.feedbackDialogDismissCounter = 0;
        this.lastFeedbackDialogDismissTime = "";
        this.lastRatingSubmitTime = "";
        this.lastSceneChangedDate = "";
        this.sceneChangedCount = 0;
        this.sceneChangedDistinctDaysCount = 0;
        this.memoizedIsInitialized = -1;
        this.lastRideTime = "";
        this.lastFeedbackDialogOpenTime = "";
        this.lastFeedbackDialogDismissTime = "";
        this.lastRatingSubmitTime = "";
        this.lastSceneChangedDate = "";
    }

    /**
     * The message has no required fields, so the first call stores 1 and every call returns true.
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

    /**
     * Reads message bit 1, which copyFromProfile sets from builder bit 1; the two layouts agree
     * only for the first two string fields.
     */
    public boolean hasLastRideTime() {
        return (this.bits & 1) != 0;
    }

    /**
     * Returns "" when unset. Example: if the field holds a ByteString of the bytes for "abc", the
     * first call decodes it to "abc", stores that String, and later calls take the instanceof
     * String branch without decoding.
     */
    public String getLastRideTime() {
        Object ref = this.lastRideTime;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.lastRideTime = s;
            return s;
        }
    }

    public boolean hasLastFeedbackDialogOpenTime() {
        return (this.bits & 2) != 0;
    }

    public String getLastFeedbackDialogOpenTime() {
        Object ref = this.lastFeedbackDialogOpenTime;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.lastFeedbackDialogOpenTime = s;
            return s;
        }
    }

    /**
     * No has-method exists for this field, so 0 means both unset and an explicit zero; callers
     * cannot tell the two apart.
     */
    public int getFeedbackDialogDismissCounter() {
        return this.feedbackDialogDismissCounter;
    }

    public boolean hasLastFeedbackDialogDismissTime() {
        return (this.bits & 4) != 0;
    }

    public String getLastFeedbackDialogDismissTime() {
        Object ref = this.lastFeedbackDialogDismissTime;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.lastFeedbackDialogDismissTime = s;
            return s;
        }
    }

    public boolean hasLastRatingSubmitTime() {
        return (this.bits & 8) != 0;
    }

    public String getLastRatingSubmitTime() {
        Object ref = this.lastRatingSubmitTime;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.lastRatingSubmitTime = s;
            return s;
        }
    }

    public boolean hasLastSceneChangedDate() {
        return (this.bits & 16) != 0;
    }

    public String getLastSceneChangedDate() {
        Object ref = this.lastSceneChangedDate;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString byteString = (ByteString)ref;
            String s = byteString.toStringUtf8();
            this.lastSceneChangedDate = s;
            return s;
        }
    }

    public int getSceneChangedCount() {
        return this.sceneChangedCount;
    }

    public int getSceneChangedDistinctDaysCount() {
        return this.sceneChangedDistinctDaysCount;
    }

    /**
     * Writes fields in number order 1 to 8. A string is written whenever its presence bit is set,
     * even if it is "", while an int is written only when nonzero, so an explicitly set zero
     * counter produces no bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if ((this.bits & 1) != 0) {
            GeneratedMessage.writeString(output, 1, this.lastRideTime);
        }

        if ((this.bits & 2) != 0) {
            GeneratedMessage.writeString(output, 2, this.lastFeedbackDialogOpenTime);
        }

        if (this.feedbackDialogDismissCounter != 0) {
            output.writeInt32(3, this.feedbackDialogDismissCounter);
        }

        if ((this.bits & 4) != 0) {
            GeneratedMessage.writeString(output, 4, this.lastFeedbackDialogDismissTime);
        }

        if ((this.bits & 8) != 0) {
            GeneratedMessage.writeString(output, 5, this.lastRatingSubmitTime);
        }

        if ((this.bits & 16) != 0) {
            GeneratedMessage.writeString(output, 6, this.lastSceneChangedDate);
        }

        if (this.sceneChangedCount != 0) {
            output.writeInt32(7, this.sceneChangedCount);
        }

        if (this.sceneChangedDistinctDaysCount != 0) {
            output.writeInt32(8, this.sceneChangedDistinctDaysCount);
        }

        // Unknown fields kept from parsing are re-emitted after the known fields, so a round trip
        // through this class keeps them.
        this.getUnknownFields().writeTo(output);
    }

    /**
     * memoizedSize holds -1 until the first call. Example: lastRideTime "ab" alone costs 4 bytes,
     * one for the tag, one for the length and two for the text. feedbackDialogDismissCounter 5
     * costs 2 bytes, but -1 costs 11, because int32 encodes negatives as 10-byte varints.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if ((this.bits & 1) != 0) {
                size += GeneratedMessage.computeStringSize(1, this.lastRideTime);
            }

            if ((this.bits & 2) != 0) {
                size += GeneratedMessage.computeStringSize(2, this.lastFeedbackDialogOpenTime);
            }

            if (this.feedbackDialogDismissCounter != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.feedbackDialogDismissCounter);
            }

            if ((this.bits & 4) != 0) {
                size += GeneratedMessage.computeStringSize(4, this.lastFeedbackDialogDismissTime);
            }

            if ((this.bits & 8) != 0) {
                size += GeneratedMessage.computeStringSize(5, this.lastRatingSubmitTime);
            }

            if ((this.bits & 16) != 0) {
                size += GeneratedMessage.computeStringSize(6, this.lastSceneChangedDate);
            }

            if (this.sceneChangedCount != 0) {
                size += CodedOutputStream.computeInt32Size(7, this.sceneChangedCount);
            }

            if (this.sceneChangedDistinctDaysCount != 0) {
                size += CodedOutputStream.computeInt32Size(8, this.sceneChangedDistinctDaysCount);
            }

            size += this.getUnknownFields().getSerializedSize();
            // Cached because the field values do not change after building. A getter that swaps a
            // ByteString for the decoded String leaves the size unchanged.
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Strings are compared only when both sides mark them present, so stored values behind clear
     * bits never matter. Ints are compared by value, matching the nonzero rule used for output.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof Profile)) {
            return super.equals(obj);
        } else {
            Profile other = (Profile)obj;
            if (this.hasLastRideTime() != other.hasLastRideTime()) {
                return false;
            } else if (this.hasLastRideTime() && !this.getLastRideTime().equals(other.getLastRideTime())) {
                return false;
            } else if (this.hasLastFeedbackDialogOpenTime() != other.hasLastFeedbackDialogOpenTime()) {
                return false;
            } else if (this.hasLastFeedbackDialogOpenTime() && !this.getLastFeedbackDialogOpenTime().equals(other.getLastFeedbackDialogOpenTime())) {
                return false;
            } else if (this.getFeedbackDialogDismissCounter() != other.getFeedbackDialogDismissCounter()) {
                return false;
            } else if (this.hasLastFeedbackDialogDismissTime() != other.hasLastFeedbackDialogDismissTime()) {
                return false;
            } else if (this.hasLastFeedbackDialogDismissTime() && !this.getLastFeedbackDialogDismissTime().equals(other.getLastFeedbackDialogDismissTime())) {
                return false;
            } else if (this.hasLastRatingSubmitTime() != other.hasLastRatingSubmitTime()) {
                return false;
            } else if (this.hasLastRatingSubmitTime() && !this.getLastRatingSubmitTime().equals(other.getLastRatingSubmitTime())) {
                return false;
            } else if (this.hasLastSceneChangedDate() != other.hasLastSceneChangedDate()) {
                return false;
            } else if (this.hasLastSceneChangedDate() && !this.getLastSceneChangedDate().equals(other.getLastSceneChangedDate())) {
                return false;
            } else if (this.getSceneChangedCount() != other.getSceneChangedCount()) {
                return false;
            } else if (this.getSceneChangedDistinctDaysCount() != other.getSceneChangedDistinctDaysCount()) {
                return false;
            } else {
                return this.getUnknownFields().equals(other.getUnknownFields());
            }
        }
    }

    /**
     * memoizedHashCode uses 0 for not yet computed, so a message whose hash really is 0 recomputes
     * it on every call. Each present string mixes in 37 times the running hash plus its field
     * number, then 53 times that plus the value's hash.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Seeding with the descriptor's hash makes messages of other types with the same field
            // values hash differently.
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasLastRideTime()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getLastRideTime().hashCode();
            }

            if (this.hasLastFeedbackDialogOpenTime()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getLastFeedbackDialogOpenTime().hashCode();
            }

            hash = 37 * hash + 3;
            // The ints are mixed in unconditionally, as equals compares them unconditionally, so a
            // zero counter still changes the hash.
            hash = 53 * hash + this.getFeedbackDialogDismissCounter();
            if (this.hasLastFeedbackDialogDismissTime()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getLastFeedbackDialogDismissTime().hashCode();
            }

            if (this.hasLastRatingSubmitTime()) {
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getLastRatingSubmitTime().hashCode();
            }

            if (this.hasLastSceneChangedDate()) {
                hash = 37 * hash + 6;
                hash = 53 * hash + this.getLastSceneChangedDate().hashCode();
            }

            hash = 37 * hash + 7;
            hash = 53 * hash + this.getSceneChangedCount();
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getSceneChangedDistinctDaysCount();
            hash = 29 * hash + this.getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Goes through the default instance so that toBuilder's identity shortcut returns an empty
     * builder without a merge.
     */
    public static ProfileBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * For any other message, mergeProfile copies the present strings and the nonzero ints, so zero
     * ints leave their builder bits clear. They still come out as 0, because the message defaults
     * them to 0.
     */
    public ProfileBuilder toBuilder() {
        return this == DEFAULT_INSTANCE ? new ProfileBuilder() : (new ProfileBuilder()).mergeProfile(this);
    }

    /**
     * Used when this message is nested in another builder; the parent is passed on so the
     * builder's onChanged calls can notify it.
     */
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

    /**
     * Binds reflective field access to both classes on first use; the builder's override of this
     * method binds the same pair.
     */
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

    static Object getLastFeedbackDialogDismissTimeRef(Profile profile) {
        return profile.lastFeedbackDialogDismissTime;
    }

    static Object getLastFeedbackDialogOpenTimeRef(Profile profile) {
        return profile.lastFeedbackDialogOpenTime;
    }

    static Object getLastRatingSubmitTimeRef(Profile profile) {
        return profile.lastRatingSubmitTime;
    }

    static Object getLastRideTimeRef(Profile profile) {
        return profile.lastRideTime;
    }

    static Object getLastSceneChangedDateRef(Profile profile) {
        return profile.lastSceneChangedDate;
    }

    /**
     * copyFromProfile ORs new bits into the current value rather than replacing it; a message
     * fresh from the builder constructor starts at 0, so the result is the remapped bits alone.
     */
    static void setBits(Profile profile, int bits) {
        profile.bits = bits;
    }

    /**
     * These setters are called only from copyFromProfile, on the message buildPartial is still
     * building and has not yet returned.
     */
    static void setFeedbackDialogDismissCounterValue(Profile profile, int feedbackDialogDismissCounter) {
        profile.feedbackDialogDismissCounter = feedbackDialogDismissCounter;
    }

    static void setLastFeedbackDialogDismissTimeRef(Profile profile, Object lastFeedbackDialogDismissTime) {
        profile.lastFeedbackDialogDismissTime = lastFeedbackDialogDismissTime;
    }

    static void setLastFeedbackDialogOpenTimeRef(Profile profile, Object lastFeedbackDialogOpenTime) {
        profile.lastFeedbackDialogOpenTime = lastFeedbackDialogOpenTime;
    }

    static void setLastRatingSubmitTimeRef(Profile profile, Object lastRatingSubmitTime) {
        profile.lastRatingSubmitTime = lastRatingSubmitTime;
    }

    static void setLastRideTimeRef(Profile profile, Object lastRideTime) {
        profile.lastRideTime = lastRideTime;
    }

    static void setLastSceneChangedDateRef(Profile profile, Object lastSceneChangedDate) {
        profile.lastSceneChangedDate = lastSceneChangedDate;
    }

    static void setSceneChangedCountValue(Profile profile, int sceneChangedCount) {
        profile.sceneChangedCount = sceneChangedCount;
    }

    static void setSceneChangedDistinctDaysCountValue(Profile profile, int sceneChangedDistinctDaysCount) {
        profile.sceneChangedDistinctDaysCount = sceneChangedDistinctDaysCount;
    }

    static {
        // Fails class initialization if the protobuf runtime on the classpath is incompatible with
        // the version this class declares.
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", Profile.class.getName());
        // Must come before anything that calls newBuilder, since newBuilder dereferences
        // DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new Profile();
        // Each failure path attaches whatever the builder had read as the unfinished message, so
        // callers can inspect partial data. All three exception kinds leave as
        // InvalidProtocolBufferException.
        PARSER = new AbstractParser() {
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

                // Skips the initialization check; with no required fields, build would return the
                // same message.
                return builder.buildPartial();
            }
        };
    }

    /**
     * Its fields are not volatile, and it holds string references that mergeProfile may share with
     * a message.
     */
    public static final class ProfileBuilder extends GeneratedMessage.Builder<ProfileBuilder> implements MessageOrBuilder {
        /**
         * Builder bits: 1 lastRideTime, 2 lastFeedbackDialogOpenTime, 4
         * feedbackDialogDismissCounter, 8 lastFeedbackDialogDismissTime, 16 lastRatingSubmitTime,
         * 32 lastSceneChangedDate, 64 sceneChangedCount, 128 sceneChangedDistinctDaysCount. This
         * differs from the message layout.
         */
        private int bits;
        /**
         * Each starts as ""; mergeProfile may put a ByteString here by copying the message's raw
         * reference.
         */
        private Object lastRideTime;
        private Object lastFeedbackDialogOpenTime;
        private int feedbackDialogDismissCounter;
        private Object lastFeedbackDialogDismissTime;
        private Object lastRatingSubmitTime;
        private Object lastSceneChangedDate;
        private int sceneChangedCount;
        private int sceneChangedDistinctDaysCount;

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return AccountDataStoreProto.userFeedbackFieldAccessorTable.ensureFieldAccessorsInitialized(Profile.class, ProfileBuilder.class);
        }

        /**
         * Private, so builders come only from newBuilder, toBuilder or the parent-taking factory.
         */
        private ProfileBuilder() {
            this.lastRideTime = "";
            this.lastFeedbackDialogOpenTime = "";
            this.lastFeedbackDialogDismissTime = "";
            this.lastRatingSubmitTime = "";
            this.lastSceneChangedDate = "";
        }

        private ProfileBuilder(AbstractMessage.BuilderParent parent) {
            super(parent);
            this.lastRideTime = "";
            this.lastFeedbackDialogOpenTime = "";
            this.lastFeedbackDialogDismissTime = "";
            this.lastRatingSubmitTime = "";
            this.lastSceneChangedDate = "";
        }

        /**
         * Resetting bits to 0 makes the next buildPartial skip copyFromProfile entirely and return
         * defaults; super.clear also drops the unknown fields.
         */
        public ProfileBuilder clear() {
            super.clear();
            this.bits = 0;
            this.lastRideTime = "";
            this.lastFeedbackDialogOpenTime = "";
            this.feedbackDialogDismissCounter = 0;
            this.lastFeedbackDialogDismissTime = "";
            this.lastRatingSubmitTime = "";
            this.lastSceneChangedDate = "";
            this.sceneChangedCount = 0;
            this.sceneChangedDistinctDaysCount = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AccountDataStoreProto.userFeedbackDescriptor;
        }

        public Profile getDefaultInstanceForType() {
            return Profile.getDefaultInstance();
        }

        /**
         * Profile.isInitialized always returns true, so no exception is thrown here and the result
         * is the same as buildPartial's.
         */
        public Profile build() {
            Profile result = this.buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public Profile buildPartial() {
            // Each call makes a new message and leaves the builder's own values in place, so the
            // builder can keep being changed and built again.
            Profile result = new Profile(this);
            if (this.bits != 0) {
                copyFromProfile(result);
            }

            // Tells the library the builder's state has been built, so a later change notifies any
            // parent builder again.
            this.onBuilt();
            return result;
        }

        /**
         * Remaps builder bits to message bits. For example, builder bits 1|8|64 (lastRideTime,
         * lastFeedbackDialogDismissTime, sceneChangedCount) produce message bits 1|4.
         * sceneChangedCount is copied as a value only, because the message has no presence bit for
         * it.
         */
        private void copyFromProfile(Profile result) {
            int bits = this.bits;
            int to_bitField0_ = 0;
            if ((bits & 1) != 0) {
                Profile.setLastRideTimeRef(result, this.lastRideTime);
                to_bitField0_ |= 1;
            }

            if ((bits & 2) != 0) {
                Profile.setLastFeedbackDialogOpenTimeRef(result, this.lastFeedbackDialogOpenTime);
                to_bitField0_ |= 2;
            }

            // Copies the counter by value only. Example: builder bits 4 alone leave message bits
            // 0, yet the message still returns the copied counter.
            if ((bits & 4) != 0) {
                Profile.setFeedbackDialogDismissCounterValue(result, this.feedbackDialogDismissCounter);
            }

            if ((bits & 8) != 0) {
                Profile.setLastFeedbackDialogDismissTimeRef(result, this.lastFeedbackDialogDismissTime);
                to_bitField0_ |= 4;
            }

            if ((bits & 16) != 0) {
                Profile.setLastRatingSubmitTimeRef(result, this.lastRatingSubmitTime);
                to_bitField0_ |= 8;
            }

            if ((bits & 32) != 0) {
                Profile.setLastSceneChangedDateRef(result, this.lastSceneChangedDate);
                to_bitField0_ |= 16;
            }

            if ((bits & 64) != 0) {
                Profile.setSceneChangedCountValue(result, this.sceneChangedCount);
            }

            // Like sceneChangedCount, copied by value without a message presence bit.
            if ((bits & 128) != 0) {
                Profile.setSceneChangedDistinctDaysCountValue(result, this.sceneChangedDistinctDaysCount);
            }

            Profile.setBits(result, Profile.getBits(result) | to_bitField0_);
        }

        /**
         * A Profile takes the direct field path; any other message goes through the library's
         * reflective merge, which requires a matching descriptor.
         */
        public ProfileBuilder mergeFrom(Message other) {
            if (other instanceof Profile) {
                return this.mergeProfile((Profile)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * String fields with presence overwrite this builder's values, even when the incoming value
         * is empty. The ints are merged only when nonzero, so merging a message whose
         * feedbackDialogDismissCounter is 0 never clears a feedbackDialogDismissCounter set here.
         * References are shared, so a field may arrive still holding a ByteString.
         */
        public ProfileBuilder mergeProfile(Profile other) {
            // The identity check skips all work for the default instance, including the onChanged
            // calls.
            if (other == Profile.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasLastRideTime()) {
                    this.lastRideTime = Profile.getLastRideTimeRef(other);
                    this.bits |= 1;
                    this.onChanged();
                }

                if (other.hasLastFeedbackDialogOpenTime()) {
                    this.lastFeedbackDialogOpenTime = Profile.getLastFeedbackDialogOpenTimeRef(other);
                    this.bits |= 2;
                    this.onChanged();
                }

                // Goes through the setter, which also sets builder bit 4 and calls onChanged.
                if (other.getFeedbackDialogDismissCounter() != 0) {
                    this.setFeedbackDialogDismissCounter(other.getFeedbackDialogDismissCounter());
                }

                if (other.hasLastFeedbackDialogDismissTime()) {
                    this.lastFeedbackDialogDismissTime = Profile.getLastFeedbackDialogDismissTimeRef(other);
                    this.bits |= 8;
                    this.onChanged();
                }

                if (other.hasLastRatingSubmitTime()) {
                    this.lastRatingSubmitTime = Profile.getLastRatingSubmitTimeRef(other);
                    this.bits |= 16;
                    this.onChanged();
                }

                if (other.hasLastSceneChangedDate()) {
                    this.lastSceneChangedDate = Profile.getLastSceneChangedDateRef(other);
                    this.bits |= 32;
                    this.onChanged();
                }

                if (other.getSceneChangedCount() != 0) {
                    this.setSceneChangedCount(other.getSceneChangedCount());
                }

                if (other.getSceneChangedDistinctDaysCount() != 0) {
                    this.setSceneChangedDistinctDaysCount(other.getSceneChangedDistinctDaysCount());
                }

                // onChanged runs here even when no field changed, since unknown fields may have
                // been merged.
                this.mergeUnknownFields(other.getUnknownFields());
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads until tag 0 or until parseUnknownField returns false, which ends the loop. For a
         * repeated field number the last value wins: two records with tag 10 holding "a" then "b"
         * leave lastRideTime as "b". Unrecognized tags are kept as unknown fields.
         * readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException.
         */
        public ProfileBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Throws NullPointerException for a null registry before any input is read.
            extensionRegistry.getClass();
            boolean done = false;

            try {
                while (!done) {
                    try {
                        // A tag is field number shifted left by 3, ORed with the wire type. For
                        // example, 10 = (1<<3)|2 is lastRideTime as length-delimited, and 24 =
                        // (3<<3)|0 is feedbackDialogDismissCounter as a varint. 0 marks end of
                        // input.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.lastRideTime = input.readStringRequireUtf8();
                            this.bits |= 1;
                        } else if (tag == 18) {
                            this.lastFeedbackDialogOpenTime = input.readStringRequireUtf8();
                            this.bits |= 2;
                        } else if (tag == 24) {
                            // A varint of 0 still sets bit 4, so the zero is copied at build time,
                            // though writeTo will not emit it.
                            this.feedbackDialogDismissCounter = input.readInt32();
                            this.bits |= 4;
                        } else if (tag == 34) {
                            this.lastFeedbackDialogDismissTime = input.readStringRequireUtf8();
                            this.bits |= 8;
                        } else if (tag == 42) {
                            this.lastRatingSubmitTime = input.readStringRequireUtf8();
                            this.bits |= 16;
                        } else if (tag == 50) {
                            this.lastSceneChangedDate = input.readStringRequireUtf8();
                            this.bits |= 32;
                        } else if (tag == 56) {
                            this.sceneChangedCount = input.readInt32();
                            this.bits |= 64;
                        } else if (tag == 64) {
                            this.sceneChangedDistinctDaysCount = input.readInt32();
                            this.bits |= 128;
                        } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // unwrapIOException rethrows a wrapped IOException as itself, so stream
                        // errors reach the caller as their original type.
                        throw e.unwrapIOException();
                    }
                }
            } finally {
                // Runs even when parsing throws partway, so fields already read stay in the
                // builder and a parent is told of the change; parsePartialFrom relies on that
                // partial state for setUnfinishedMessage.
                this.onChanged();
            }

            return this;
        }

        /**
         * Sets builder bit 4 even for 0. The bit only selects whether copyFromProfile copies the
         * value; it does not make a zero feedbackDialogDismissCounter serialize.
         */
        public ProfileBuilder setFeedbackDialogDismissCounter(int value) {
            this.feedbackDialogDismissCounter = value;
            this.bits |= 4;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setLastFeedbackDialogDismissTime(String value) {
            // Throws NullPointerException for null before any field or bit changes, so a failed
            // call leaves the builder as it was.
            value.getClass();
            this.lastFeedbackDialogDismissTime = value;
            this.bits |= 8;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setLastFeedbackDialogOpenTime(String value) {
            value.getClass();
            this.lastFeedbackDialogOpenTime = value;
            this.bits |= 2;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setLastRatingSubmitTime(String value) {
            value.getClass();
            this.lastRatingSubmitTime = value;
            this.bits |= 16;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setLastRideTime(String value) {
            value.getClass();
            this.lastRideTime = value;
            this.bits |= 1;
            this.onChanged();
            return this;
        }

        public ProfileBuilder setLastSceneChangedDate(String value) {
            value.getClass();
            this.lastSceneChangedDate = value;
            this.bits |= 32;
            this.onChanged();
            return this;
        }

        /**
         * Same as setFeedbackDialogDismissCounter: bit 64 is set even for 0, but a zero
         * sceneChangedCount is still omitted from output.
         */
        public ProfileBuilder setSceneChangedCount(int value) {
            this.sceneChangedCount = value;
            this.bits |= 64;
            this.onChanged();
            return this;
        }

        /**
         * Sets builder bit 128 even for 0; as with the other ints, a zero is copied but not
         * written.
         */
        public ProfileBuilder setSceneChangedDistinctDaysCount(int value) {
            this.sceneChangedDistinctDaysCount = value;
            this.bits |= 128;
            this.onChanged();
            return this;
        }
    }
}
