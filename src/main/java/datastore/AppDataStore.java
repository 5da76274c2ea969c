/*
 * Holds a small protobuf record of app state and converts it to and from the protobuf wire format.
 * The record has a first-run flag, an optional previous app version, a repeated list of asked
 * permissions and an optional fcm token. Messages come only from AppDataStoreBuilder: setters and
 * stream parsing fill the builder's fields and presence bits, then buildPartial copies them into a
 * new message through the static set* helpers, mapping the builder's bit positions to the
 * message's own. The static parser runs the same builder path. Serialized size and hash code are
 * computed once per message and cached.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Instances come from AppDataStoreBuilder or the static parser; the private fields below are
 * written only through the static set* helpers while buildPartial runs.
 */
public final class AppDataStore extends GeneratedMessage implements MessageOrBuilder {
   /**
    * Presence bits of the message: bit 1 means previousAppVersion was set and bit 2 means fcmToken
    * was set. isFirstRun and permissionsAsked have no bit; they count as present when true or
    * non-empty.
    */
   private int bitField0_;
   private boolean isFirstRun_ = false;
   /**
    * Holds either a String or a ByteString; volatile so that the decoded String cached by
    * getPreviousAppVersion in one thread is seen by others.
    */
   private volatile Object previousAppVersion_ = "";
   private LazyStringArrayList permissionsAsked_ = LazyStringArrayList.emptyList();
   private volatile Object fcmToken_ = "";
   /**
    * -1 means not yet checked and 1 means initialized; set by isInitialized.
    */
   private byte memoizedIsInitialized;
   private static final AppDataStore defaultInstance;
   private static final Parser parser;

   /**
    * The superclass takes the builder's unknown fields; the typed fields keep their defaults until
    * buildPartialInto fills them.
    */
   private AppDataStore(GeneratedMessage.Builder builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Used to create defaultInstance, whose fields all hold their defaults and whose presence bits
    * are all clear.
    */
   private AppDataStore() {
      this.memoizedIsInitialized = -1;
      this.previousAppVersion_ = "";
      this.permissionsAsked_ = LazyStringArrayList.emptyList();
      this.fcmToken_ = "";
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AppDataStoreProto.descriptor;
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AppDataStoreProto.fieldAccessorTable.ensureFieldAccessorsInitialized(AppDataStore.class, AppDataStore.AppDataStoreBuilder.class);
   }

   public Parser getParserForType() {
      return parser;
   }

   public AppDataStore getDefaultInstanceForType() {
      return defaultInstance;
   }

   /**
    * A proto3 scalar without presence, so an unset flag and false are the same value.
    */
   public boolean getIsFirstRun() {
      return this.isFirstRun_;
   }

   public boolean hasPreviousAppVersion() {
      return (this.bitField0_ & 1) != 0;
   }

   /**
    * On first read, a stored ByteString is decoded as UTF-8 and replaced by the String, so later
    * calls skip the decoding.
    */
   public String getPreviousAppVersion() {
      Object ref = this.previousAppVersion_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         this.previousAppVersion_ = value;
         return value;
      }
   }

   /**
    * Returns the internal list itself rather than a copy; buildPartialInto makes a built message's
    * list immutable before installing it.
    */
   public ProtocolStringList getPermissionsAskedList() {
      return this.permissionsAsked_;
   }

   public int getPermissionsAskedCount() {
      return this.permissionsAsked_.size();
   }

   public boolean hasFcmToken() {
      return (this.bitField0_ & 2) != 0;
   }

   public String getFcmToken() {
      Object ref = this.fcmToken_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String value = bytes.toStringUtf8();
         this.fcmToken_ = value;
         return value;
      }
   }

   /**
    * The message has no required fields, so the first call caches 1 and every later call returns
    * true from the cache.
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
    * Writes fields in ascending field number, skipping those at default or unset: isFirstRun only
    * when true, each permission as its own field 3 record, and then the unknown fields kept from
    * parsing. getSerializedSize must apply the same conditions, or the size it reports will not
    * match the bytes written here.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.isFirstRun_) {
         output.writeBool(1, this.isFirstRun_);
      }

      if ((this.bitField0_ & 1) != 0) {
         writeString(output, 2, this.previousAppVersion_);
      }

      for(int index = 0; index < this.permissionsAsked_.size(); ++index) {
         // getRaw passes the stored String or ByteString without forcing a decode.
         writeString(output, 3, this.permissionsAsked_.getRaw(index));
      }

      if ((this.bitField0_ & 2) != 0) {
         writeString(output, 4, this.fcmToken_);
      }

      this.getUnknownFields().writeTo(output);
   }

   /**
    * memoizedSize stays -1 until the first computation. Example: with isFirstRun true and
    * previousAppVersion "1.2", the size is 2 (tag plus bool) plus 5 (tag, length byte and 3
    * bytes), giving 7.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.isFirstRun_) {
            size += CodedOutputStream.computeBoolSize(1, this.isFirstRun_);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += computeStringSize(2, this.previousAppVersion_);
         }

         int dataSize = 0;

         for(int index = 0; index < this.permissionsAsked_.size(); ++index) {
            // Counts each element's length prefix and UTF-8 bytes; the tags are added separately
            // after the loop.
            dataSize += computeStringSizeNoTag(this.permissionsAsked_.getRaw(index));
         }

         size += dataSize;
         // One tag byte per repeated element
         size += this.getPermissionsAskedList().size();
         if ((this.bitField0_ & 2) != 0) {
            size += computeStringSize(4, this.fcmToken_);
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Applies the same presence rules as writeTo. An optional string is compared only when both
    * sides have it, so a set field never equals an unset one, whatever its value. Objects that are
    * not an AppDataStore go to the superclass comparison.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof AppDataStore)) {
         return super.equals(other);
      } else {
         AppDataStore message = (AppDataStore)other;
         if (this.getIsFirstRun() != message.getIsFirstRun()) {
            return false;
         } else if (this.hasPreviousAppVersion() != message.hasPreviousAppVersion()) {
            return false;
         } else if (this.hasPreviousAppVersion() && !this.getPreviousAppVersion().equals(message.getPreviousAppVersion())) {
            return false;
         } else if (!this.getPermissionsAskedList().equals(message.getPermissionsAskedList())) {
            return false;
         } else if (this.hasFcmToken() != message.hasFcmToken()) {
            return false;
         } else if (this.hasFcmToken() && !this.getFcmToken().equals(message.getFcmToken())) {
            return false;
         } else {
            return this.getUnknownFields().equals(message.getUnknownFields());
         }
      }
   }

   /**
    * memoizedHashCode 0 means not yet computed, so a hash that happens to come out as 0 is
    * recomputed on every call. Each field mixes in 37*hash plus its field number, then 53*hash
    * plus its value's hash. isFirstRun is always mixed; the other fields are mixed only when
    * present or non-empty, matching equals, so equal messages get equal hashes.
    */
   public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + Internal.hashBoolean(this.getIsFirstRun());
         if (this.hasPreviousAppVersion()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getPreviousAppVersion().hashCode();
         }

         if (this.getPermissionsAskedCount() > 0) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getPermissionsAskedList().hashCode();
         }

         if (this.hasFcmToken()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getFcmToken().hashCode();
         }

         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static AppDataStore getDefaultInstance() {
      return defaultInstance;
   }

   public AppDataStore.AppDataStoreBuilder newBuilderForType() {
      return newBuilder();
   }

   protected AppDataStore.AppDataStoreBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new AppDataStore.AppDataStoreBuilder(parent);
   }

   public AppDataStore.AppDataStoreBuilder toBuilder() {
      // The default instance holds nothing to copy, so it gets a fresh builder; any other message
      // has its set fields merged into a new builder.
      return this == defaultInstance ? new AppDataStore.AppDataStoreBuilder() : (new AppDataStore.AppDataStoreBuilder()).mergeFromAppDataStore(this);
   }

   public static AppDataStore.AppDataStoreBuilder newBuilder() {
      // Goes through the default instance's toBuilder, so the result is always an empty builder.
      return defaultInstance.toBuilder();
   }

   public static AppDataStore parseFrom(InputStream input) throws IOException {
      // Reads the whole stream through the static parser; parse failures reach the caller as
      // IOException.
      return (AppDataStore)parseWithIOException(parser, input);
   }

   /**
    * Package-level accessors let AppDataStoreBuilder read and write the private fields. The Raw
    * variants pass the String or ByteString as stored, without decoding.
    */
   static LazyStringArrayList getPermissionsAskedField(AppDataStore message) {
      return message.permissionsAsked_;
   }

   static int getBitField(AppDataStore message) {
      return message.bitField0_;
   }

   static Object getFcmTokenRaw(AppDataStore message) {
      return message.fcmToken_;
   }

   static Object getPreviousAppVersionRaw(AppDataStore message) {
      return message.previousAppVersion_;
   }

   static void setPermissionsAskedField(AppDataStore message, LazyStringArrayList permissionsAsked) {
      message.permissionsAsked_ = permissionsAsked;
   }

   /**
    * Replaces the whole bit word, so callers must OR in the bits they want to keep, as
    * buildPartialInto does.
    */
   static void setBitField(AppDataStore message, int bitField) {
      message.bitField0_ = bitField;
   }

   static void setIsFirstRun(AppDataStore message, boolean isFirstRun) {
      message.isFirstRun_ = isFirstRun;
   }

   static void setPreviousAppVersionRaw(AppDataStore message, Object previousAppVersion) {
      message.previousAppVersion_ = previousAppVersion;
   }

   static void setFcmTokenRaw(AppDataStore message, Object fcmToken) {
      message.fcmToken_ = fcmToken;
   }

   static {
      // Runs at class load and throws if the protobuf runtime in use does not accept code
      // generated for the stated level.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", AppDataStore.class.getName());
      // Created before the parser; newBuilder, which the parser calls, reads defaultInstance.
      defaultInstance = new AppDataStore();
      parser = new AbstractParser() {
         // Parses into a fresh builder and returns buildPartial, with no initialization check. On
         // any failure the fields read so far are attached as the unfinished message, and
         // IOException and UninitializedMessageException are both turned into
         // InvalidProtocolBufferException.
         public AppDataStore parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            AppDataStore.AppDataStoreBuilder builder = AppDataStore.newBuilder();

            try {
               builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
               throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
               throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
               throw (new InvalidProtocolBufferException (e)).setUnfinishedMessage(builder.buildPartial());
            }

            return builder.buildPartial();
         }
      };
   }

   /**
    * The builder's bitField0_ uses its own layout: 1 isFirstRun, 2 previousAppVersion, 4
    * permissionsAsked, 8 fcmToken. buildPartialInto maps these to the message's two bits.
    */
   public static final class AppDataStoreBuilder extends GeneratedMessage.Builder<AppDataStoreBuilder> implements MessageOrBuilder {
      private int bitField0_;
      private boolean isFirstRun_;
      private Object previousAppVersion_ = "";
      private LazyStringArrayList permissionsAsked_ =  LazyStringArrayList.emptyList();
      private Object fcmToken_ = "";

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AppDataStoreProto.fieldAccessorTable.ensureFieldAccessorsInitialized(AppDataStore.class, AppDataStore.AppDataStoreBuilder.class);
      }

      private AppDataStoreBuilder() {
      }

      private AppDataStoreBuilder(AbstractMessage.BuilderParent parent) {
         super(parent);
      }

      /**
       * Resets every field and presence bit so that a following build yields a message equal to
       * the default instance.
       */
      public AppDataStore.AppDataStoreBuilder clear() {
         super.clear();
         this.bitField0_ = 0;
         this.isFirstRun_ = false;
         this.previousAppVersion_ = "";
         this.permissionsAsked_ = LazyStringArrayList.emptyList();
         this.fcmToken_ = "";
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AppDataStoreProto.descriptor;
      }

      public AppDataStore getDefaultInstanceForType() {
         return AppDataStore.getDefaultInstance();
      }

      public AppDataStore build() {
         AppDataStore message = this.buildPartial();
         if (message.isInitialized()) {
            return message;
         } else {
            throw newUninitializedMessageException(message);
         }
      }

      public AppDataStore buildPartial() {
         // When no bit is set, the message keeps its constructor defaults. onBuilt lets the
         // superclass drop its parent link for this build.
         AppDataStore message = new AppDataStore(this);
         if (this.bitField0_ != 0) {
            this.buildPartialInto(message);
         }

         this.onBuilt();
         return message;
      }

      public final boolean isInitialized() {
         return true;
      }

      public AppDataStore.AppDataStoreBuilder mergeFrom(Message other) {
         if (other instanceof AppDataStore) {
            return this.mergeFromAppDataStore((AppDataStore)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Merge rules: isFirstRun is copied only when true, so a false flag never clears one that is
       * already set. Optional strings overwrite when present in other. Permissions are appended.
       * Unknown fields are merged. Example: a builder with ["a"] merged with other holding
       * ["b","c"] ends with ["a","b","c"].
       */
      public AppDataStore.AppDataStoreBuilder mergeFromAppDataStore(AppDataStore other) {
         if (other == AppDataStore.getDefaultInstance()) {
            return this;
         } else {
            if (other.getIsFirstRun()) {
               this.setIsFirstRun(other.getIsFirstRun());
            }

            if (other.hasPreviousAppVersion()) {
               this.previousAppVersion_ = AppDataStore.getPreviousAppVersionRaw(other);
               this.bitField0_ |= 2;
               this.onChanged();
            }

            if (!AppDataStore.getPermissionsAskedField(other).isEmpty()) {
               // An empty builder list adopts other's list without copying. That list is immutable
               // once built, so a later add copies it first through ensurePermissionsAskedMutable.
               if (this.permissionsAsked_.isEmpty()) {
                  this.permissionsAsked_ = AppDataStore.getPermissionsAskedField(other);
                  this.bitField0_ |= 4;
               } else {
                  this.ensurePermissionsAskedMutable();
                  this.permissionsAsked_.addAll(AppDataStore.getPermissionsAskedField(other));
               }

               this.onChanged();
            }

            if (other.hasFcmToken()) {
               this.fcmToken_ = AppDataStore.getFcmTokenRaw(other);
               this.bitField0_ |= 8;
               this.onChanged();
            }

            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
         }
      }

      /**
       * Maps the builder bits to the message bits. Example: builder bits 0b1010 (previous version
       * and token) give message bits 0b11. isFirstRun and the list are copied without a message
       * bit.
       */
      private void buildPartialInto(AppDataStore message) {
         int bits = this.bitField0_;
         // Presence bits of the built message: 1 = previous app version, 2 = FCM token
         int messageBits = 0;
         if ((bits & 1) != 0) {
            AppDataStore.setIsFirstRun(message, this.isFirstRun_);
         }

         if ((bits & 2) != 0) {
            AppDataStore.setPreviousAppVersionRaw(message, this.previousAppVersion_);
            messageBits |= 1;
         }

         if ((bits & 4) != 0) {
            // Freezing the list lets the builder and the message share one list. The builder's
            // next change copies it instead of altering the built message.
            this.permissionsAsked_.makeImmutable();
            AppDataStore.setPermissionsAskedField(message, this.permissionsAsked_);
         }

         if ((bits & 8) != 0) {
            AppDataStore.setFcmTokenRaw(message, this.fcmToken_);
            messageBits |= 2;
         }

         AppDataStore.setBitField(message, AppDataStore.getBitField(message) | messageBits);
      }

      /**
       * Reads tags until tag 0 at end of input, or until parseUnknownField returns false on an
       * end-group tag. A tag is field<<3 | wire type: 8 is field 1 as a varint, and 18, 26 and 34
       * are fields 2, 3 and 4, length-delimited. Scalars keep the last value read, permissions
       * append, and other tags are kept as unknown fields. A null extensionRegistry throws
       * NullPointerException at getClass.
       */
      public AppDataStore.AppDataStoreBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         extensionRegistry.getClass();
         boolean done = false;

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 8) {
                     this.isFirstRun_ = input.readBool();
                     this.bitField0_ |= 1;
                  } else if (tag == 18) {
                     // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that
                     // are not valid UTF-8.
                     this.previousAppVersion_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 2;
                  } else if (tag == 26) {
                     String permission = input.readStringRequireUtf8();
                     this.ensurePermissionsAskedMutable();
                     this.permissionsAsked_.add(permission);
                  } else if (tag == 34) {
                     this.fcmToken_ = input.readStringRequireUtf8();
                     this.bitField0_ |= 8;
                  } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Rethrows the IOException that the parse error wraps, if it wraps one;
                  // otherwise the parse error itself is thrown.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // Runs even when parsing fails, so fields read before the error stay in the builder.
            this.onChanged();
         }

         return this;
      }

      public AppDataStore.AppDataStoreBuilder setIsFirstRun(boolean isFirstRun) {
         this.isFirstRun_ = isFirstRun;
         this.bitField0_ |= 1;
         this.onChanged();
         return this;
      }

      public AppDataStore.AppDataStoreBuilder setPreviousAppVersion(String previousAppVersion) {
         // getClass throws NullPointerException for a null argument before anything is changed.
         previousAppVersion.getClass();
         this.previousAppVersion_ = previousAppVersion;
         this.bitField0_ |= 2;
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write: a list that cannot be modified, whether shared with a built message or the
       * empty singleton, is replaced by a modifiable copy before any change.
       */
      private void ensurePermissionsAskedMutable() {
         if (!this.permissionsAsked_.isModifiable()) {
            this.permissionsAsked_ =  new LazyStringArrayList(this.permissionsAsked_);
         }

         this.bitField0_ |= 4;
      }

      public AppDataStore.AppDataStoreBuilder addPermissionsAsked(String permission) {
         permission.getClass();
         this.ensurePermissionsAskedMutable();
         this.permissionsAsked_.add(permission);
         this.bitField0_ |= 4;
         this.onChanged();
         return this;
      }

      public AppDataStore.AppDataStoreBuilder setFcmToken(String fcmToken) {
         fcmToken.getClass();
         this.fcmToken_ = fcmToken;
         this.bitField0_ |= 8;
         this.onChanged();
         return this;
      }

      public AppDataStore.AppDataStoreBuilder clearFcmToken() {
         // -9 is ~8, so only the fcmToken bit is cleared; the value goes back to the default
         // instance's token.
         this.fcmToken_ = AppDataStore.getDefaultInstance().getFcmToken();
         this.bitField0_ &= -9;
         this.onChanged();
         return this;
      }
   }
}
