/*
 * Sealed read-only model of a product's details, variants, offers, reviews and images, with each
 * detail nesting its section, icon and typed attributes. Kotlin only lets implementations of these
 * sealed interfaces live in the same module and package. Callers can therefore branch on them
 * exhaustively with when.
 */
package app.catalog

import java.time.OffsetDateTime

sealed interface ProductInfo {
    val releaseDate: OffsetDateTime?
    val details: List<Detail>
    /**
     * The list itself is never null, but its entries may be, so callers filter nulls before use.
     */
    val variants: List<Variant?>
    /**
     * Two levels of nullability: a null list and an empty list are distinct cases, and entries may
     * also be null.
     */
    val offers: List<Offer?>?
    val reviews: List<Review>?
    val images: List<Image?>

    sealed interface Detail {
        val info: Source
        val icon: Icon?
        val section: Section?
        val attributes: Attributes?
        val id: String
        val releaseDate: OffsetDateTime?

        sealed interface Source {
            val id: String

            companion object {
                /**
                 * Returns null rather than throwing when this Source is not an
                 * ImageSizesInWebPFragment.
                 */
                fun Source.asImageSizes() = this as? ImageSizesInWebPFragment
            }
        }

        sealed interface Icon {
            val id: String
        }

        sealed interface Section {
            /**
             * These are functions, not properties, so each call reads the value again. label may
             * be null, while owner always returns a SectionId.
             */
            fun label(): SectionName?
            fun owner(): SectionId
            sealed interface SectionName {
                val name: String
            }

            sealed interface SectionId {
                val id: String
            }
        }

        sealed interface Attributes {
            /**
             * Kind, Level and Flag each wrap a raw Int instead of an enum, so unknown numbers
             * still fit the model.
             */
            val kind: Kind?
            val level: Level?
            val extra: Extra?
            val count: Int
            val flag: Flag?
            val ordinal: Ordinal?

            sealed interface Extra {
                val extras: Extras?
                val target: Target?
                val marker: Marker?
                val options: Options?
                val refs: Refs?
                val group: Group?
                val range: Range?

                sealed interface Extras {
                    // Both the list and its entries are nullable, so reading slugs needs two null
                    // checks.
                    val items: List<ExtraItem?>?
                    sealed interface ExtraItem: SlugFragment
                }

                sealed interface Target {
                    val target: TargetRef
                    sealed interface TargetRef: SlugFragment
                }

                // Marker has no members and carries meaning only through whichever type implements
                // it.
                sealed interface Marker

                sealed interface Options {
                    val items: List<Option?>?
                    sealed interface Option: SlugFragment
                }

                sealed interface Refs {
                    val items: List<Ref?>?
                    sealed interface Ref: SlugFragment
                }

                sealed interface Group {
                    val items: List<Item?>?
                    sealed interface Item: SlugFragment
                }

                // low and high are plain Ints, and this interface puts no ordering rule between
                // them.
                sealed interface Range {
                    val low: Int
                    val high: Int
                }
            }

            sealed interface Ordinal {
                val number: Int
            }

            sealed interface Flag {
                val rawValue: Int
            }

            sealed interface Level {
                val rawValue: Int
            }

            sealed interface Kind {
                val rawValue: Int
            }
        }
    }

    sealed interface Image {
        val id: String
    }

    sealed interface Variant {
        val id: String
    }

    sealed interface Review {
        val id: String
    }

    sealed interface Offer {
        val id: String
    }
}
