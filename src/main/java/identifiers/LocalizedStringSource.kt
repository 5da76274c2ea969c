package identifiers

/**
 * A text in the app's languages; only English is always present.
 */
interface LocalizedStringSource {
    val en: String
    val enUs: String?
    val da: String?
    val de: String?
    val enCa: String?
    val es: String?
    val fi: String?
    val fr: String?
    val he: String?
    val it: String?
    val nl: String?
    val no: String?
    val pl: String?
    val pt: String?
    val ru: String?
}
