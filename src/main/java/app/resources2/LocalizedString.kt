/*
 * Holds one text in several languages: en is required and the fourteen other locale fields are
 * optional. It compares, hashes and prints by value across all fifteen fields. It has no
 * Parcelable support, unlike ImageResource. Adding a locale means adding the field to the
 * constructor, equals, hashCode and toString together.
 */
package app.resources2

import identifiers.LocalizedStringSource

class LocalizedString(
        override val en: String,
        override val enUs: String? = null,
        override val da: String? = null,
        override val de: String? = null,
        override val enCa: String? = null,
        override val es: String? = null,
        override val fi: String? = null,
        override val fr: String? = null,
        override val he: String? = null,
        override val it: String? = null,
        override val nl: String? = null,
        override val no: String? = null,
        override val pl: String? = null,
        override val pt: String? = null,
        override val ru: String? = null) : LocalizedStringSource {

    /**
     * Two instances are equal only when all fifteen fields match. A null field equals only another
     * null in the same field, so a missing translation differs from an empty string.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LocalizedString) return false

        if (en != other.en) return false
        if (enUs != other.enUs) return false
        if (da != other.da) return false
        if (de != other.de) return false
        if (enCa != other.enCa) return false
        if (es != other.es) return false
        if (fi != other.fi) return false
        if (fr != other.fr) return false
        if (he != other.he) return false
        if (it != other.it) return false
        if (nl != other.nl) return false
        if (no != other.no) return false
        if (pl != other.pl) return false
        if (pt != other.pt) return false
        if (ru != other.ru) return false

        return true
    }

    /**
     * en is never null, so it seeds the hash without a null check. Each of the fourteen optional
     * fields then folds in with factor 31, and a null field adds 0. For example, with only en set
     * the result is en.hashCode() multiplied by 31 fourteen times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = en.hashCode()
        result = 31 * result + (enUs?.hashCode() ?: 0)
        result = 31 * result + (da?.hashCode() ?: 0)
        result = 31 * result + (de?.hashCode() ?: 0)
        result = 31 * result + (enCa?.hashCode() ?: 0)
        result = 31 * result + (es?.hashCode() ?: 0)
        result = 31 * result + (fi?.hashCode() ?: 0)
        result = 31 * result + (fr?.hashCode() ?: 0)
        result = 31 * result + (he?.hashCode() ?: 0)
        result = 31 * result + (it?.hashCode() ?: 0)
        result = 31 * result + (nl?.hashCode() ?: 0)
        result = 31 * result + (no?.hashCode() ?: 0)
        result = 31 * result + (pl?.hashCode() ?: 0)
        result = 31 * result + (pt?.hashCode() ?: 0)
        result = 31 * result + (ru?.hashCode() ?: 0)
        return result
    }

    /**
     * Missing translations print as the literal null, so the output always lists all fifteen
     * fields.
     */
    override fun toString(): String {
        return "LocalizedString(en=$en, enUs=$enUs, da=$da, de=$de, enCa=$enCa, es=$es, fi=$fi, fr=$fr, he=$he, it=$it, nl=$nl, no=$no, pl=$pl, pt=$pt, ru=$ru)"
    }
}
