// Part of the front-API stand-in: its in-memory data.
package stubs.server

import java.time.Instant
import java.time.LocalDate
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The front API's data, in memory: families with their members, invitations, child profiles,
 * car seats (DorraRix) and the named devices on them, the soothing-handle state of each family,
 * child-left-behind reports, the product catalog, uploaded files and the push tokens of each user.
 */
class FrontStore {

    class Family(val id: String, @Volatile var name: String) {
        @Volatile var evreRoState: Map<String, Any?> = mapOf(
            "id" to UUID.randomUUID().toString(),
            "scenes" to emptyList<Any>(),
            "favorites" to emptyList<Any>(),
            "categorySoothing" to emptyList<Any>(),
            "categoryEntertaining" to emptyList<Any>(),
            "categoryNone" to emptyList<Any>(),
            "lastSyncAt" to OffsetDateTime.now(),
        )
    }

    class Member(
        val id: String,
        val familyId: String,
        val accountId: String,
        @Volatile var admin: Boolean,
        @Volatile var relationshipToDependant: String,
    )

    class Invitation(
        val id: String,
        val familyId: String,
        val givenName: String,
        val familyName: String,
        val email: String,
        val admin: Boolean,
        val relationshipToDependant: String,
        @Volatile var expiresAt: Instant,
        /** The join code the server e-mails to the invitee: 8 letters and digits, as the app's code field takes. */
        val code: String = (1..8).map { CODE_CHARS.random() }.joinToString(""),
    )

    class ChildProfile(
        val id: String,
        val familyId: String,
        @Volatile var name: String,
        @Volatile var birthday: LocalDate,
        @Volatile var heightCm: Double?,
        @Volatile var weightKg: Double?,
        @Volatile var photoId: String? = null,
    )

    class DorraRix(
        val id: String,
        val familyId: String,
        @Volatile var name: String,
        @Volatile var childProfileId: String?,
        val productSlug: String,
    )

    class NamedDevice(
        val id: String,
        val familyId: String,
        @Volatile var name: String,
        @Volatile var dorraRixId: String?,
        val macAddress: String,
        @Volatile var settings: Map<String, Any?>,
        val type: String,
    )

    class Vendor(val slug: String, val name: String)
    class ProductDocument(val url: String, val versionHash: String)
    class Firmware(val downloadUrl: String, val lastVersion: String)

    class Product(
        val slug: String,
        val name: String,
        val mainImageId: String,
        val vendor: Vendor? = null,
        val categories: List<String> = emptyList(),
        val manual: ProductDocument? = null,
        val faq: ProductDocument? = null,
        val video: ProductDocument? = null,
        val productLine: String? = null,
        val availableInCountryCodes: List<String> = emptyList(),
        val productClass: String? = null,
        val eshopUrl: String? = null,
        val firmware: Firmware? = null,
        val barcodes: List<String> = emptyList(),
    )

    class Upload(val id: String, val expirationTime: OffsetDateTime) {
        @Volatile var bytes: ByteArray? = null
        @Volatile var contentType: String? = null
    }

    class ChildLeftBehind(val id: String, val familyId: String, val reportedBy: String) {
        @Volatile var info: Map<String, Any?> = emptyMap()
        @Volatile var dismissed = false
    }

    val families = ConcurrentHashMap<String, Family>()
    val members = ConcurrentHashMap<String, Member>()
    val invitations = ConcurrentHashMap<String, Invitation>()
    val children = ConcurrentHashMap<String, ChildProfile>()
    val dorraRixes = ConcurrentHashMap<String, DorraRix>()
    val devices = ConcurrentHashMap<String, NamedDevice>()
    val products = ConcurrentHashMap<String, Product>()
    val uploads = ConcurrentHashMap<String, Upload>()
    val childLeftBehind = ConcurrentHashMap<String, ChildLeftBehind>()
    val pushTokens = ConcurrentHashMap<String, MutableSet<String>>()

    /** Ids of the uploads offered as predefined scene images. */
    val predefinedSceneImages: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Adds a product to the catalog, with its main image as an upload of [image]. */
    fun addProduct(product: Product, image: ByteArray, contentType: String = "image/webp") {
        uploads[product.mainImageId] = Upload(product.mainImageId, OffsetDateTime.now()).apply {
            bytes = image
            this.contentType = contentType
        }
        products[product.slug] = product
    }

    fun newUpload(lifetimeMinutes: Long = 60): Upload =
        Upload(UUID.randomUUID().toString(), OffsetDateTime.now().plusMinutes(lifetimeMinutes)).also { uploads[it.id] = it }

    private companion object {
        const val CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
    }
}
