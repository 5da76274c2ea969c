// Part of the front-API stand-in: its schema.
package stubs.server

/**
 * The front API's schema as the app's GraphQL documents (app/graphql/operations) and their
 * adapters use it: field names, arguments, nullability and the typenames the adapters pick by.
 */
internal const val FRONT_SCHEMA = """
scalar UUID
scalar Date
scalar DateTime
scalar JSON

enum RelationshipToDependant { FATHER MOTHER GRANDFATHER GRANDMOTHER UNCLE AUNT BABYSITTER OTHER }
enum NamedDeviceType { CHEST_CLIP SOOTHING_HANDLE SELTERIX_CHEST_CLIP_2 SELTERIX_CHEST_CLIP_3 SWING CARINA PHOENIX LYRA }
enum ProductLine { SILVER GOLD PLATINUM }
enum ProductClass { SEAT SWING ROCKER BASSINET PLAYARD }
enum ImageFormat { WEBP JPEG PNG }

type Query {
  myFamilyMemberships: [FamilyMember!]!
  family(id: UUID!): Family
  products(countries: [String!], categorySlugs: [String!]): [Product!]!
  product(slug: String!): Product
  vehicle(vinCode: String!): Vehicle!
  troubleshootingDataUpload: TroubleshootingDataUpload!
  availablePredefinedEvreRoSceneImages: [EvreRoSceneImage!]!
}

type Mutation {
  createNewFamily(name: String!): Family!
  joinFamily(invitationCode: String!): Family!
  inviteToExistingFamily(familyId: UUID!, invite: InviteInput!): Invitation!
  cancelInvitation(id: UUID!): Invitation!
  resendInvitation(id: UUID!): Invitation!
  removeFamilyMember(id: UUID!): FamilyMember!
  updateFamilyMember(id: UUID!, familyMember: FamilyMemberUpdateInput!): FamilyMember!
  addChildProfile(childProfile: ChildProfileInput!, familyId: UUID!): ChildProfile!
  updateChildProfile(childProfile: ChildProfileInput!, id: UUID!): ChildProfile!
  removeChildProfile(id: UUID!): Boolean!
  setChildProfilePhoto(childProfileId: UUID!, photoUploadId: UUID!): ChildProfile!
  removeChildProfilePhoto(childProfileId: UUID!): Boolean!
  addDorraRix(childProfileId: UUID, familyId: UUID!, dorraRix: DorraRixAddInput!, productSlug: String!): DorraRix!
  removeDorraRix(id: UUID!): Boolean!
  assignChildProfileToDorraRix(childProfileId: UUID!, dorraRixId: UUID!): DorraRix!
  unassignChildProfileFromDorraRix(dorraRixId: UUID!): DorraRix!
  addNamedDevice(namedDevice: NamedDeviceAddInput!, familyId: UUID!): NamedDevice!
  updateNamedDevice(namedDevice: NamedDeviceUpdateInput!, id: UUID!): NamedDevice!
  updateNamedDeviceSettings(namedDevice: NamedDeviceSettingsUpdateInput!, id: UUID!): NamedDevice!
  removeNamedDevice(id: UUID!): Boolean!
  registerDevice(firebaseToken: String!): Boolean!
  unregisterDevice(firebaseToken: String!): Boolean!
  startChildLeftBehind(familyId: UUID!, info: ChildLeftBehindInput!): ChildLeftBehind!
  dismissChildLeftBehind(id: UUID!): Boolean!
  fileUpload: FileUpload!
  updateEvreRoState(familyId: UUID!, state: EvreRoStateInput!): EvreRoState!
}

type Account { id: UUID! email: String! givenName: String! familyName: String! }

type FamilyMember {
  id: UUID!
  account: Account!
  admin: Boolean!
  relationshipToDependant: RelationshipToDependant!
  family: Family!
}

type Invitation {
  id: UUID!
  givenName: String!
  familyName: String!
  email: String!
  admin: Boolean!
  relationshipToDependant: RelationshipToDependant!
}

type Family {
  id: UUID!
  name: String!
  members: [FamilyMember!]!
  invitations: [Invitation!]!
  familyProducts: [DorraRix!]!
  devices: [NamedDevice!]!
  garveNex: [ChildProfile!]!
  evreRoState: EvreRoState!
}

type ChildProfile {
  id: UUID!
  name: String!
  birthday: Date!
  heightCm: Float
  weightKg: Float
  photo: ImageSizes
}

type DorraRix { id: UUID! name: String! childProfileId: UUID familyId: UUID! product: Product! }

type NamedDevice {
  id: UUID!
  name: String!
  dorraRixId: UUID
  macAddress: String!
  settings: JSON!
  type: NamedDeviceType!
}

interface ImageSizes { url(width: Int!, height: Int!, format: ImageFormat): String! }
type Image implements ImageSizes { id: UUID! url(width: Int!, height: Int!, format: ImageFormat): String! }
type ChildProfilePhoto implements ImageSizes { id: UUID! url(width: Int!, height: Int!, format: ImageFormat): String! }
type EvreRoSceneImage implements ImageSizes { id: UUID! url(width: Int!, height: Int!, format: ImageFormat): String! }

type Vendor { slug: String! name: String! }
type Category { slug: String! }
type ProductDocument { url: String! versionHash: String! }
type Firmware { downloadUrl: String! lastVersion: String! }
type Barcode { barcode: String! }

type Product {
  slug: String!
  name: String!
  mainImage: ImageSizes!
  vendor: Vendor
  categories: [Category!]!
  manual: ProductDocument
  faq: ProductDocument
  video: ProductDocument
  productLine: ProductLine
  availableInCountryCodes: [String!]!
  class: ProductClass
  eshopUrl: String
  firmware: Firmware
  barcodes: [Barcode!]!
}

type Vehicle { vinCode: String! brand: String model: String modelYear: String }
type FileUpload { id: UUID! expirationTime: DateTime! url: String! }
type TroubleshootingDataUpload { databaseUrl: String! expiration: DateTime! metadataUrl: String! }
type ChildLeftBehind { id: UUID! }

type EvreRoState {
  id: UUID!
  scenes: [EvreRoScene!]!
  favorites: [EvreRoSceneRef!]!
  categorySoothing: [EvreRoSceneRef!]!
  categoryEntertaining: [EvreRoSceneRef!]!
  categoryNone: [EvreRoSceneRef!]!
  lastSyncAt: DateTime!
}
type EvreRoSceneRef { id: UUID! }
type EvreRoScene {
  id: UUID!
  icon: EvreRoSceneIcon!
  image: EvreRoSceneImage
  lastSyncAt: DateTime!
  namedType: EvreRoSceneNamedType!
  preset: EvreRoPreset!
}
type EvreRoSceneIcon { id: ID! }
type EvreRoSceneNamedType { custom: EvreRoSceneCustomName predefined: EvreRoScenePredefinedName }
type EvreRoSceneCustomName { name: String! }
type EvreRoScenePredefinedName { id: ID! }
type EvreRoPreset {
  presetNumber: Int!
  light: EvreRoLight!
  brightness: EvreRoRawValue!
  song: EvreRoSong!
  gain: EvreRoRawValue!
  timer: EvreRoRawValue!
}
type EvreRoLight {
  off: EvreRoLightOff
  effect: EvreRoLightEffect
  colorPattern: EvreRoPalette
  thickPattern: EvreRoPalette
  gradient: EvreRoPalette
  mirrored: EvreRoPalette
  uniformColor: EvreRoUniformColor
}
type EvreRoLightOff { _dummy: Boolean }
type EvreRoLightEffect { effectNumber: Int! speed: Int! }
type EvreRoPalette { palette: [Color!]! }
type EvreRoUniformColor { color: Color! }
type Color { red: Int! green: Int! blue: Int! }
type EvreRoRawValue { rawValue: Int! }
type EvreRoSong { number: Int! }

input InviteInput {
  givenName: String!
  familyName: String!
  email: String!
  relationshipToDependant: RelationshipToDependant!
  admin: Boolean!
}
input FamilyMemberUpdateInput { relationshipToDependant: RelationshipToDependant! }
input ChildProfileInput { name: String! birthday: Date! heightCm: Float weightKg: Float }
input DorraRixAddInput { name: String! ixtaRen: [CreateNamedDeviceWithoutDorraRixInput!] }
input CreateNamedDeviceWithoutDorraRixInput { name: String! type: NamedDeviceType! macAddress: String! settings: JSON! }
input NamedDeviceAddInput { name: String! type: NamedDeviceType! macAddress: String! settings: JSON! dorraRixId: UUID! }
input NamedDeviceUpdateInput { name: String! }
input NamedDeviceSettingsUpdateInput { settings: JSON! }
input LocationInput { latitude: Float! longitude: Float! }
input ChildLeftBehindInput {
  id: UUID
  latLng: LocationInput
  address: String
  carDescription: String
  children: [String!]
  locale: String
}

input EvreRoStateInput {
  scenes: [EvreRoSceneInput!]!
  favorites: [IdInput!]!
  categorySoothing: [IdInput!]!
  categoryEntertaining: [IdInput!]!
  categoryNone: [IdInput!]!
  lastSyncAt: DateTime
}
input IdInput { id: ID! }
input EvreRoSceneInput {
  id: UUID!
  image: IdInput
  preset: EvreRoPresetInput!
  icon: IdInput!
  namedType: SoothingHandleThemeInput!
  lastSyncAt: DateTime
}
input SoothingHandleThemeInput { predefined: IdInput custom: SoothingHandleNameInput }
input SoothingHandleNameInput { name: String! }
input EvreRoPresetInput {
  presetNumber: Int!
  light: EvreRoLightInput!
  song: EvreRoSongInput!
  brightness: EvreRoRawValueInput!
  gain: EvreRoRawValueInput!
  timer: EvreRoRawValueInput!
}
input EvreRoLightInput {
  off: EvreRoLightOffInput
  uniformColor: EvreRoUniformColorInput
  colorPattern: EvreRoPaletteInput
  thickPattern: EvreRoPaletteInput
  gradient: EvreRoPaletteInput
  mirrored: EvreRoPaletteInput
  effect: EvreRoLightEffectInput
}
input EvreRoLightOffInput { _dummy: Boolean }
input EvreRoLightEffectInput { effectNumber: Int! speed: Int! }
input EvreRoPaletteInput { palette: [SoothingHandleColorInput!]! }
input EvreRoUniformColorInput { color: SoothingHandleColorInput! }
input SoothingHandleColorInput { red: Int! green: Int! blue: Int! }
input EvreRoRawValueInput { rawValue: Int! }
input EvreRoSongInput { number: Int! }
"""
