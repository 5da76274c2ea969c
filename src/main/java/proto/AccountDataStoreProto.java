package proto;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.RuntimeVersion;

public abstract class AccountDataStoreProto {
    static final Descriptors.Descriptor accountDescriptor;
    static final GeneratedMessage.FieldAccessorTable accountFieldAccessorTable;
    static final Descriptors.Descriptor openIdTokenDescriptor;
    static final GeneratedMessage.FieldAccessorTable openIdTokenFieldAccessorTable;
    static final Descriptors.Descriptor agreementsDescriptor;
    static final GeneratedMessage.FieldAccessorTable agreementsFieldAccessorTable;
    static final Descriptors.Descriptor loginKitAccountDataStoreDescriptor;
    static final GeneratedMessage.FieldAccessorTable loginKitAccountDataStoreFieldAccessorTable;
    private static Descriptors.FileDescriptor fileDescriptor;

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }

    static {
        RuntimeVersion.validateProtobufGencodeVersion(RuntimeVersion.RuntimeDomain.PUBLIC, 4, 29, 3, "", AccountDataStoreProto.class.getName());
        // Serialized descriptor of login_kit_account_data_store.proto
        final String[] strArr = {"\n\"login_kit_account_data_store.proto\"\u00c6\u0001\n\u0007Account\u0012\r\n\u0005email\u0018\u0001 \u0001(\t\u0012\u0012\n\ngiven_name\u0018\u0002 \u0001(\t\u0012\u0013\n\u000bfamily_name\u0018\u0003 \u0001(\t\u0012\u0014\n\fcountry_code\u0018\u0004 \u0001(\t\u0012\f\n\u0004type\u0018\u0005 \u0001(\t\u0012\u000b\n\u0003sub\u0018\u0006 \u0001(\t\u0012\u0014\n\fhas_password\u0018\u0007 \u0001(\b\u0012\u001b\n\u0005token\u0018\b \u0001(\u000b2\f.OpenIdToken\u0012\u001f\n\nagreements\u0018\t \u0001(\u000b2\u000b.Agreements\"\u0088\u0001\n\u000bOpenIdToken\u0012\u0012\n\nexpires_at\u0018\u0001 \u0001(\u0003\u0012\u0012\n\ntoken_type\u0018\u0002 \u0001(\t\u0012\u0015\n\rrefresh_token\u0018\u0003 \u0001(\t\u0012\u0014\n\faccess_token\u0018\u0004 \u0001(\t\u0012\u0010\n\bid_token\u0018\u0005 \u0001(\t\u0012\u0012\n\nexpires_in\u0018\u0006 \u0001(\u0005\"\u001f\n\nAgreements\u0012\u0011\n\tanalytics\u0018\u0001 \u0001(\b\"[\n\u0018LoginKitAccountDataStore\u0012\u001e\n\u0007account\u0018\u0001 \u0001(\u000b2\b.AccountH\u0000\u0088\u0001\u0001\u0012\u0013\n\u000bis_migrated\u0018\u0002 \u0001(\bB\n\n\b_accountB%\n!com.goodbaby.accountsdk.datastoreP\u0001b\u0006proto3"};
        fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(strArr, new Descriptors.FileDescriptor[0]);
        Descriptors.Descriptor descriptor = getFileDescriptor().getMessageTypes().get(0);
        accountDescriptor = descriptor;
        String[] strArr2 = {"Email", "GivenName", "FamilyName", "CountryCode", "Type", "Sub", "HasPassword", "Token", "Agreements"};
        accountFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor, strArr2);
        Descriptors.Descriptor descriptor2 = getFileDescriptor().getMessageTypes().get(1);
        openIdTokenDescriptor = descriptor2;
        String[] strArr3 = {"ExpiresAt", "TokenType", "RefreshToken", "AccessToken", "IdToken", "ExpiresIn"};
        openIdTokenFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor2, strArr3);
        Descriptors.Descriptor descriptor3 = getFileDescriptor().getMessageTypes().get(2);
        agreementsDescriptor = descriptor3;
        String[] strArr4 = {"Analytics"};
        agreementsFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor3, strArr4);
        Descriptors.Descriptor descriptor4 = getFileDescriptor().getMessageTypes().get(3);
        loginKitAccountDataStoreDescriptor = descriptor4;
        String[] strArr5 = {"Account", "IsMigrated"};
        loginKitAccountDataStoreFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(descriptor4, strArr5);
        fileDescriptor.resolveAllFeaturesImmutable();
    }


}
