/*
 * Holds seven boolean flags as an immutable protobuf message, with a nested Builder as the way to
 * set them. Parsing goes through PARSER, which fills a Builder from wire tags and then calls
 * buildPartial. buildPartial copies into a new message only the fields whose bit is set in the
 * builder's bitField0. Serialization writes only flags that are true, so a false flag and an
 * absent one look the same on the wire and after a merge. The descriptor and reflection table come
 * from the static state of AccountSoothingDevicesDataStoreProto, and size and hash are cached
 * after their first computation.
 */
package datastore;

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
import java.io.InputStream;

/**
 * Within this class the flag fields are written only by the constructors and by the package-level
 * static setters that Builder.copyFieldsTo calls during buildPartial.
 */
public final class AccountSoothingDevicesDataStore extends GeneratedMessage implements MessageOrBuilder {
   /**
    * Shared all-false instance made in the static block. toBuilder and mergeDataStore compare
    * against it by identity to take a shortcut, so a separately built all-false message takes the
    * longer path but gives the same result.
    */
   private static final AccountSoothingDevicesDataStore defaultInstance;
   private boolean isEvreRoTutorialCompleted;
   private boolean wasContinuousPlayBannerDismissedByUser;
   private boolean isSwingTutorialCompleted;
   private boolean wasDraviVelEverToggledOn;
   private boolean isBassinetTutorialCompleted;
   private boolean isPlayardTutorialCompleted;
   private boolean isRockerTutorialCompleted;
   /**
    * Cache for isInitialized: -1 means not yet checked, 1 means checked and initialized.
    */
   private byte memoizedIsInitialized;
   /**
    * Created in the static block after defaultInstance, because its parse method starts from
    * newBuilder, which reads defaultInstance.
    */
   private static final Parser PARSER;

   /**
    * Used by buildPartial. Every flag starts false here, and copyFieldsTo then overwrites only the
    * ones whose bit is set in the builder.
    */
   private AccountSoothingDevicesDataStore(GeneratedMessage.Builder builder) {
      super(builder);
      this.isEvreRoTutorialCompleted = false;
      this.wasContinuousPlayBannerDismissedByUser = false;
      this.isSwingTutorialCompleted = false;
      this.wasDraviVelEverToggledOn = false;
      this.isBassinetTutorialCompleted = false;
      this.isPlayardTutorialCompleted = false;
      this.isRockerTutorialCompleted = false;
      this.memoizedIsInitialized = -1;
   }

   /**
    * Used only by the static block to make defaultInstance, so no builder state or unknown fields
    * are attached.
    */
   private AccountSoothingDevicesDataStore() {
      this.isEvreRoTutorialCompleted = false;
      this.wasContinuousPlayBannerDismissedByUser = false;
      this.isSwingTutorialCompleted = false;
      this.wasDraviVelEverToggledOn = false;
      this.isBassinetTutorialCompleted = false;
      this.isPlayardTutorialCompleted = false;
      this.isRockerTutorialCompleted = false;
      this.memoizedIsInitialized = -1;
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AccountSoothingDevicesDataStoreProto.descriptor;
   }

   /**
    * Builds the reflective accessors once, on first call, from the descriptor and the names listed
    * in AccountSoothingDevicesDataStoreProto.
    */
   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccountSoothingDevicesDataStoreProto.fieldAccessorTable.ensureFieldAccessorsInitialized(AccountSoothingDevicesDataStore.class, Builder.class);
   }

   public boolean isEvreRoTutorialCompleted() {
      return this.isEvreRoTutorialCompleted;
   }

   public boolean getWasContinuousPlayBannerDismissedByUser() {
      return this.wasContinuousPlayBannerDismissedByUser;
   }

   public boolean isSwingTutorialCompleted() {
      return this.isSwingTutorialCompleted;
   }

   public boolean getWasDraviVelEverToggledOn() {
      return this.wasDraviVelEverToggledOn;
   }

   public boolean isBassinetTutorialCompleted() {
      return this.isBassinetTutorialCompleted;
   }

   public boolean isPlayardTutorialCompleted() {
      return this.isPlayardTutorialCompleted;
   }

   public boolean isRockerTutorialCompleted() {
      return this.isRockerTutorialCompleted;
   }

   /**
    * This message has no required fields, and the shown code only ever stores 1 here. The first
    * call therefore records 1, and every call returns true.
    */
   public final boolean isInitialized() {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      } else if (initialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Each flag is written only when true, as field numbers 1 to 7 in ascending order, followed by
    * any unknown fields kept from parsing. An all-false message with no unknown fields writes zero
    * bytes.
    */
   public void writeTo(final CodedOutputStream output) throws IOException {
      if (this.isEvreRoTutorialCompleted) {
         output.writeBool(1, this.isEvreRoTutorialCompleted);
      }

      if (this.wasContinuousPlayBannerDismissedByUser) {
         output.writeBool(2, this.wasContinuousPlayBannerDismissedByUser);
      }

      if (this.isSwingTutorialCompleted) {
         output.writeBool(3, this.isSwingTutorialCompleted);
      }

      if (this.wasDraviVelEverToggledOn) {
         output.writeBool(4, this.wasDraviVelEverToggledOn);
      }

      if (this.isBassinetTutorialCompleted) {
         output.writeBool(5, this.isBassinetTutorialCompleted);
      }

      if (this.isPlayardTutorialCompleted) {
         output.writeBool(6, this.isPlayardTutorialCompleted);
      }

      if (this.isRockerTutorialCompleted) {
         output.writeBool(7, this.isRockerTutorialCompleted);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * The result is cached in the inherited memoizedSize, where -1 means not computed; the cache
    * relies on the message not changing after build. Each true flag costs two bytes, one for the
    * tag and one for the value, so three true flags and no unknown fields measure 6.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         // These conditions must stay the same as in writeTo, or the reported size would not match
         // the bytes written.
         if (this.isEvreRoTutorialCompleted) {
            size += CodedOutputStream.computeBoolSize(1, this.isEvreRoTutorialCompleted);
         }

         if (this.wasContinuousPlayBannerDismissedByUser) {
            size += CodedOutputStream.computeBoolSize(2, this.wasContinuousPlayBannerDismissedByUser);
         }

         if (this.isSwingTutorialCompleted) {
            size += CodedOutputStream.computeBoolSize(3, this.isSwingTutorialCompleted);
         }

         if (this.wasDraviVelEverToggledOn) {
            size += CodedOutputStream.computeBoolSize(4, this.wasDraviVelEverToggledOn);
         }

         if (this.isBassinetTutorialCompleted) {
            size += CodedOutputStream.computeBoolSize(5, this.isBassinetTutorialCompleted);
         }

         if (this.isPlayardTutorialCompleted) {
            size += CodedOutputStream.computeBoolSize(6, this.isPlayardTutorialCompleted);
         }

         if (this.isRockerTutorialCompleted) {
            size += CodedOutputStream.computeBoolSize(7, this.isRockerTutorialCompleted);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares all seven flags through the other message's getters and then the unknown fields. An
    * object of any other class falls through to the inherited equals.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AccountSoothingDevicesDataStore)) {
         return super.equals(obj);
      } else {
         AccountSoothingDevicesDataStore other = (AccountSoothingDevicesDataStore)obj;
         if (this.isEvreRoTutorialCompleted != other.isEvreRoTutorialCompleted()) {
            return false;
         } else if (this.wasContinuousPlayBannerDismissedByUser != other.getWasContinuousPlayBannerDismissedByUser()) {
            return false;
         } else if (this.isSwingTutorialCompleted != other.isSwingTutorialCompleted()) {
            return false;
         } else if (this.wasDraviVelEverToggledOn != other.getWasDraviVelEverToggledOn()) {
            return false;
         } else if (this.isBassinetTutorialCompleted != other.isBassinetTutorialCompleted()) {
            return false;
         } else if (this.isPlayardTutorialCompleted != other.isPlayardTutorialCompleted()) {
            return false;
         } else if (this.isRockerTutorialCompleted != other.isRockerTutorialCompleted()) {
            return false;
         } else {
            return this.getUnknownFields().equals(other.getUnknownFields());
         }
      }
   }

   /**
    * A memoizedHashCode of 0 means not yet computed, so a hash that happens to come out as 0 is
    * recomputed on each call. Int arithmetic wraps silently on overflow.
    */
   public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         // Starts from 779 and adds the descriptor's hash, so messages of other types with equal
         // values tend to hash differently. Each field then mixes in its number with 37 and its
         // value with 53. Internal.hashBoolean gives 1231 for true and 1237 for false, so a false
         // flag still changes the hash.
         hash = 779;
         hash = hash + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + Internal.hashBoolean(this.isEvreRoTutorialCompleted());
         hash = hash * 37 + 2;
         hash = hash * 53 + Internal.hashBoolean(this.getWasContinuousPlayBannerDismissedByUser());
         hash = hash * 37 + 3;
         hash = hash * 53 + Internal.hashBoolean(this.isSwingTutorialCompleted());
         hash = hash * 37 + 4;
         hash = hash * 53 + Internal.hashBoolean(this.getWasDraviVelEverToggledOn());
         hash = hash * 37 + 5;
         hash = hash * 53 + Internal.hashBoolean(this.isBassinetTutorialCompleted());
         hash = hash * 37 + 6;
         hash = hash * 53 + Internal.hashBoolean(this.isPlayardTutorialCompleted());
         hash = hash * 37 + 7;
         hash = hash * 53 + Internal.hashBoolean(this.isRockerTutorialCompleted());
         // Unknown fields come last with multiplier 29, so two messages that are equal under
         // equals also hash equally.
         hash = hash * 29 + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Any failure is rethrown unchanged through sneakyThrow even though no exception is declared,
    * including an IOException from the stream or an InvalidProtocolBufferException for malformed
    * bytes. Because the compiler does not see these checked exceptions, a caller that wants to
    * handle them must catch Exception or Throwable.
    */
   public static AccountSoothingDevicesDataStore parseFrom(final InputStream input) {
      try {
         return (AccountSoothingDevicesDataStore)GeneratedMessage.parseWithIOException(PARSER, input);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      // The cast to the type parameter is erased, so no cast check runs and the original throwable
      // propagates as is. The RuntimeException return type lets callers write throw
      // sneakyThrow(...), though the method itself never returns.
      throw (T) thrown;
   }

   public Parser getParserForType() {
      return PARSER;
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Returns an empty builder, since toBuilder on the default instance skips merging.
    */
   public static Builder newBuilder() {
      return defaultInstance.toBuilder();
   }

   public static AccountSoothingDevicesDataStore getDefaultInstance() {
      return defaultInstance;
   }

   public Builder toBuilder() {
      // For any other message, the new builder receives every true flag and the unknown fields
      // through mergeDataStore. False flags need no copying because the builder already starts
      // with all flags false.
      return this == defaultInstance ? new Builder() : (new Builder()).mergeDataStore(this);
   }

   /**
    * The builder is attached to a parent builder, so its changes are reported to that parent
    * through onChanged.
    */
   protected Builder newBuilderForType(final AbstractMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public AccountSoothingDevicesDataStore getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * Builder.copyFieldsTo uses these package-level setters to write into the new message's private
    * fields during buildPartial. They are meant for a message still being built, before its size
    * or hash has been cached.
    */
   static void setIsEvreRoTutorialCompleted(AccountSoothingDevicesDataStore dataStore, boolean value) {
      dataStore.isEvreRoTutorialCompleted = value;
   }

   static void setWasContinuousPlayBannerDismissedByUser(AccountSoothingDevicesDataStore dataStore, boolean value) {
      dataStore.wasContinuousPlayBannerDismissedByUser = value;
   }

   static void setIsSwingTutorialCompleted(AccountSoothingDevicesDataStore dataStore, boolean value) {
      dataStore.isSwingTutorialCompleted = value;
   }

   static void setWasDraviVelEverToggledOn(AccountSoothingDevicesDataStore dataStore, boolean value) {
      dataStore.wasDraviVelEverToggledOn = value;
   }

   static void setIsBassinetTutorialCompleted(AccountSoothingDevicesDataStore dataStore, boolean value) {
      dataStore.isBassinetTutorialCompleted = value;
   }

   static void setIsPlayardTutorialCompleted(AccountSoothingDevicesDataStore dataStore, boolean value) {
      dataStore.isPlayardTutorialCompleted = value;
   }

   static void setIsRockerTutorialCompleted(AccountSoothingDevicesDataStore dataStore, boolean value) {
      dataStore.isRockerTutorialCompleted = value;
   }

   static {
      // Checks at class load that the protobuf runtime on the classpath accepts code generated for
      // the given version. If it does not, this throws before any instance exists.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", AccountSoothingDevicesDataStore.class.getName());
      defaultInstance = new AccountSoothingDevicesDataStore();
      // Parser shared by parseFrom and getParserForType. It fills a fresh builder from the stream
      // and returns buildPartial, so no initialization check runs.
      PARSER = new AbstractParser() {
         public AccountSoothingDevicesDataStore parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            Builder builder = AccountSoothingDevicesDataStore.newBuilder();

            try {
               builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               // On failure the partly filled message is attached to the exception, so callers can
               // see what was read before the error. The other catches wrap their errors the same
               // way, so this parser throws only InvalidProtocolBufferException.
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

   /**
    * Mutable counterpart of the message. Each setter records a value and a bit in bitField0,
    * buildPartial turns the recorded fields into a new message, and the builder stays usable
    * afterwards.
    */
   public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
      /**
       * One bit per field in field-number order, 1 for field 1 up to 64 for field 7. A bit means
       * the builder assigned that field, even if it assigned false.
       */
      private int bitField0;
      private boolean isEvreRoTutorialCompleted;
      private boolean wasContinuousPlayBannerDismissedByUser;
      private boolean isSwingTutorialCompleted;
      private boolean wasDraviVelEverToggledOn;
      private boolean isBassinetTutorialCompleted;
      private boolean isPlayardTutorialCompleted;
      private boolean isRockerTutorialCompleted;

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AccountSoothingDevicesDataStoreProto.fieldAccessorTable.ensureFieldAccessorsInitialized(AccountSoothingDevicesDataStore.class, Builder.class);
      }

      private Builder() {
         this.isEvreRoTutorialCompleted = false;
         this.wasContinuousPlayBannerDismissedByUser = false;
         this.isSwingTutorialCompleted = false;
         this.wasDraviVelEverToggledOn = false;
         this.isBassinetTutorialCompleted = false;
         this.isPlayardTutorialCompleted = false;
         this.isRockerTutorialCompleted = false;
      }

      private Builder(final AbstractMessage.BuilderParent parent) {
         super(parent);
         this.isEvreRoTutorialCompleted = false;
         this.wasContinuousPlayBannerDismissedByUser = false;
         this.isSwingTutorialCompleted = false;
         this.wasDraviVelEverToggledOn = false;
         this.isBassinetTutorialCompleted = false;
         this.isPlayardTutorialCompleted = false;
         this.isRockerTutorialCompleted = false;
      }

      /**
       * Clears the bits too, so a following buildPartial skips copyFieldsTo and yields an
       * all-false message.
       */
      public Builder clear() {
         super.clear();
         this.bitField0 = 0;
         this.isEvreRoTutorialCompleted = false;
         this.wasContinuousPlayBannerDismissedByUser = false;
         this.isSwingTutorialCompleted = false;
         this.wasDraviVelEverToggledOn = false;
         this.isBassinetTutorialCompleted = false;
         this.isPlayardTutorialCompleted = false;
         this.isRockerTutorialCompleted = false;
         return this;
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * Reads tags until the end of input. Each known tag is the field number times 8 plus wire
       * type 0 for varint, so field 1 is 8 and field 7 is 56. If a field appears twice, the last
       * value read wins.
       */
      public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
         // A registry is required even though this message has no extensions, so a null argument
         // fails here before any bytes are read.
         if (extensionRegistry == null) {
            throw new NullPointerException();
         } else {
            boolean done = false;

            try {
               while(!done) {
                  int tag = input.readTag();
                  switch (tag) {
                     // readTag returns 0 at the end of input, which ends the loop normally.
                     case 0:
                        done = true;
                        break;
                     case 8:
                        this.isEvreRoTutorialCompleted = input.readBool();
                        this.bitField0 |= 1;
                        break;
                     case 16:
                        this.wasContinuousPlayBannerDismissedByUser = input.readBool();
                        this.bitField0 |= 2;
                        break;
                     case 24:
                        this.isSwingTutorialCompleted = input.readBool();
                        this.bitField0 |= 4;
                        break;
                     case 32:
                        this.wasDraviVelEverToggledOn = input.readBool();
                        this.bitField0 |= 8;
                        break;
                     case 40:
                        this.isBassinetTutorialCompleted = input.readBool();
                        this.bitField0 |= 16;
                        break;
                     case 48:
                        this.isPlayardTutorialCompleted = input.readBool();
                        this.bitField0 |= 32;
                        break;
                     case 56:
                        this.isRockerTutorialCompleted = input.readBool();
                        this.bitField0 |= 64;
                        break;
                     default:
                        // Unknown tags are kept in the unknown field set so they survive
                        // re-serialization, including a known field number sent with another wire
                        // type. parseUnknownField returns false on an end-group tag, which stops
                        // the loop.
                        if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                           done = true;
                        }
                  }
               }
            } catch (InvalidProtocolBufferException e) {
               // If the parse error wraps an IOException from the stream, that IOException is
               // thrown instead.
               throw e.unwrapIOException();
            } finally {
               // Runs on failure too, so a parent builder learns of fields that were set before
               // the error.
               this.onChanged();
            }

            return this;
         }
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AccountSoothingDevicesDataStoreProto.descriptor;
      }

      public AccountSoothingDevicesDataStore getDefaultInstanceForType() {
         return AccountSoothingDevicesDataStore.getDefaultInstance();
      }

      /**
       * Because isInitialized on this message returns true, this check does not throw, and build
       * behaves like buildPartial.
       */
      public AccountSoothingDevicesDataStore build() {
         AccountSoothingDevicesDataStore result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public AccountSoothingDevicesDataStore buildPartial() {
         AccountSoothingDevicesDataStore result = new AccountSoothingDevicesDataStore(this);
         // When no bit is set, the constructor's all-false values are already correct, so copying
         // is skipped. Unknown fields reach the result through the constructor's builder argument
         // either way.
         if (this.bitField0 != 0) {
            this.copyFieldsTo(result);
         }

         // Marks the builder clean, so the next change notifies a parent builder again.
         this.onBuilt();
         return result;
      }

      /**
       * Copies only assigned fields. For example, a bitField0 of 5 (bits 1 and 4) copies the first
       * and third flags and leaves the rest false.
       */
      private void copyFieldsTo(final AccountSoothingDevicesDataStore result) {
         int fromBitField0 = this.bitField0;
         if ((fromBitField0 & 1) != 0) {
            AccountSoothingDevicesDataStore.setIsEvreRoTutorialCompleted(result, this.isEvreRoTutorialCompleted);
         }

         if ((fromBitField0 & 2) != 0) {
            AccountSoothingDevicesDataStore.setWasContinuousPlayBannerDismissedByUser(result, this.wasContinuousPlayBannerDismissedByUser);
         }

         if ((fromBitField0 & 4) != 0) {
            AccountSoothingDevicesDataStore.setIsSwingTutorialCompleted(result, this.isSwingTutorialCompleted);
         }

         if ((fromBitField0 & 8) != 0) {
            AccountSoothingDevicesDataStore.setWasDraviVelEverToggledOn(result, this.wasDraviVelEverToggledOn);
         }

         if ((fromBitField0 & 16) != 0) {
            AccountSoothingDevicesDataStore.setIsBassinetTutorialCompleted(result, this.isBassinetTutorialCompleted);
         }

         if ((fromBitField0 & 32) != 0) {
            AccountSoothingDevicesDataStore.setIsPlayardTutorialCompleted(result, this.isPlayardTutorialCompleted);
         }

         if ((fromBitField0 & 64) != 0) {
            AccountSoothingDevicesDataStore.setIsRockerTutorialCompleted(result, this.isRockerTutorialCompleted);
         }

      }

      public Builder mergeFrom(final Message other) {
         // Messages of this exact class use the field-by-field merge. Any other Message goes
         // through the inherited reflective merge, which requires a matching descriptor.
         if (other instanceof AccountSoothingDevicesDataStore) {
            AccountSoothingDevicesDataStore dataStore = (AccountSoothingDevicesDataStore)other;
            return this.mergeDataStore(dataStore);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeDataStore(final AccountSoothingDevicesDataStore other) {
         // Only true flags are copied, following proto3 rules where false means unset, so merging
         // can turn a flag on but never off. For example, merging a message whose swing flag is
         // false into a builder where it is true leaves it true.
         if (other == AccountSoothingDevicesDataStore.getDefaultInstance()) {
            return this;
         } else {
            if (other.isEvreRoTutorialCompleted()) {
               this.setIsEvreRoTutorialCompleted(other.isEvreRoTutorialCompleted());
            }

            if (other.getWasContinuousPlayBannerDismissedByUser()) {
               this.setWasContinuousPlayBannerDismissedByUser(other.getWasContinuousPlayBannerDismissedByUser());
            }

            if (other.isSwingTutorialCompleted()) {
               this.setIsSwingTutorialCompleted(other.isSwingTutorialCompleted());
            }

            if (other.getWasDraviVelEverToggledOn()) {
               this.setWasDraviVelEverToggledOn(other.getWasDraviVelEverToggledOn());
            }

            if (other.isBassinetTutorialCompleted()) {
               this.setIsBassinetTutorialCompleted(other.isBassinetTutorialCompleted());
            }

            if (other.isPlayardTutorialCompleted()) {
               this.setIsPlayardTutorialCompleted(other.isPlayardTutorialCompleted());
            }

            if (other.isRockerTutorialCompleted()) {
               this.setIsRockerTutorialCompleted(other.isRockerTutorialCompleted());
            }

            // Unknown fields from the other message are merged as well, and then a parent is
            // notified once for the whole merge.
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
         }
      }

      /**
       * Sets bit 1 even when the value is false, so copyFieldsTo still copies it. Each of these
       * setters notifies a parent builder through onChanged and returns this for chaining.
       */
      public Builder setIsEvreRoTutorialCompleted(final boolean value) {
         this.isEvreRoTutorialCompleted = value;
         this.bitField0 |= 1;
         this.onChanged();
         return this;
      }

      public Builder setWasContinuousPlayBannerDismissedByUser(final boolean value) {
         this.wasContinuousPlayBannerDismissedByUser = value;
         this.bitField0 |= 2;
         this.onChanged();
         return this;
      }

      public Builder setIsSwingTutorialCompleted(final boolean value) {
         this.isSwingTutorialCompleted = value;
         this.bitField0 |= 4;
         this.onChanged();
         return this;
      }

      public Builder setWasDraviVelEverToggledOn(final boolean value) {
         this.wasDraviVelEverToggledOn = value;
         this.bitField0 |= 8;
         this.onChanged();
         return this;
      }

      public Builder setIsBassinetTutorialCompleted(final boolean value) {
         this.isBassinetTutorialCompleted = value;
         this.bitField0 |= 16;
         this.onChanged();
         return this;
      }

      public Builder setIsPlayardTutorialCompleted(final boolean value) {
         this.isPlayardTutorialCompleted = value;
         this.bitField0 |= 32;
         this.onChanged();
         return this;
      }

      public Builder setIsRockerTutorialCompleted(final boolean value) {
         this.isRockerTutorialCompleted = value;
         this.bitField0 |= 64;
         this.onChanged();
         return this;
      }
   }
}
