/*
 * Holds per-account settings as an immutable protocol buffer message: three boolean flags, a
 * string-keyed map of SensitivityConfig values, an optional time string and an optional nested
 * SensitivityFlag. Messages come from PARSER, which feeds the wire stream through
 * Builder.mergeFrom and then buildPartial, or from a Builder filled by hand and finished with
 * build. The builder records which fields were touched in its own bitField0_, and buildPartial0
 * copies only those fields and turns the two optional-field bits into the message's presence bits.
 * Writing, sizing, equality and hashing skip false booleans and absent optional fields, and the
 * serialized size and the hash are cached after their first computation.
 */
package datastore;

public final class AccountDataStore extends
    com.google.protobuf.GeneratedMessage implements
    com.google.protobuf.MessageOrBuilder {
  static {
    // Checks once, at class load, that the protobuf runtime on the classpath accepts code built
    // for 4.29.3; if it does not, the check throws and the class cannot be initialized.
    com.google.protobuf.RuntimeVersion.validateProtobufGencodeVersion(
      com.google.protobuf.RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 29,
      /* patch= */ 3,
      /* suffix= */ "",
      AccountDataStore.class.getName());
  }
  /**
   * Used by Builder.buildPartial; every field starts at its default, and buildPartial0 then fills
   * in only the fields the builder touched.
   */
  private AccountDataStore(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
    super(builder);
  }
  /**
   * Used for DEFAULT_INSTANCE, which therefore has every field at its default and no presence bits
   * set.
   */
  private AccountDataStore() {
    carSeatAdjustLastCheckTime_ = "";
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // hashCode mixes this descriptor in, and reflection uses it to find fields.
    return AccountSelteRixDataStoreProto.internal_static_AccountSelteRixDataStore_descriptor;
  }

  @Override
  protected com.google.protobuf.MapFieldReflectionAccessor internalGetMapFieldReflection(
      int number) {
    // Reflection reaches map fields by number; field 4 is the only map, so any other number
    // throws.
    switch (number) {
      case 4:
        return internalGetCarInfos();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The shared accessor table is bound to this class and its Builder on first use; later calls
    // reuse it.
    return AccountSelteRixDataStoreProto.internal_static_AccountSelteRixDataStore_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AccountDataStore.class, Builder.class);
  }
  /**
   * Presence bits for the message: 0x1 is the car seat adjust check time and 0x2 is the car seat
   * daily check. The flags and the map have no presence bit here.
   */
  private int bitField0_;
  public static final int IS_TUTORIAL_COMPLETED_FIELD_NUMBER = 1;
  /**
   * Booleans have no presence bit: false means both unset and explicitly false, which is why
   * writeTo and getSerializedSize skip false.
   */
  private boolean isTutorialCompleted_ = false;
  public boolean getIsTutorialCompleted() {
    return isTutorialCompleted_;
  }

  public static final int WAS_SPOKEN_NOTIFICATIONS_SETTINGS_SHOWN_FIELD_NUMBER = 2;
  private boolean wasSpokenNotificationsSettingsShown_ = false;
  public boolean getWasSpokenNotificationsSettingsShown() {
    return wasSpokenNotificationsSettingsShown_;
  }

  public static final int IS_DISCLAIMER_CONFIRMED_FIELD_NUMBER = 3;
  private boolean isDisclaimerConfirmed_ = false;
  public boolean getIsDisclaimerConfirmed() {
    return isDisclaimerConfirmed_;
  }

  public static final int CAR_INFOS_FIELD_NUMBER = 4;
  /**
   * Lazy holder: the default map entry, with an empty key and a default SensitivityConfig, is
   * created on first use and serves as the template for writing, sizing and parsing every field 4
   * entry.
   */
  private static final class CarInfosDefaultEntryHolder {
    static final com.google.protobuf.MapEntry<
        java.lang.String, SensitivityConfig> defaultEntry =
            com.google.protobuf.MapEntry
            .<java.lang.String, SensitivityConfig>newDefaultInstance(
                AccountSelteRixDataStoreProto.internal_static_AccountSelteRixDataStore_CarInfosEntry_descriptor,
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.MESSAGE,
                SensitivityConfig.getDefaultInstance());
  }
  /**
   * Stays null until buildPartial0 sets it; reads go through internalGetCarInfos rather than this
   * field.
   */
  @SuppressWarnings("serial")
  private com.google.protobuf.MapField<
      java.lang.String, SensitivityConfig> carInfos_;
  private com.google.protobuf.MapField<java.lang.String, SensitivityConfig>
  internalGetCarInfos() {
    // A null map reads as an empty map field, so getters, writeTo and equals work on messages that
    // have no entries.
    if (carInfos_ == null) {
      return com.google.protobuf.MapField.emptyMapField(
          CarInfosDefaultEntryHolder.defaultEntry);
    }
    return carInfos_;
  }
  public java.util.Map<java.lang.String, SensitivityConfig> getCarInfosMap() {
    return internalGetCarInfos().getMap();
  }

  public static final int CAR_SEAT_ADJUST_LAST_CHECK_TIME_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private volatile java.lang.Object carSeatAdjustLastCheckTime_ = "";
  public boolean hasCarSeatAdjustLastCheckTime() {
    return ((bitField0_ & 0x00000001) != 0);
  }
  public java.lang.String getCarSeatAdjustLastCheckTime() {
    java.lang.Object ref = carSeatAdjustLastCheckTime_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      // Any value that is not a String is cast to ByteString; the decoded string replaces it so
      // that later calls skip decoding.
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      carSeatAdjustLastCheckTime_ = s;
      return s;
    }
  }

  public static final int CAR_SEAT_DAILY_CHECK_FIELD_NUMBER = 6;
  /**
   * Null when the field was never set; presence comes from bit 0x2, not from a null check on this
   * field.
   */
  private SensitivityFlag carSeatDailyCheck_;
  public boolean hasCarSeatDailyCheck() {
    return ((bitField0_ & 0x00000002) != 0);
  }
  /**
   * Never returns null. An unset field reads as the shared default instance, so use
   * hasCarSeatDailyCheck to tell set from unset.
   */
  public SensitivityFlag getCarSeatDailyCheck() {
    return carSeatDailyCheck_ == null ? SensitivityFlag.getDefaultInstance() : carSeatDailyCheck_;
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not; with nothing to check, the
   * first call stores 1 and every call returns true.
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
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // Fields are written in field-number order; a false flag, an empty map or an optional field
    // without its bit writes nothing.
    if (isTutorialCompleted_ != false) {
      output.writeBool(1, isTutorialCompleted_);
    }
    if (wasSpokenNotificationsSettingsShown_ != false) {
      output.writeBool(2, wasSpokenNotificationsSettingsShown_);
    }
    if (isDisclaimerConfirmed_ != false) {
      output.writeBool(3, isDisclaimerConfirmed_);
    }
    // Each map entry is written as its own length-delimited field 4 record built from the default
    // entry template.
    com.google.protobuf.GeneratedMessage
      .serializeStringMapTo(
        output,
        internalGetCarInfos(),
        CarInfosDefaultEntryHolder.defaultEntry,
        4);
    // The raw Object is passed along, so a String or a ByteString is written as it is stored,
    // without going through the getter.
    if (((bitField0_ & 0x00000001) != 0)) {
      com.google.protobuf.GeneratedMessage.writeString(output, 5, carSeatAdjustLastCheckTime_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      // Written whenever the presence bit is set, even when the nested message equals its default.
      output.writeMessage(6, getCarSeatDailyCheck());
    }
    // Fields read from the wire that this class does not know are written last, so a parse
    // followed by a write keeps them.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; the message cannot change, so the first result is cached in
    // memoizedSize.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (isTutorialCompleted_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(1, isTutorialCompleted_);
    }
    if (wasSpokenNotificationsSettingsShown_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(2, wasSpokenNotificationsSettingsShown_);
    }
    if (isDisclaimerConfirmed_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(3, isDisclaimerConfirmed_);
    }
    // Each entry is rebuilt as a MapEntry because its size includes its own key and value tags; a
    // map of 3 entries builds 3 short-lived entries on the first call.
    for (java.util.Map.Entry<java.lang.String, SensitivityConfig> entry
         : internalGetCarInfos().getMap().entrySet()) {
      com.google.protobuf.MapEntry<java.lang.String, SensitivityConfig>
      carInfos__ = CarInfosDefaultEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(4, carInfos__);
    }
    if (((bitField0_ & 0x00000001) != 0)) {
      size += com.google.protobuf.GeneratedMessage.computeStringSize(5, carSeatAdjustLastCheckTime_);
    }
    if (((bitField0_ & 0x00000002) != 0)) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(6, getCarSeatDailyCheck());
    }
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final java.lang.Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof AccountDataStore)) {
      return super.equals(obj);
    }
    AccountDataStore other = (AccountDataStore) obj;

    // Flags are compared by value alone, so an unset flag equals one set to false.
    if (getIsTutorialCompleted()
        != other.getIsTutorialCompleted()) return false;
    if (getWasSpokenNotificationsSettingsShown()
        != other.getWasSpokenNotificationsSettingsShown()) return false;
    if (getIsDisclaimerConfirmed()
        != other.getIsDisclaimerConfirmed()) return false;
    if (!internalGetCarInfos().equals(
        other.internalGetCarInfos())) return false;
    // Presence is compared before the value, so a time set to "" differs from an unset time.
    if (hasCarSeatAdjustLastCheckTime() != other.hasCarSeatAdjustLastCheckTime()) return false;
    if (hasCarSeatAdjustLastCheckTime()) {
      if (!getCarSeatAdjustLastCheckTime()
          .equals(other.getCarSeatAdjustLastCheckTime())) return false;
    }
    if (hasCarSeatDailyCheck() != other.hasCarSeatDailyCheck()) return false;
    if (hasCarSeatDailyCheck()) {
      if (!getCarSeatDailyCheck()
          .equals(other.getCarSeatDailyCheck())) return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks a hash not yet computed, so a message whose hash works out to exactly 0 is
    // recomputed on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and mixes in the descriptor, then for each field multiplies by 37 and adds the
    // field number, then multiplies by 53 and adds the value's hash; the booleans always take part
    // (true adds 1231, false 1237), the map only when non-empty and the optional fields only when
    // present, so equal messages get equal hashes.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + IS_TUTORIAL_COMPLETED_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getIsTutorialCompleted());
    hash = (37 * hash) + WAS_SPOKEN_NOTIFICATIONS_SETTINGS_SHOWN_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getWasSpokenNotificationsSettingsShown());
    hash = (37 * hash) + IS_DISCLAIMER_CONFIRMED_FIELD_NUMBER;
    hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
        getIsDisclaimerConfirmed());
    if (!internalGetCarInfos().getMap().isEmpty()) {
      hash = (37 * hash) + CAR_INFOS_FIELD_NUMBER;
      hash = (53 * hash) + internalGetCarInfos().hashCode();
    }
    if (hasCarSeatAdjustLastCheckTime()) {
      hash = (37 * hash) + CAR_SEAT_ADJUST_LAST_CHECK_TIME_FIELD_NUMBER;
      hash = (53 * hash) + getCarSeatAdjustLastCheckTime().hashCode();
    }
    if (hasCarSeatDailyCheck()) {
      hash = (37 * hash) + CAR_SEAT_DAILY_CHECK_FIELD_NUMBER;
      hash = (53 * hash) + getCarSeatDailyCheck().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Reads one message from the stream through PARSER; a failure surfaces as an IOException instead
   * of a protobuf-specific exception.
   */
  public static AccountDataStore parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessage
        .parseWithIOException(PARSER, input);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Every new builder starts from DEFAULT_INSTANCE, which toBuilder turns into a plain empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so mergeFrom is skipped; any other message is
    // copied into a fresh builder through mergeFrom.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      com.google.protobuf.AbstractMessage.BuilderParent parent) {
    // A builder created with a parent reports its changes to that parent through onChanged.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Builder presence bits: 0x1 isTutorialCompleted, 0x2 wasSpokenNotificationsSettingsShown, 0x4
   * isDisclaimerConfirmed, 0x8 carInfos, 0x10 carSeatAdjustLastCheckTime, 0x20 carSeatDailyCheck.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessage.Builder<Builder> implements
      com.google.protobuf.MessageOrBuilder {
    private int bitField0_;

    @Override
    protected com.google.protobuf.MapFieldReflectionAccessor internalGetMapFieldReflection(
        int number) {
      switch (number) {
        case 4:
          return internalGetCarInfos();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    /**
     * Unlike the read path, this creates the map builder when needed and marks field 4 as touched.
     */
    @Override
    protected com.google.protobuf.MapFieldReflectionAccessor internalGetMutableMapFieldReflection(
        int number) {
      switch (number) {
        case 4:
          return internalGetMutableCarInfos();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AccountSelteRixDataStoreProto.internal_static_AccountSelteRixDataStore_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              AccountDataStore.class, Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        com.google.protobuf.AbstractMessage.BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * When alwaysUseFieldBuilders is on, the nested daily check builder is created up front instead
     * of on first use.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
        getCarSeatDailyCheckFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Resets every field and every presence bit; the daily check builder is disposed and
      // dropped, so the next access starts again from the default value.
      super.clear();
      bitField0_ = 0;
      isTutorialCompleted_ = false;
      wasSpokenNotificationsSettingsShown_ = false;
      isDisclaimerConfirmed_ = false;
      // Clearing goes through the mutable accessor, which sets bit 0x8 again right after
      // bitField0_ was zeroed, so buildPartial0 still copies the now empty map.
      internalGetMutableCarInfos().clear();
      carSeatAdjustLastCheckTime_ = "";
      carSeatDailyCheck_ = null;
      if (carSeatDailyCheckBuilder_ != null) {
        carSeatDailyCheckBuilder_.dispose();
        carSeatDailyCheckBuilder_ = null;
      }
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AccountSelteRixDataStoreProto.internal_static_AccountSelteRixDataStore_descriptor;
    }

    @Override
    public AccountDataStore getDefaultInstanceForType() {
      return AccountDataStore.getDefaultInstance();
    }

    @Override
    public AccountDataStore build() {
      // With no required fields, isInitialized always returns true, so build gives the same result
      // as buildPartial.
      AccountDataStore result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public AccountDataStore buildPartial() {
      AccountDataStore result = new AccountDataStore(this);
      // A builder with no touched field skips the copy and yields a message with every field at
      // its default.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    /**
     * The builder and the message number their presence bits differently. Builder bits 0x10
     * (adjust check time) and 0x20 (daily check) become message bits 0x1 and 0x2, while builder
     * bits 0x1 to 0x8 only decide what gets copied.
     */
    private void buildPartial0(AccountDataStore result) {
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.isTutorialCompleted_ = isTutorialCompleted_;
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.wasSpokenNotificationsSettingsShown_ = wasSpokenNotificationsSettingsShown_;
      }
      if (((from_bitField0_ & 0x00000004) != 0)) {
        result.isDisclaimerConfirmed_ = isDisclaimerConfirmed_;
      }
      if (((from_bitField0_ & 0x00000008) != 0)) {
        // Freezes the map into a MapField through the converter, which builds any
        // SensitivityConfig builders still held as values.
        result.carInfos_ = internalGetCarInfos().build(CarInfosDefaultEntryHolder.defaultEntry);
      }
      int to_bitField0_ = 0;
      if (((from_bitField0_ & 0x00000010) != 0)) {
        result.carSeatAdjustLastCheckTime_ = carSeatAdjustLastCheckTime_;
        to_bitField0_ |= 0x00000001;
      }
      if (((from_bitField0_ & 0x00000020) != 0)) {
        // Whichever holder is in use supplies the value: the field builder if one was ever
        // created, otherwise the stored message.
        result.carSeatDailyCheck_ = carSeatDailyCheckBuilder_ == null
            ? carSeatDailyCheck_
            : carSeatDailyCheckBuilder_.build();
        to_bitField0_ |= 0x00000002;
      }
      // result was just constructed with no bits, so OR-ing gives exactly the bits copied above.
      result.bitField0_ |= to_bitField0_;
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of this exact class takes the typed path; any other message is merged by the
      // superclass.
      if (other instanceof AccountDataStore) {
        return mergeFrom((AccountDataStore) other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(AccountDataStore other) {
      // Merging the default instance changes nothing, so it returns at once, before the map bit is
      // set.
      if (other == AccountDataStore.getDefaultInstance()) return this;
      // Flags are merged only when true, so a merge never turns a true flag back to false.
      if (other.getIsTutorialCompleted() != false) {
        setIsTutorialCompleted(other.getIsTutorialCompleted());
      }
      if (other.getWasSpokenNotificationsSettingsShown() != false) {
        setWasSpokenNotificationsSettingsShown(other.getWasSpokenNotificationsSettingsShown());
      }
      if (other.getIsDisclaimerConfirmed() != false) {
        setIsDisclaimerConfirmed(other.getIsDisclaimerConfirmed());
      }
      // Entries from other replace entries with the same key and leave the rest; bit 0x8 is set
      // even when other's map is empty.
      internalGetMutableCarInfos().mergeFrom(
          other.internalGetCarInfos());
      bitField0_ |= 0x00000008;
      if (other.hasCarSeatAdjustLastCheckTime()) {
        // The raw Object is shared, so a ByteString held by other is copied without being decoded.
        carSeatAdjustLastCheckTime_ = other.carSeatAdjustLastCheckTime_;
        bitField0_ |= 0x00000010;
        onChanged();
      }
      if (other.hasCarSeatDailyCheck()) {
        // A present nested message is merged into any value already held rather than replacing it.
        mergeCarSeatDailyCheck(other.getCarSeatDailyCheck());
      }
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder always counts as initialized.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is refused before any input is read.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // Each tag is the field number shifted left by 3 plus the wire type: 8 is field 1 as a
          // varint (1<<3|0), 34 is field 4 length-delimited (4<<3|2), 42 is field 5 and 50 is
          // field 6; 0 means the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 8: {
              isTutorialCompleted_ = input.readBool();
              bitField0_ |= 0x00000001;
              break;
            } // case 8
            case 16: {
              wasSpokenNotificationsSettingsShown_ = input.readBool();
              bitField0_ |= 0x00000002;
              break;
            } // case 16
            case 24: {
              isDisclaimerConfirmed_ = input.readBool();
              bitField0_ |= 0x00000004;
              break;
            } // case 24
            case 34: {
              // Each map entry arrives as a small message of its own; a repeated key replaces the
              // earlier value, so the last entry on the wire wins.
              com.google.protobuf.MapEntry<java.lang.String, SensitivityConfig>
                  carInfos__ = input.readMessage(
                      CarInfosDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
              internalGetMutableCarInfos().ensureBuilderMap().put(
                  carInfos__.getKey(), carInfos__.getValue());
              bitField0_ |= 0x00000008;
              break;
            } // case 34
            case 42: {
              // Invalid UTF-8 makes the parse fail instead of storing a damaged string.
              carSeatAdjustLastCheckTime_ = input.readStringRequireUtf8();
              bitField0_ |= 0x00000010;
              break;
            } // case 42
            case 50: {
              // Parsing into the field builder means a second field 6 record merges into the first
              // instead of replacing it.
              input.readMessage(
                  getCarSeatDailyCheckFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000020;
              break;
            } // case 50
            default: {
              // Unknown fields are kept; false means an end-group tag, which ends this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // IO errors wrapped in the protobuf exception are unwrapped, so callers see the underlying
        // IOException.
        throw e.unwrapIOException();
      } finally {
        // Runs on failure too, so the parent still hears of a partly filled builder.
        onChanged();
      } // finally
      return this;
    }

    private boolean isTutorialCompleted_ ;
    /**
     * The bit is set even for false, so buildPartial0 copies the value, although writeTo still
     * leaves false out.
     */
    public Builder setIsTutorialCompleted(boolean value) {

      isTutorialCompleted_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    private boolean wasSpokenNotificationsSettingsShown_ ;
    public Builder setWasSpokenNotificationsSettingsShown(boolean value) {

      wasSpokenNotificationsSettingsShown_ = value;
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }

    private boolean isDisclaimerConfirmed_ ;
    public Builder setIsDisclaimerConfirmed(boolean value) {

      isDisclaimerConfirmed_ = value;
      bitField0_ |= 0x00000004;
      onChanged();
      return this;
    }

    /**
     * Created on first mutable access; values may be SensitivityConfig messages or their builders
     * until buildPartial0 converts them.
     */
    private com.google.protobuf.MapFieldBuilder<
        java.lang.String, SensitivityConfigOrBuilder, SensitivityConfig, SensitivityConfig.SensitivityConfigBuilder> carInfos_;
    private static final class CarInfosConverter
        implements com.google.protobuf.MapFieldBuilder.Converter<java.lang.String, SensitivityConfigOrBuilder, SensitivityConfig> {
      @Override
      public SensitivityConfig build(SensitivityConfigOrBuilder val) {
        // Built messages pass through unchanged; builders are built at this point.
        return val instanceof SensitivityConfig
            ? (SensitivityConfig) val : ((SensitivityConfig.SensitivityConfigBuilder) val).build();
      }

      @Override
      public com.google.protobuf.MapEntry<java.lang.String, SensitivityConfig> defaultEntry() {
        return CarInfosDefaultEntryHolder.defaultEntry;
      }
    }
    private static final CarInfosConverter carInfosConverter = new CarInfosConverter();

    private com.google.protobuf.MapFieldBuilder<java.lang.String, SensitivityConfigOrBuilder, SensitivityConfig, SensitivityConfig.SensitivityConfigBuilder>
    internalGetCarInfos() {
      // Returns an empty builder without storing it, so reading never marks the map as touched.
      if (carInfos_ == null) {
        return new com.google.protobuf.MapFieldBuilder<>(carInfosConverter);
      }
      return carInfos_;
    }
    private com.google.protobuf.MapFieldBuilder<java.lang.String, SensitivityConfigOrBuilder, SensitivityConfig, SensitivityConfig.SensitivityConfigBuilder>
    internalGetMutableCarInfos() {
      if (carInfos_ == null) {
        this.carInfos_ = new com.google.protobuf.MapFieldBuilder<>(carInfosConverter) ;
      }
      // Any mutable access counts as a change to the map, even if nothing is put afterwards.
      bitField0_ |= 0x00000008;
      onChanged();
      return carInfos_;
    }
    public Builder putCarInfos(
        java.lang.String key,
        SensitivityConfig value) {
      // A null key or value is rejected before anything is stored, so the map never holds nulls.
      if (key == null) { throw new NullPointerException("map key"); }
      if (value == null) { throw new NullPointerException("map value"); }
      internalGetMutableCarInfos().ensureBuilderMap()
          .put(key, value);
      bitField0_ |= 0x00000008;
      return this;
    }

    private java.lang.Object carSeatAdjustLastCheckTime_ = "";
    public Builder setCarSeatAdjustLastCheckTime(
        java.lang.String value) {
      // null is rejected, but "" is accepted and still marks the time as present.
      if (value == null) { throw new NullPointerException(); }
      carSeatAdjustLastCheckTime_ = value;
      bitField0_ |= 0x00000010;
      onChanged();
      return this;
    }

    private SensitivityFlag carSeatDailyCheck_;
    private com.google.protobuf.SingleFieldBuilder<SensitivityFlag, SensitivityFlag.SensitivityFlagBuilder, com.google.protobuf.MessageOrBuilder> carSeatDailyCheckBuilder_;
    /**
     * Once the field builder exists it is the only holder of the value, and carSeatDailyCheck_
     * stays null.
     */
    public SensitivityFlag getCarSeatDailyCheck() {
      if (carSeatDailyCheckBuilder_ == null) {
        return carSeatDailyCheck_ == null ? SensitivityFlag.getDefaultInstance() : carSeatDailyCheck_;
      } else {
        return carSeatDailyCheckBuilder_.getMessage();
      }
    }
    public Builder setCarSeatDailyCheck(SensitivityFlag value) {
      // Without a field builder the value is stored directly; with one, the value replaces that
      // builder's message.
      if (carSeatDailyCheckBuilder_ == null) {
        if (value == null) { throw new NullPointerException(); }
        carSeatDailyCheck_ = value;
      } else {
        carSeatDailyCheckBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000020;
      onChanged();
      return this;
    }
    public Builder mergeCarSeatDailyCheck(SensitivityFlag value) {
      if (carSeatDailyCheckBuilder_ == null) {
        // A merge happens only when a real, non-default value is already stored; otherwise the
        // incoming value is stored as it is. For example, after setCarSeatDailyCheck(a), merging b
        // creates a field builder seeded with a and merges b into it; that path sets the bit
        // itself and nulls the stored value, so the check below is skipped.
        if (((bitField0_ & 0x00000020) != 0) &&
          carSeatDailyCheck_ != null &&
          carSeatDailyCheck_ != SensitivityFlag.getDefaultInstance()) {
          getCarSeatDailyCheckBuilder().mergeFrom(value);
        } else {
          carSeatDailyCheck_ = value;
        }
      } else {
        carSeatDailyCheckBuilder_.mergeFrom(value);
      }
      // The bit is set here only when a value was stored directly in carSeatDailyCheck_.
      if (carSeatDailyCheck_ != null) {
        bitField0_ |= 0x00000020;
        onChanged();
      }
      return this;
    }
    /**
     * Handing out the nested builder marks the field present at once, even if the caller never
     * changes it.
     */
    public SensitivityFlag.SensitivityFlagBuilder getCarSeatDailyCheckBuilder() {
      bitField0_ |= 0x00000020;
      onChanged();
      return getCarSeatDailyCheckFieldBuilder().getBuilder();
    }
    private com.google.protobuf.SingleFieldBuilder<
        SensitivityFlag, SensitivityFlag.SensitivityFlagBuilder, com.google.protobuf.MessageOrBuilder>
        getCarSeatDailyCheckFieldBuilder() {
      if (carSeatDailyCheckBuilder_ == null) {
        // Seeds the builder with the current value, then drops carSeatDailyCheck_ so that only one
        // place holds the value.
        carSeatDailyCheckBuilder_ = new com.google.protobuf.SingleFieldBuilder<>(
            getCarSeatDailyCheck(),
            getParentForChildren(),
            isClean());
        carSeatDailyCheck_ = null;
      }
      return carSeatDailyCheckBuilder_;
    }
  }

  private static final AccountDataStore DEFAULT_INSTANCE;
  static {
    // The shared empty message that getters use for defaults and that newBuilder starts from.
    DEFAULT_INSTANCE = new AccountDataStore();
  }

  public static AccountDataStore getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<AccountDataStore>
      PARSER = new com.google.protobuf.AbstractParser<AccountDataStore>() {
    @Override
    public AccountDataStore parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parsing reuses the normal builder path; on any failure the part read so far is attached to
      // the thrown exception.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // buildPartial skips the isInitialized check, which could not fail here anyway.
      return builder.buildPartial();
    }
  };

  @Override
  public com.google.protobuf.Parser<AccountDataStore> getParserForType() {
    return PARSER;
  }

  @Override
  public AccountDataStore getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
