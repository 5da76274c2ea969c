/*
 * Holds six boolean completion flags as an immutable protocol buffer message, with a nested
 * Builder through which both setters and parsing assign them. Parsing runs PARSER into
 * Builder.mergeFrom, which sets each flag by its wire tag and marks it in bitField0_; buildPartial
 * then copies only the marked flags into a new message. Writing emits only the flags that are
 * true, in field-number order, followed by any unknown fields kept from parsing. After the first
 * call the message caches its size, hash and initialized state, which stays correct because no
 * method changes its fields once buildPartial returns it.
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

public final class DataStoreMigrationDataStore extends GeneratedMessage
  implements MessageOrBuilder
{
  static
  {
    // Fails class loading when the protobuf runtime is incompatible with this class's encoding
    // code, before DEFAULT_INSTANCE below is created.
    RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", DataStoreMigrationDataStore.class.getName());
  }
  
  /**
   * Shared all-false message; newBuilder, toBuilder and mergeDataStore start from it or compare
   * against it, so it must exist before any of them run.
   */
  private static final DataStoreMigrationDataStore DEFAULT_INSTANCE = new DataStoreMigrationDataStore();
  private static final Parser<DataStoreMigrationDataStore> PARSER = new AbstractParser<DataStoreMigrationDataStore>()
  {
    // Decodes through a fresh Builder; on any failure it attaches whatever was read so far as the
    // unfinished message, so a caller that catches InvalidProtocolBufferException can still
    // inspect the partial data.
    public DataStoreMigrationDataStore parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      DataStoreMigrationDataStore.Builder builder = DataStoreMigrationDataStore.newBuilder();
      try
      {
        builder.mergeFrom(input, extensionRegistry);
        return builder.buildPartial();
      }
      catch (InvalidProtocolBufferException e)
      {
        throw e.setUnfinishedMessage(builder.buildPartial());
      }
      catch (UninitializedMessageException e)
      {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      }
      catch (IOException e)
      {
        // Plain I/O errors are wrapped as well, so every failure reaches the caller as an
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
      }
    }
  };
  /**
   * False is both the default and the value left out of the encoding, so a flag never set and a
   * flag set to false cannot be told apart after a round trip.
   */
  private boolean isAccountDorraRixMigrationDone_;
  private boolean isAccountSelteRixMigrationDone_;
  private boolean isAccountSelteRixServiceMigrationDone_;
  private boolean isAccountEvreRoMigrationDone_;
  private boolean isAppAccountMigrationDone_;
  private boolean isAppMigrationDone_;
  /**
   * -1 means not yet computed, 1 initialized and 0 uninitialized; only isInitialized writes it.
   */
  private byte memoizedIsInitialized = -1;
  
  private DataStoreMigrationDataStore() {}
  
  private DataStoreMigrationDataStore(GeneratedMessage.Builder<?> builder)
  {
    super(builder);
  }
  
  public static DataStoreMigrationDataStore getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return DataStoreMigrationProto.internal_static_DataStoreMigrationDataStore_descriptor;
  }
  
  public static Builder newBuilder()
  {
    // Starts from the default instance, for which toBuilder returns an empty Builder, so every new
    // builder begins with all six flags false.
    return DEFAULT_INSTANCE.toBuilder();
  }
  
  public static DataStoreMigrationDataStore parseFrom(InputStream input)
  {
    try
    {
      // Declares no checked exception, yet an IOException from the stream reaches the caller
      // unchanged through rethrow instead of being wrapped.
      return GeneratedMessage.parseWithIOException(PARSER, input);
    }
    catch (Throwable e)
    {
      throw rethrow(e);
    }
  }
  
  public boolean equals(Object obj)
  {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof DataStoreMigrationDataStore)) {
      // A different message type falls back to the superclass comparison instead of returning
      // false directly.
      return super.equals(obj);
    }
    if (isAccountEvreRoMigrationDone() != ((DataStoreMigrationDataStore)obj).isAccountEvreRoMigrationDone()) {
      return false;
    }
    if (isAccountSelteRixMigrationDone() != ((DataStoreMigrationDataStore)obj).isAccountSelteRixMigrationDone()) {
      return false;
    }
    if (isAccountDorraRixMigrationDone() != ((DataStoreMigrationDataStore)obj).isAccountDorraRixMigrationDone()) {
      return false;
    }
    if (isAccountSelteRixServiceMigrationDone() != ((DataStoreMigrationDataStore)obj).isAccountSelteRixServiceMigrationDone()) {
      return false;
    }
    if (isAppAccountMigrationDone() != ((DataStoreMigrationDataStore)obj).isAppAccountMigrationDone()) {
      return false;
    }
    if (isAppMigrationDone() != ((DataStoreMigrationDataStore)obj).isAppMigrationDone()) {
      return false;
    }
    // Unknown fields kept from parsing also count, so two messages with equal flags but different
    // unread data are not equal.
    return getUnknownFields().equals(((DataStoreMigrationDataStore)obj).getUnknownFields());
  }
  
  public Parser<DataStoreMigrationDataStore> getParserForType()
  {
    return PARSER;
  }
  
  public int getSerializedSize()
  {
    // -1 means the size has not been computed yet; after the first call the cached value is
    // returned.
    int j = memoizedSize;
    if (j != -1) {
      return j;
    }
    int i;
    // Each true flag costs a one-byte tag plus a one-byte value; for example, flags 1 and 6 true
    // with no unknown fields gives 2 + 2 = 4 bytes, while false flags add nothing, matching what
    // writeTo emits.
    if (isAccountEvreRoMigrationDone_) {
      i = 0 + CodedOutputStream.computeBoolSize(1, isAccountEvreRoMigrationDone_);
    } else {
      i = 0;
    }
    j = i;
    if (isAccountSelteRixMigrationDone_) {
      j = i + CodedOutputStream.computeBoolSize(2, isAccountSelteRixMigrationDone_);
    }
    i = j;
    if (isAccountDorraRixMigrationDone_) {
      i = j + CodedOutputStream.computeBoolSize(3, isAccountDorraRixMigrationDone_);
    }
    j = i;
    if (isAccountSelteRixServiceMigrationDone_) {
      j = i + CodedOutputStream.computeBoolSize(4, isAccountSelteRixServiceMigrationDone_);
    }
    i = j;
    if (isAppAccountMigrationDone_) {
      i = j + CodedOutputStream.computeBoolSize(5, isAppAccountMigrationDone_);
    }
    j = i;
    if (isAppMigrationDone_) {
      j = i + CodedOutputStream.computeBoolSize(6, isAppMigrationDone_);
    }
    j += getUnknownFields().getSerializedSize();
    memoizedSize = j;
    return j;
  }
  
  public DataStoreMigrationDataStore getDefaultInstanceForType()
  {
    return DEFAULT_INSTANCE;
  }
  
  public int hashCode()
  {
    // 0 means the hash has not been computed yet, so the result is cached after the first call.
    int i = memoizedHashCode;
    if (i != 0) {
      return i;
    }
    // Mixes the descriptor hash, then each flag's field number (times 37) and value (times 53) in
    // field-number order, then the unknown fields (times 29); messages that are equal under equals
    // read the same flags and unknown fields, so they hash alike.
    i = (((((((((((((779 + getDescriptor().hashCode()) * 37 + 1) * 53 + Internal.hashBoolean(isAccountEvreRoMigrationDone())) * 37 + 2) * 53 + Internal.hashBoolean(isAccountSelteRixMigrationDone())) * 37 + 3) * 53 + Internal.hashBoolean(isAccountDorraRixMigrationDone())) * 37 + 4) * 53 + Internal.hashBoolean(isAccountSelteRixServiceMigrationDone())) * 37 + 5) * 53 + Internal.hashBoolean(isAppAccountMigrationDone())) * 37 + 6) * 53 + Internal.hashBoolean(isAppMigrationDone())) * 29 + getUnknownFields().hashCode();
    memoizedHashCode = i;
    return i;
  }
  
  public boolean isAccountDorraRixMigrationDone()
  {
    return isAccountDorraRixMigrationDone_;
  }
  
  protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return DataStoreMigrationProto.internal_static_DataStoreMigrationDataStore_fieldAccessorTable.ensureFieldAccessorsInitialized(DataStoreMigrationDataStore.class, Builder.class);
  }
  
  public final boolean isInitialized()
  {
    byte b = memoizedIsInitialized;
    if (b == 1) {
      return true;
    }
    if (b == 0) {
      return false;
    }
    // No flag is required, so the check always succeeds and is cached as 1 on the first call.
    memoizedIsInitialized = ((byte)1);
    return true;
  }
  
  public boolean isAccountSelteRixMigrationDone()
  {
    return isAccountSelteRixMigrationDone_;
  }
  
  public boolean isAccountSelteRixServiceMigrationDone()
  {
    return isAccountSelteRixServiceMigrationDone_;
  }
  
  public boolean isAccountEvreRoMigrationDone()
  {
    return isAccountEvreRoMigrationDone_;
  }
  
  public boolean isAppAccountMigrationDone()
  {
    return isAppAccountMigrationDone_;
  }
  
  public boolean isAppMigrationDone()
  {
    return isAppMigrationDone_;
  }
  
  public Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  protected Builder newBuilderForType(BuilderParent parent)
  {
    return new Builder(parent);
  }
  
  public Builder toBuilder()
  {
    // The default instance has no set flags and no unknown fields, so an empty Builder is
    // equivalent and the merge can be skipped.
    if (this == DEFAULT_INSTANCE) {
      return new Builder();
    }
    return new Builder().mergeDataStore(this);
  }
  
  public void writeTo(CodedOutputStream output)
    throws IOException
  {
    // Flags go out in field-number order 1 to 6 and only when true, so an all-false message with
    // no unknown fields encodes to zero bytes.
    if (isAccountEvreRoMigrationDone_) {
      output.writeBool(1, isAccountEvreRoMigrationDone_);
    }
    if (isAccountSelteRixMigrationDone_) {
      output.writeBool(2, isAccountSelteRixMigrationDone_);
    }
    if (isAccountDorraRixMigrationDone_) {
      output.writeBool(3, isAccountDorraRixMigrationDone_);
    }
    if (isAccountSelteRixServiceMigrationDone_) {
      output.writeBool(4, isAccountSelteRixServiceMigrationDone_);
    }
    if (isAppAccountMigrationDone_) {
      output.writeBool(5, isAppAccountMigrationDone_);
    }
    if (isAppMigrationDone_) {
      output.writeBool(6, isAppMigrationDone_);
    }
    getUnknownFields().writeTo(output);
  }
  
  // Throws the given throwable as is, without declaring or wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
  
  public static final class Builder
    extends GeneratedMessage.Builder<Builder>
    implements MessageOrBuilder
  {
    /**
     * One bit per flag, set when a setter or the parser assigns it: 0x1 EvreRo, 0x2 SelteRix, 0x4
     * DorraRix, 0x8 SelteRixService, 0x10 AppAccount, 0x20 App; copyFieldsTo reads these same
     * positions.
     */
    private int bitField0_;
    private boolean isAccountDorraRixMigrationDone_;
    private boolean isAccountSelteRixMigrationDone_;
    private boolean isAccountSelteRixServiceMigrationDone_;
    private boolean isAccountEvreRoMigrationDone_;
    private boolean isAppAccountMigrationDone_;
    private boolean isAppMigrationDone_;
    
    private Builder()
    {
      super();
    }
    
    private Builder(AbstractMessage.BuilderParent parent)
    {
      super(parent);
    }
    
    /**
     * Copies only the flags whose bit is set; the others keep the new message's default of false,
     * so the result matches copying all six.
     */
    private void copyFieldsTo(DataStoreMigrationDataStore result)
    {
      int i = bitField0_;
      if ((i & 0x1) != 0) {
        result.isAccountEvreRoMigrationDone_ = isAccountEvreRoMigrationDone_;
      }
      if ((i & 0x2) != 0) {
        result.isAccountSelteRixMigrationDone_ = isAccountSelteRixMigrationDone_;
      }
      if ((i & 0x4) != 0) {
        result.isAccountDorraRixMigrationDone_ = isAccountDorraRixMigrationDone_;
      }
      if ((i & 0x8) != 0) {
        result.isAccountSelteRixServiceMigrationDone_ = isAccountSelteRixServiceMigrationDone_;
      }
      if ((i & 0x10) != 0) {
        result.isAppAccountMigrationDone_ = isAppAccountMigrationDone_;
      }
      if ((i & 0x20) != 0) {
        result.isAppMigrationDone_ = isAppMigrationDone_;
      }
    }
    
    public DataStoreMigrationDataStore build()
    {
      DataStoreMigrationDataStore result = buildPartial();
      if (result.isInitialized()) {
        return result;
      }
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    
    public DataStoreMigrationDataStore buildPartial()
    {
      DataStoreMigrationDataStore result = new DataStoreMigrationDataStore(this);
      // With no bits set, as on a fresh or cleared Builder, the copy is skipped and every flag in
      // the result stays false.
      if (bitField0_ != 0) {
        copyFieldsTo(result);
      }
      onBuilt();
      return result;
    }
    
    public Builder clear()
    {
      super.clear();
      // Resetting bitField0_ together with the values ensures that a later buildPartial copies
      // nothing set before the clear.
      bitField0_ = 0;
      isAccountEvreRoMigrationDone_ = false;
      isAccountSelteRixMigrationDone_ = false;
      isAccountDorraRixMigrationDone_ = false;
      isAccountSelteRixServiceMigrationDone_ = false;
      isAppAccountMigrationDone_ = false;
      isAppMigrationDone_ = false;
      return this;
    }
    
    public DataStoreMigrationDataStore getDefaultInstanceForType()
    {
      return DataStoreMigrationDataStore.getDefaultInstance();
    }
    
    public Descriptors.Descriptor getDescriptorForType()
    {
      return DataStoreMigrationProto.internal_static_DataStoreMigrationDataStore_descriptor;
    }
    
    public final boolean isInitialized()
    {
      return true;
    }
    
    public Builder mergeDataStore(DataStoreMigrationDataStore other)
    {
      // An identity check only: merging the shared default changes nothing, so the method returns
      // early and onChanged is not called.
      if (other == DataStoreMigrationDataStore.getDefaultInstance()) {
        return this;
      }
      // Only true flags are copied, so a merge can set a flag but never clear one; if this builder
      // has isAppMigrationDone true and other has it false, it stays true.
      if (other.isAccountEvreRoMigrationDone()) {
        setIsAccountEvreRoMigrationDone(other.isAccountEvreRoMigrationDone());
      }
      if (other.isAccountSelteRixMigrationDone()) {
        setIsAccountSelteRixMigrationDone(other.isAccountSelteRixMigrationDone());
      }
      if (other.isAccountDorraRixMigrationDone()) {
        setIsAccountDorraRixMigrationDone(other.isAccountDorraRixMigrationDone());
      }
      if (other.isAccountSelteRixServiceMigrationDone()) {
        setIsAccountSelteRixServiceMigrationDone(other.isAccountSelteRixServiceMigrationDone());
      }
      if (other.isAppAccountMigrationDone()) {
        setIsAppAccountMigrationDone(other.isAppAccountMigrationDone());
      }
      if (other.isAppMigrationDone()) {
        setIsAppMigrationDone(other.isAppMigrationDone());
      }
      // Unknown fields are merged too, and onChanged runs even when no flag changed.
      mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }
    
    public Builder mergeFrom(Message other)
    {
      if ((other instanceof DataStoreMigrationDataStore)) {
        return mergeDataStore((DataStoreMigrationDataStore)other);
      }
      // Any other message type goes through the superclass's descriptor-based merge.
      super.mergeFrom(other);
      return this;
    }
    
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      // Throws NullPointerException at once for a null registry, before any input is read.
      extensionRegistry.getClass();
      try
      {
        boolean done = false;
        while (!done)
        {
          // Each tag is the field number shifted left by 3 with wire type 0 (varint), so 8 is
          // field 1 and 48 is field 6; 0 marks the end of input.
          int tag = input.readTag();
          if (tag == 0) {
            done = true;
          } else if (tag == 8) {
            // When a field appears more than once, the last value read wins, and its bit is marked
            // either way.
            isAccountEvreRoMigrationDone_ = input.readBool();
            bitField0_ |= 0x1;
          } else if (tag == 16) {
            isAccountSelteRixMigrationDone_ = input.readBool();
            bitField0_ |= 0x2;
          } else if (tag == 24) {
            isAccountDorraRixMigrationDone_ = input.readBool();
            bitField0_ |= 0x4;
          } else if (tag == 32) {
            isAccountSelteRixServiceMigrationDone_ = input.readBool();
            bitField0_ |= 0x8;
          } else if (tag == 40) {
            isAppAccountMigrationDone_ = input.readBool();
            bitField0_ |= 0x10;
          } else if (tag == 48) {
            isAppMigrationDone_ = input.readBool();
            bitField0_ |= 0x20;
          } else if (!super.parseUnknownField(input, extensionRegistry, tag)) {
            done = true;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Rethrows the underlying IOException when the parse error wraps one, and otherwise the
        // parse error itself.
        throw e.unwrapIOException();
      }
      finally
      {
        // Runs even when parsing fails, so the flags read before the error still count as a
        // change.
        onChanged();
      }
      return this;
    }
    
    /**
     * Each setter stores the value even when it is false and marks its bit, but a false flag is
     * still left out of the encoding.
     */
    public Builder setIsAccountDorraRixMigrationDone(boolean value)
    {
      isAccountDorraRixMigrationDone_ = value;
      bitField0_ |= 0x4;
      onChanged();
      return this;
    }
    
    protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return DataStoreMigrationProto.internal_static_DataStoreMigrationDataStore_fieldAccessorTable.ensureFieldAccessorsInitialized(DataStoreMigrationDataStore.class, Builder.class);
    }
    
    public Builder setIsAccountSelteRixMigrationDone(boolean value)
    {
      isAccountSelteRixMigrationDone_ = value;
      bitField0_ |= 0x2;
      onChanged();
      return this;
    }
    
    public Builder setIsAccountSelteRixServiceMigrationDone(boolean value)
    {
      isAccountSelteRixServiceMigrationDone_ = value;
      bitField0_ |= 0x8;
      onChanged();
      return this;
    }
    
    public Builder setIsAccountEvreRoMigrationDone(boolean value)
    {
      isAccountEvreRoMigrationDone_ = value;
      bitField0_ |= 0x1;
      onChanged();
      return this;
    }
    
    public Builder setIsAppAccountMigrationDone(boolean value)
    {
      isAppAccountMigrationDone_ = value;
      bitField0_ |= 0x10;
      onChanged();
      return this;
    }
    
    /**
     * 0x20 is the highest bit in use, so with all six flags set bitField0_ equals 0x3F.
     */
    public Builder setIsAppMigrationDone(boolean value)
    {
      isAppMigrationDone_ = value;
      bitField0_ |= 0x20;
      onChanged();
      return this;
    }
  }
}
