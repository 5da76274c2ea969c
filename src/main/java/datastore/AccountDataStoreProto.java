/*
 * Builds one file descriptor at class load from an embedded serialized schema, then takes its
 * three message types by index and pairs each with a FieldAccessorTable for reflection. The static
 * blocks run in order, the runtime check first and then the descriptor and tables, so once the
 * class has loaded, getDescriptor returns a ready descriptor. There is no instance state; every
 * result lives in a static field.
 */
package datastore;

import com.google.protobuf.RuntimeVersion;

public abstract class AccountDataStoreProto {

  static {
    // Fails class loading if the protobuf runtime does not accept code built for 4.29.3.
    RuntimeVersion.validateProtobufGencodeVersion(
      RuntimeVersion.RuntimeDomain.PUBLIC,
      /* major= */ 4,
      /* minor= */ 29,
      /* patch= */ 3,
      /* suffix= */ "",
      AccountDataStoreProto.class.getName());
  }
  /**
   * Descriptor and accessor table for message type 0 in the file; the next two pairs cover types 1
   * and 2.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    accountDataStoreDescriptor;
  static final
  com.google.protobuf.GeneratedMessage.FieldAccessorTable
      accountDataStoreFieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    mixpanelDescriptor;
  static final
  com.google.protobuf.GeneratedMessage.FieldAccessorTable
      mixpanelFieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    userFeedbackDescriptor;
  static final
  com.google.protobuf.GeneratedMessage.FieldAccessorTable
      userFeedbackFieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, but assigned only once, in the static block below.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
      // The schema is read from one escaped string and depends on no other file descriptor; the
      // index lookups below need this step to finish first.
      descriptor =
        com.google.protobuf.Descriptors.FileDescriptor
          .internalBuildGeneratedFileFrom(
            new String[] {
              "\n\030account_data_store.proto\"\323\003\n\020AccountD" +
              "ataStore\022\027\n\nuser_email\030\001 \001(\tH\000\210\001\001\022.\n!us" +
              "er_troubleshooting_report_draft\030\002 \001(\tH\001\210" +
              "\001\001\022\034\n\017cache_family_id\030\003 \001(\tH\002\210\001\001\022\030\n\020onbo" +
              "arding_state\030\004 \001(\005\022.\n&is_google_assistan" +
              "t_tutorial_completed\030\005 \001(\010\022/\n\020temperatur" +
              "e_unit\030\006 \001(\0162\020.TemperatureUnitH\003\210\001\001\022\033\n\010m" +
              "ixpanel\030\007 \001(\0132\t.Mixpanel\022$\n\ruser_feedbac" +
              "k\030\010 \001(\0132\r.UserFeedback\022\"\n\025fcm_token_uplo" +
              "aded_at\030\t \001(\tH\004\210\001\001B\r\n\013_user_emailB$\n\"_us" +
              "er_troubleshooting_report_draftB\022\n\020_cache" +
              "_family_idB\023\n\021_temperature_unitB\030\n\026_fcm_t" +
              "oken_uploaded_at\"J\n\010Mixpanel\022\021\n\004uuid\030\001 \001" +
              "(\tH\000\210\001\001\022\"\n\032user_details_resend_needed\030\002 " +
              "\001(\010B\007\n\005_uuid\"\331\003\n\014UserFeedback\022\033\n\016last_ri" +
              "de_time\030\001 \001(\tH\000\210\001\001\022+\n\036last_feedback_dial" +
              "og_open_time\030\002 \001(\tH\001\210\001\001\022\'\n\037feedback_dial" +
              "og_dismiss_counter\030\003 \001(\005\022.\n!last_feedbac" +
              "k_dialog_dismiss_time\030\004 \001(\tH\002\210\001\001\022$\n\027last" +
              "_rating_submit_time\030\005 \001(\tH\003\210\001\001\022$\n\027last_sc" +
              "ene_changed_date\030\006 \001(\tH\004\210\001\001\022\033\n\023scene_cha" +
              "nged_count\030\007 \001(\005\022)\n!scene_changed_distinc" +
              "t_days_count\030\010 \001(\005B\021\n\017_last_ride_timeB!\n" +
              "\037_last_feedback_dialog_open_timeB$\n\"_last_" +
              "feedback_dialog_dismiss_timeB\032\n\030_last_rat" +
              "ing_submit_timeB\032\n\030_last_scene_changed_da" +
              "te*P\n\017TemperatureUnit\022\034\n\030TEMPERATURE_UNI" +
              "T_CELSIUS\020\000\022\037\n\033TEMPERATURE_UNIT_FAHRENHE" +
              "IT\020\001B\042\n\036com.pelrano.selterix.datastor" +
              "eP\001b\006proto3"
            }, new com.google.protobuf.Descriptors.FileDescriptor[] {
            });
    // Indices follow the order in which message types appear in the schema, so reordering them
    // breaks these lookups.
    accountDataStoreDescriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each name is matched against the generated accessors (getX, setX, hasX, clearX). The list
    // must hold one entry per field, in field declaration order, then one entry per oneof.
    accountDataStoreFieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        accountDataStoreDescriptor,
        new String[] { "UserEmail", "UserTroubleshootingReportDraft", "CacheFamilyId", "OnboardingState", "IsGoogleAssistantTutorialCompleted", "TemperatureUnit", "Mixpanel", "UserFeedback", "FcmTokenUploadedAt", "UserEmail", "UserTroubleshootingReportDraft", "CacheFamilyId", "TemperatureUnit", "FcmTokenUploadedAt", });
    // Its table holds 3 names, 2 fields followed by 1 oneof, while the first table holds 14 (9
    // fields and 5 oneofs).
    mixpanelDescriptor =
      getDescriptor().getMessageTypes().get(1);
    mixpanelFieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        mixpanelDescriptor,
        new String[] { "Uuid", "UserDetailsResendNeeded", "Uuid", });
    userFeedbackDescriptor =
      getDescriptor().getMessageTypes().get(2);
    // 13 names: 8 fields followed by 5 oneofs, each oneof named after the optional field it wraps.
    userFeedbackFieldAccessorTable = new
      com.google.protobuf.GeneratedMessage.FieldAccessorTable(
        userFeedbackDescriptor,
        new String[] { "LastRideTime", "LastFeedbackDialogOpenTime", "FeedbackDialogDismissCounter", "LastFeedbackDialogDismissTime", "LastRatingSubmitTime", "LastSceneChangedDate", "SceneChangedCount", "SceneChangedDistinctDaysCount", "LastRideTime", "LastFeedbackDialogOpenTime", "LastFeedbackDialogDismissTime", "LastRatingSubmitTime", "LastSceneChangedDate", });
    // Resolves features for every descriptor in the file once, at load, rather than on later
    // reads.
    descriptor.resolveAllFeaturesImmutable();
  }
}
