/*
 * Defines an immutable protobuf message with three fields: a spoken-notification flag, a
 * sensitivity enum kept as its raw int, and an optional nested analyzer message; it also defines
 * the Builder and parser for that message. Parsing runs PARSER, then
 * Builder.mergeFrom(CodedInputStream), which dispatches on wire tags, then buildPartial, which
 * copies only the fields that were set into a new message. Writing runs writeTo and
 * getSerializedSize, which both skip default scalars and an absent analyzer, and so must stay in
 * step. The builder and the message keep separate presence bit layouts in their own bitField0_.
 * Descriptors and accessor tables come from AccountSelteRixServiceDataStoreProto.
 */
package datastore;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RuntimeVersion;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;
import java.io.InputStream;

public final class AccountSelteRixServiceDataStore extends
    GeneratedMessage implements
    
    
    MessageOrBuilder {
  static {
    // Rejects an incompatible protobuf runtime when the class loads.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 29,
      /* patch= */ 3,
      /* suffix= */ "",
      AccountSelteRixServiceDataStore.class.getName());
  }
  /**
   * Used by Builder.buildPartial: the super constructor takes the builder's unknown fields, and
   * buildPartial0 then copies the known fields that were set.
   */
  private AccountSelteRixServiceDataStore(GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used only to create DEFAULT_INSTANCE, with every field at its zero default and no presence bit
   * set.
   */
  private AccountSelteRixServiceDataStore() {
    isSpokenNotificationsEnabled_ = false;
    zensaBexSensitivity_ = 0;
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    // Reads a descriptor cached by AccountSelteRixServiceDataStoreProto, so the first call here
    // triggers that class's static initialization.
    return AccountSelteRixServiceDataStoreProto.internal_static_AccountSelteRixServiceDataStore_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the accessor names to this class and its Builder on
    // first use.
    return AccountSelteRixServiceDataStoreProto.internal_static_AccountSelteRixServiceDataStore_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AccountSelteRixServiceDataStore.class, AccountSelteRixServiceDataStore.Builder.class);
  }

  /**
   * In the message, only bit 0x1 is used, and it records whether analyzer is present; the two
   * scalars have no presence bit and count as set only when they differ from their defaults.
   */
  private int bitField0_;
  public static final int IS_SPOKEN_NOTIFICATIONS_ENABLED_FIELD_NUMBER = 1;
  private boolean isSpokenNotificationsEnabled_ = false;
  /**
   * <code>bool is_spoken_notifications_enabled = 1;</code>
   * @return The isSpokenNotificationsEnabled.
   */
  public boolean getIsSpokenNotificationsEnabled() {
    return isSpokenNotificationsEnabled_;
  }

  public static final int CHILD_ALONE_SENSITIVITY_FIELD_NUMBER = 2;
  /**
   * Holds the wire number, not a constant, so equals and hashCode compare raw numbers.
   */
  private int zensaBexSensitivity_ = 0;
  /**
   * <code>.ZensaBexSensitivity child_alone_sensitivity = 2;</code>
   * @return The enum numeric value on the wire for zensaBexSensitivity.
   */
  public int getZensaBexSensitivityValue() {
    return zensaBexSensitivity_;
  }
  /**
   * <code>.ZensaBexSensitivity child_alone_sensitivity = 2;</code>
   * @return The zensaBexSensitivity.
   */
  public ZensaBexSensitivity2 getZensaBexSensitivity() {
    // A number with no matching constant maps to UNRECOGNIZED. The raw number is still available
    // from getZensaBexSensitivityValue and is written back unchanged.
    ZensaBexSensitivity2 result = ZensaBexSensitivity2.forNumber(zensaBexSensitivity_);
    return result == null ? ZensaBexSensitivity2.UNRECOGNIZED : result;
  }

  public static final int ANALYZER_FIELD_NUMBER = 3;
  private StringMapMessage analyzer_;
  /**
   * <code>.Analyzer analyzer = 3;</code>
   * @return Whether the analyzer field is set.
   */
  public boolean hasAnalyzer() {
    // True whenever field 3 was set or parsed, even if the nested message is empty.
    return ((bitField0_ & 0x00000001) != 0);
  }
  /**
   * <code>.Analyzer analyzer = 3;</code>
   * @return The analyzer.
   */
  public StringMapMessage getAnalyzer() {
    // Never returns null: an absent analyzer reads as the default instance, so use hasAnalyzer to
    // tell an absent analyzer from an empty one.
    return analyzer_ == null ? StringMapMessage.getDefaultInstance() : analyzer_;
  }

  /**
   * -1 means not yet computed; this class only ever stores 1, so the check below always ends in
   * true.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // A false flag is not written, so a message with every field at its default serializes to its
    // unknown fields alone.
    if (isSpokenNotificationsEnabled_ != false) {
      output.writeBool(1, isSpokenNotificationsEnabled_);
    }
    // The value is compared against the LESS_SENSITIVE constant's number, so that number is never
    // put on the wire.
    if (zensaBexSensitivity_ != ZensaBexSensitivity2.CHILD_ALONE_SENSITIVITY_LESS_SENSITIVE.getNumber()) {
      output.writeEnum(2, zensaBexSensitivity_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      // Written whenever present, even if empty, so an empty analyzer still costs a tag and a zero
      // length.
      output.writeMessage(3, getAnalyzer());
    }
    // Unknown fields kept from parsing are written after the known fields.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 marks a size that has not been computed yet; the cached value stays valid because the
    // message has no setters.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each branch mirrors a branch of writeTo; if the two differ, the length prefix written by an
    // enclosing message will not match the bytes actually written.
    if (isSpokenNotificationsEnabled_ != false) {
      size += CodedOutputStream.computeBoolSize(1, isSpokenNotificationsEnabled_);
    }
    if (zensaBexSensitivity_ != ZensaBexSensitivity2.CHILD_ALONE_SENSITIVITY_LESS_SENSITIVE.getNumber()) {
      size += CodedOutputStream.computeEnumSize(2, zensaBexSensitivity_);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += CodedOutputStream.computeMessageSize(3, getAnalyzer());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AccountSelteRixServiceDataStore)) {
      // Any object that is not an instance of this class goes to the superclass comparison instead
      // of returning false.
      return super.equals(obj);
    }
    AccountSelteRixServiceDataStore other = (AccountSelteRixServiceDataStore) obj;

    if (getIsSpokenNotificationsEnabled()
        != other.getIsSpokenNotificationsEnabled()) return false;
    // Raw numbers are compared, so two different unrecognized numbers are unequal even though both
    // read as UNRECOGNIZED.
    if (zensaBexSensitivity_ != other.zensaBexSensitivity_) return false;
    if (hasAnalyzer() != other.hasAnalyzer()) return false;
    if (hasAnalyzer()) {
      if (!getAnalyzer()
          .equals(other.getAnalyzer())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet hashed, so a hash that works out to 0 is recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Each field mixes in its field number before its value, and analyzer contributes only when
    // present, which keeps hashCode consistent with equals.
    hash = (37 * hash) + IS_SPOKEN_NOTIFICATIONS_ENABLED_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getIsSpokenNotificationsEnabled());
    hash = (37 * hash) + CHILD_ALONE_SENSITIVITY_FIELD_NUMBER;
    hash = (53 * hash) + zensaBexSensitivity_;
    if (hasAnalyzer()) {
      hash = (37 * hash) + ANALYZER_FIELD_NUMBER;
      hash = (53 * hash) + getAnalyzer().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static AccountSelteRixServiceDataStore parseFrom(InputStream input)
      throws IOException {
    // Treats the whole stream as a single message; parse failures reach the caller as IOException.
    return GeneratedMessage
        .parseWithIOException(PARSER, input);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starts from the default instance, which toBuilder turns into a fresh, empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  @Override
  public Builder toBuilder() {
    // The default instance skips the merge, since merging it would copy nothing.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes to that parent through onChanged, which lets it
    // serve as a nested field builder.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of the message: bit 0x1 marks the flag, 0x2 the sensitivity and 0x4 the
   * analyzer, and buildPartial copies only the fields whose bits are set.
   */
  public static final class Builder extends
      GeneratedMessage.Builder<Builder> implements
      
      MessageOrBuilder {
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AccountSelteRixServiceDataStoreProto.internal_static_AccountSelteRixServiceDataStore_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AccountSelteRixServiceDataStore.class, AccountSelteRixServiceDataStore.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // The analyzer field builder is created eagerly only when the library's
      // alwaysUseFieldBuilders switch is on.
      if (GeneratedMessage.alwaysUseFieldBuilders) {
        getAnalyzerFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // super.clear drops the unknown fields; the analyzer field builder is disposed, which
      // detaches it from this builder before it is discarded.
      super.clear();
      bitField0_ = 0;
      isSpokenNotificationsEnabled_ = false;
      zensaBexSensitivity_ = 0;
      analyzer_ = null;
      if (analyzerBuilder_ != null) {
        analyzerBuilder_.dispose();
        analyzerBuilder_ = null;
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return AccountSelteRixServiceDataStoreProto.internal_static_AccountSelteRixServiceDataStore_descriptor;
    }

    @Override
    public AccountSelteRixServiceDataStore getDefaultInstanceForType() {
      return AccountSelteRixServiceDataStore.getDefaultInstance();
    }

    @Override
    public AccountSelteRixServiceDataStore build() {
      AccountSelteRixServiceDataStore result = buildPartial();
      // The message's isInitialized returns true on every path, so build acts just like
      // buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AccountSelteRixServiceDataStore buildPartial() {
      AccountSelteRixServiceDataStore result = new AccountSelteRixServiceDataStore(this);
      // When no bit is set, the result keeps every default and no presence bit.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartial0(AccountSelteRixServiceDataStore result) {
      // Example: builder bits 0x5 (flag and analyzer) copy the flag, skip the sensitivity, and map
      // builder bit 0x4 onto message bit 0x1.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.isSpokenNotificationsEnabled_ = isSpokenNotificationsEnabled_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.zensaBexSensitivity_ = zensaBexSensitivity_;
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000004) != 0)) {
        // When a field builder exists it holds the current value and analyzer_ is null, so the
        // analyzer is taken from its build result.
        result.analyzer_ = analyzerBuilder_ == null
            ? analyzer_
            : analyzerBuilder_.build();
        to_bitField0_ |= 0x00000001;
      }
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Any other message type goes through the superclass's reflection-based merge.
      if (other instanceof AccountSelteRixServiceDataStore) {
        return mergeFrom((AccountSelteRixServiceDataStore)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AccountSelteRixServiceDataStore other) {
      // Merging the default instance returns at once, without calling onChanged.
      if (other == AccountSelteRixServiceDataStore.getDefaultInstance()) return this;
      // Scalars are copied only when they are not at their defaults, so merging a message whose
      // flag is false never clears a flag already set to true.
      if (other.getIsSpokenNotificationsEnabled() != false) {
        setIsSpokenNotificationsEnabled(other.getIsSpokenNotificationsEnabled());
      }
      if (other.zensaBexSensitivity_ != 0) {
        setZensaBexSensitivityValue(other.getZensaBexSensitivityValue());
      }
      if (other.hasAnalyzer()) {
        // A present analyzer is merged field by field into any existing analyzer instead of
        // replacing it.
        mergeAnalyzer(other.getAnalyzer());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // A null registry is rejected even though no field here uses extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by 3, ORed with the wire type: 8 is field 1 as
          // a varint, 16 is field 2 as a varint, and 26 is field 3 length-delimited (3*8+2); 0
          // signals the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              isSpokenNotificationsEnabled_ = input.readBool();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              // readEnum accepts any int, so an unknown enum number is stored as it is.
              zensaBexSensitivity_ = input.readEnum();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 26: {
              // Field 3 is merged into the existing analyzer builder, so if field 3 appears more
              // than once in the input, its occurrences combine.
              input.readMessage(
                  getAnalyzerFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000004;
              break;
            } // case 26
            default: {
              // Unrecognized tags are kept as unknown fields; a false return means an end-group
              // tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // Unwraps an I/O failure carried inside the protobuf exception, so callers see it as an
        // IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so a parent builder is told about fields that were partly merged.
        onChanged();
      } // finally
      return this;
    }
    private int bitField0_;

    private boolean isSpokenNotificationsEnabled_ ;
    /**
     * <code>bool is_spoken_notifications_enabled = 1;</code>
     * @param value The isSpokenNotificationsEnabled to set.
     * @return This builder for chaining.
     */
    public Builder setIsSpokenNotificationsEnabled(boolean value) {

      isSpokenNotificationsEnabled_ = value;
      // Setting false still marks bit 0x1, so buildPartial copies the value, but writeTo omits it
      // anyway.
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private int zensaBexSensitivity_ = 0;
    /**
     * <code>.ZensaBexSensitivity child_alone_sensitivity = 2;</code>
     * @param value The enum numeric value on the wire for zensaBexSensitivity to set.
     * @return This builder for chaining.
     */
    public Builder setZensaBexSensitivityValue(int value) {
      // Any int is accepted with no range check.
      zensaBexSensitivity_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.ZensaBexSensitivity child_alone_sensitivity = 2;</code>
     * @param value The zensaBexSensitivity to set.
     * @return This builder for chaining.
     */
    public Builder setZensaBexSensitivity(ZensaBexSensitivity2 value) {
      // Null is rejected here, whereas setZensaBexSensitivityValue accepts any int, including
      // numbers with no constant.
      if (value == null) { throw new NullPointerException(); }
      bitField0_ |= 0x00000002;
      zensaBexSensitivity_ = value.getNumber();
      onChanged();
      return this;
    }

    private StringMapMessage analyzer_;
    private SingleFieldBuilder<
        StringMapMessage, StringMapMessage.StringMapMessageBuilder, MessageOrBuilder> analyzerBuilder_;
    /**
     * <code>.Analyzer analyzer = 3;</code>
     * @return The analyzer.
     */
    public StringMapMessage getAnalyzer() {
      if (analyzerBuilder_ == null) {
        // Without a field builder, analyzer_ is the value and null means unset; once a field
        // builder exists it holds the value instead.
        return analyzer_ == null ? StringMapMessage.getDefaultInstance() : analyzer_;
      } else {
        return analyzerBuilder_.getMessage();
      }
    }
    /**
     * <code>.Analyzer analyzer = 3;</code>
     */
    public Builder setAnalyzer(StringMapMessage value) {
      if (analyzerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        analyzer_ = value;
      } else {
        analyzerBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }
    /**
     * <code>.Analyzer analyzer = 3;</code>
     */
    public Builder mergeAnalyzer(StringMapMessage value) {
      if (analyzerBuilder_ == null) {
        // Merges into the current value only when one was set and is not the default instance;
        // otherwise the incoming value is stored as it is, with no copy made.
        if (((bitField0_ & 0x00000004) != 0) &&
          analyzer_ != null &&
          analyzer_ != StringMapMessage.getDefaultInstance()) {
          getAnalyzerBuilder().mergeFrom(value);
        } else {
          analyzer_ = value;
        }
      } else {
        analyzerBuilder_.mergeFrom(value);
      }
      if (analyzer_ != null) {
        bitField0_ |= 0x00000004;
        onChanged();
      }
      return this;
    }
    /**
     * <code>.Analyzer analyzer = 3;</code>
     */
    public StringMapMessage.StringMapMessageBuilder getAnalyzerBuilder() {
      // Requesting the nested builder marks the analyzer as present, even if nothing in it is then
      // changed.
      bitField0_ |= 0x00000004;
      onChanged();
      return getAnalyzerFieldBuilder().getBuilder();
    }
    /**
     * <code>.Analyzer analyzer = 3;</code>
     */
    private SingleFieldBuilder<
        StringMapMessage, StringMapMessage.StringMapMessageBuilder, MessageOrBuilder> 
        getAnalyzerFieldBuilder() {
      if (analyzerBuilder_ == null) {
        // Created lazily, seeded with the current value; from here on every read and write of the
        // analyzer goes through analyzerBuilder_.
        analyzerBuilder_ = new SingleFieldBuilder<
            StringMapMessage, StringMapMessage.StringMapMessageBuilder, MessageOrBuilder>(
                getAnalyzer(),
                getParentForChildren(),
                isClean());
        analyzer_ = null;
      }
      return analyzerBuilder_;
    }
  }

  private static final AccountSelteRixServiceDataStore DEFAULT_INSTANCE;
  static {
    // Shared by getDefaultInstance, newBuilder and the default checks in toBuilder and mergeFrom.
    DEFAULT_INSTANCE = new AccountSelteRixServiceDataStore();
  }

  public static AccountSelteRixServiceDataStore getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<AccountSelteRixServiceDataStore>
      PARSER = new AbstractParser<AccountSelteRixServiceDataStore>() {
    @Override
    public AccountSelteRixServiceDataStore parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each exception carries the partial result, so callers can inspect what was read before the
      // failure.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // No initialization check happens here; the parser's non-partial parse methods apply that
      // check.
      return builder.buildPartial();
    }
  };

  @Override
  public Parser<AccountSelteRixServiceDataStore> getParserForType() {
    return PARSER;
  }

  @Override
  public AccountSelteRixServiceDataStore getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
