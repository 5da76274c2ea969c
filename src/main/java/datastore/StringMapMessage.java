/*
 * Holds a protobuf message with an int32 field 1 and a string-to-string map field 2, and converts
 * it to and from the wire format. Values enter StringMapMessageBuilder through its setters,
 * putLastConnectedMacToVin or stream parsing, and buildPartial hands them to a new message through
 * static helpers. The map lives in a MapField that stays null until first needed; readers go
 * through accessors that substitute a shared empty MapField. When the builder hands the MapField
 * to a message, it is made immutable so both can share it until the builder next changes it. Map
 * entries are encoded, parsed and sized as key/value messages modelled on
 * MapEntryDefaults.defaultEntry.
 */
package datastore;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.MapFieldReflectionAccessor;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

public final class StringMapMessage extends GeneratedMessage implements MessageOrBuilder {
   /**
    * Field 1; zero is the proto3 default and is not written.
    */
   private int count_ = 0;
   /**
    * Null until buildInto installs one; read it through getEntriesInternal.
    */
   private MapField entries_;
   private byte memoizedIsInitialized = -1;
   private static final StringMapMessage defaultInstance;
   private static final Parser parser;

   private StringMapMessage(GeneratedMessage.Builder builder) {
      super(builder);
   }

   private StringMapMessage() {
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AccountSelteRixServiceDataStoreProto.internal_static_Analyzer_descriptor;
   }

   protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return AccountSelteRixServiceDataStoreProto.internal_static_Analyzer_fieldAccessorTable.ensureFieldAccessorsInitialized(StringMapMessage.class, StringMapMessage.StringMapMessageBuilder.class);
   }

   /**
    * Reflection hook for map fields: only field number 2 is a map, and any other number throws.
    */
   protected MapFieldReflectionAccessor internalGetMapFieldReflection(int number) {
      if (number == 2) {
         return this.getEntriesInternal();
      } else {
         throw new RuntimeException("Invalid map field number: " + number);
      }
   }

   /**
    * Substitutes an empty MapField for null, so callers never see null.
    */
   private MapField getEntriesInternal() {
      return this.entries_ == null ? MapField.emptyMapField(StringMapMessage.MapEntryDefaults.defaultEntry) : this.entries_;
   }

   public Parser getParserForType() {
      return parser;
   }

   public StringMapMessage getDefaultInstanceForType() {
      return defaultInstance;
   }

   public int getNumberOfSeatsBuckledLastRide() {
      return this.count_;
   }

   /**
    * Returns the map view of the MapField; a built message's MapField has been made immutable by
    * buildInto.
    */
   public Map<String, String> getLastConnectedMacToVinMap() {
      return this.getEntriesInternal().getMap();
   }

   /**
    * There are no required fields, so the first call caches 1 and later calls return true.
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
    * count_ is written only when nonzero. Each map entry is written as a field 2 message holding
    * its key and value, followed by the unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.count_ != 0) {
         output.writeInt32(1, this.count_);
      }

      GeneratedMessage.serializeStringMapTo(output, this.getEntriesInternal(), StringMapMessage.MapEntryDefaults.defaultEntry, 2);
      this.getUnknownFields().writeTo(output);
   }

   /**
    * memoizedSize is -1 until computed. Example: count 5 costs computeInt32Size(1, 5) = 2. The
    * entry "a"->"b" is an inner message of 3 + 3 bytes, plus a tag and a length byte, giving 8, so
    * the total is 10.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.count_ != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.count_);
         }

         Iterator iterator = this.getEntriesInternal().getMap().entrySet().iterator();

         // Each map entry is sized as an embedded key/value message under field 2
         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // Builds a temporary entry message for each map entry only to measure it.
            size += CodedOutputStream.computeMessageSize(2, StringMapMessage.MapEntryDefaults.defaultEntry.newBuilderForType().setKey((String)entry.getKey()).setValue((String)entry.getValue()).build());
         }

         size += this.getUnknownFields().getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares the count, then the map contents through MapField equality, then the unknown fields.
    */
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof StringMapMessage)) {
         return super.equals(other);
      } else {
         StringMapMessage message = (StringMapMessage)other;
         if (this.getNumberOfSeatsBuckledLastRide() != message.getNumberOfSeatsBuckledLastRide()) {
            return false;
         } else if (!this.getEntriesInternal().equals(message.getEntriesInternal())) {
            return false;
         } else {
            return this.getUnknownFields().equals(message.getUnknownFields());
         }
      }
   }

   /**
    * A memoized 0 is treated as not computed. The count is always mixed in, while the map is mixed
    * in only when it is non-empty, matching the fields equals compares.
    */
   public int hashCode() {
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      } else {
         hash = 779 + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getNumberOfSeatsBuckledLastRide();
         if (!this.getEntriesInternal().getMap().isEmpty()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getEntriesInternal().hashCode();
         }

         hash = 29 * hash + this.getUnknownFields().hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static StringMapMessage getDefaultInstance() {
      return defaultInstance;
   }

   public StringMapMessage.StringMapMessageBuilder newBuilderForType() {
      return newBuilder();
   }

   protected StringMapMessage.StringMapMessageBuilder newBuilderForType(AbstractMessage.BuilderParent parent) {
      return new StringMapMessage.StringMapMessageBuilder(parent);
   }

   public StringMapMessage.StringMapMessageBuilder toBuilder() {
      // The default instance gets a fresh builder; any other message is merged into a new one.
      return this == defaultInstance ? new StringMapMessage.StringMapMessageBuilder() : (new StringMapMessage.StringMapMessageBuilder()).mergeFromStringMap(this);
   }

   public static StringMapMessage.StringMapMessageBuilder newBuilder() {
      return defaultInstance.toBuilder();
   }

   /**
    * Null-safe read for merging, in contrast with getEntriesField below, which returns the raw
    * field; buildInto reads that field only after setting it.
    */
   static MapField getEntriesFieldOf(StringMapMessage message) {
      return message.getEntriesInternal();
   }

   static MapField getEntriesField(StringMapMessage message) {
      return message.entries_;
   }

   static void setEntriesField(StringMapMessage message, MapField entries) {
      message.entries_ = entries;
   }

   static void setNumberOfSeatsBuckledLastRide(StringMapMessage message, int count) {
      message.count_ = count;
   }

   static {
      // Throws at class load if the protobuf runtime does not accept code generated for the stated
      // level.
      RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", StringMapMessage.class.getName());
      defaultInstance = new StringMapMessage();
      parser = new AbstractParser() {
         // Parses into a fresh builder and returns buildPartial. On failure the fields read so far
         // are attached as the unfinished message, and each exception kind is turned into
         // InvalidProtocolBufferException.
         public StringMapMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            StringMapMessage.StringMapMessageBuilder builder = StringMapMessage.newBuilder();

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

   /**
    * Java initializes this nested class, and so creates defaultEntry, on first use. defaultEntry
    * is the prototype entry with string key and value types; it is used to parse, size and
    * serialize entries and to create empty MapFields.
    */
   private abstract static class MapEntryDefaults {
      static final MapEntry defaultEntry;

      static {
         defaultEntry = MapEntry.newDefaultInstance(AccountSelteRixServiceDataStoreProto.internal_static_Analyzer_LastConnectedMacToVinEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
      }
   }

   /**
    * bitField0_ bit 1 means the count was set, and bit 2 means the map was touched and must be
    * handed to the built message.
    */
   public static final class StringMapMessageBuilder extends GeneratedMessage.Builder<StringMapMessageBuilder> implements MessageOrBuilder {
      private int bitField0_;
      private int count_;
      private MapField entries_;

      protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
         return AccountSelteRixServiceDataStoreProto.internal_static_Analyzer_fieldAccessorTable.ensureFieldAccessorsInitialized(StringMapMessage.class, StringMapMessage.StringMapMessageBuilder.class);
      }

      protected MapFieldReflectionAccessor internalGetMapFieldReflection(int number) {
         if (number == 2) {
            return this.getEntriesView();
         } else {
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      /**
       * Mutable reflection access goes through ensureEntriesMutable, so it copies a shared map and
       * marks bit 2.
       */
      protected MapFieldReflectionAccessor internalGetMutableMapFieldReflection(int number) {
         if (number == 2) {
            return this.ensureEntriesMutable();
         } else {
            throw new RuntimeException("Invalid map field number: " + number);
         }
      }

      private StringMapMessageBuilder() {
      }

      private StringMapMessageBuilder(AbstractMessage.BuilderParent parent) {
         super(parent);
      }

      /**
       * Read-only view that does not allocate a MapField or set bits.
       */
      private MapField getEntriesView() {
         return this.entries_ == null ? MapField.emptyMapField(StringMapMessage.MapEntryDefaults.defaultEntry) : this.entries_;
      }

      /**
       * Every mutation of the map passes through here. A MapField is created on first need, and an
       * immutable one, such as one already shared with a built message, is replaced by a copy. Bit
       * 2 is then set and onChanged is called.
       */
      private MapField ensureEntriesMutable() {
         if (this.entries_ == null) {
            this.entries_ = MapField.newMapField(StringMapMessage.MapEntryDefaults.defaultEntry);
         }

         if (!this.entries_.isMutable()) {
            this.entries_ = this.entries_.copy();
         }

         this.bitField0_ |= 2;
         this.onChanged();
         return this.entries_;
      }

      /**
       * After the bits are zeroed, ensureEntriesMutable sets bit 2 again, so the next build
       * installs the now-empty map instead of leaving the field null.
       */
      public StringMapMessage.StringMapMessageBuilder clear() {
         super.clear();
         this.bitField0_ = 0;
         this.count_ = 0;
         this.ensureEntriesMutable().clear();
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AccountSelteRixServiceDataStoreProto.internal_static_Analyzer_descriptor;
      }

      public StringMapMessage getDefaultInstanceForType() {
         return StringMapMessage.getDefaultInstance();
      }

      public StringMapMessage build() {
         StringMapMessage message = this.buildPartial();
         if (message.isInitialized()) {
            return message;
         } else {
            throw newUninitializedMessageException(message);
         }
      }

      public StringMapMessage buildPartial() {
         // With no bits set, the message keeps a null map and a zero count.
         StringMapMessage message = new StringMapMessage(this);
         if (this.bitField0_ != 0) {
            this.buildInto(message);
         }

         this.onBuilt();
         return message;
      }

      public final boolean isInitialized() {
         return true;
      }

      public StringMapMessage.StringMapMessageBuilder mergeFrom(Message other) {
         if (other instanceof StringMapMessage) {
            return this.mergeFromStringMap((StringMapMessage)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * The count is copied only when nonzero. Other's entries are merged into the builder's map,
       * and a key present in both takes other's value. Bit 2 is set even when other's map is
       * empty.
       */
      public StringMapMessage.StringMapMessageBuilder mergeFromStringMap(StringMapMessage other) {
         if (other == StringMapMessage.getDefaultInstance()) {
            return this;
         } else {
            if (other.getNumberOfSeatsBuckledLastRide() != 0) {
               this.setNumberOfSeatsBuckledLastRide(other.getNumberOfSeatsBuckledLastRide());
            }

            this.ensureEntriesMutable().mergeFrom(StringMapMessage.getEntriesFieldOf(other));
            this.bitField0_ |= 2;
            this.mergeUnknownFields(other.getUnknownFields());
            this.onChanged();
            return this;
         }
      }

      /**
       * Installs the builder's MapField in the message and freezes it. The builder keeps the same
       * reference, so its next edit copies the map through ensureEntriesMutable instead of
       * changing the built message.
       */
      private void buildInto(StringMapMessage message) {
         int bits = this.bitField0_;
         if ((bits & 1) != 0) {
            StringMapMessage.setNumberOfSeatsBuckledLastRide(message, this.count_);
         }

         if ((bits & 2) != 0) {
            StringMapMessage.setEntriesField(message, this.getEntriesView());
            StringMapMessage.getEntriesField(message).makeImmutable();
         }

      }

      /**
       * Tag 8 is field 1 as a varint and tag 18 is field 2 as a length-delimited entry. Other tags
       * are kept as unknown fields, and parsing stops at tag 0 or an end-group tag. A repeated key
       * keeps the later value: entries "k"->"x" then "k"->"y" leave {"k":"y"}. A null
       * extensionRegistry throws NullPointerException.
       */
      public StringMapMessage.StringMapMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         extensionRegistry.getClass();
         boolean done = false;

         try {
            while(!done) {
               try {
                  int tag = input.readTag();
                  if (tag == 0) {
                     done = true;
                  } else if (tag == 8) {
                     this.count_ = input.readInt32();
                     this.bitField0_ |= 1;
                  } else if (tag == 18) {
                     // The entry is parsed with the prototype's parser, so a key or value missing
                     // from the entry takes the prototype's default.
                     MapEntry entry = (MapEntry)input.readMessage(StringMapMessage.MapEntryDefaults.defaultEntry.getParserForType(), extensionRegistry);
                     this.ensureEntriesMutable().getMutableMap().put((String)entry.getKey(), (String)entry.getValue());
                     this.bitField0_ |= 2;
                  } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                     done = true;
                  }
               } catch (InvalidProtocolBufferException e) {
                  // Rethrows the IOException that the parse error wraps, if it wraps one.
                  throw e.unwrapIOException();
               }
            }
         } finally {
            // Runs even on failure, so entries read before the error stay in the builder.
            this.onChanged();
         }

         return this;
      }

      public StringMapMessage.StringMapMessageBuilder setNumberOfSeatsBuckledLastRide(int count) {
         this.count_ = count;
         this.bitField0_ |= 1;
         this.onChanged();
         return this;
      }

      /**
       * Rejects a null key or value with a NullPointerException that names which one, before the
       * map is touched. A duplicate key replaces the old value, and onChanged is called inside
       * ensureEntriesMutable.
       */
      public StringMapMessage.StringMapMessageBuilder putLastConnectedMacToVin(String key, String value) {
         if (key == null) {
            throw new NullPointerException("map key");
         } else if (value == null) {
            throw new NullPointerException("map value");
         } else {
            this.ensureEntriesMutable().getMutableMap().put(key, value);
            this.bitField0_ |= 2;
            return this;
         }
      }
   }
}
