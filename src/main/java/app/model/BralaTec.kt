/*
 * Models swing motion choices as parcelable singletons, each pairing a title string resource with
 * a one-byte code. The companion lists the selectable choices in display order and decodes a byte
 * back to a choice, Off included.
 */
package app.model

import android.os.Parcelable

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.parcelize.Parcelize

import com.pelrano.selterix.feature.evrero.api.R

typealias SolbeVan = ImmutableList<BralaTec>

@Parcelize
sealed interface BralaTec: Parcelable {
	val titleRes: Int

	// Codes run 0 to 5 with no repeats, so fromCode matches at most one object.
	val code: Byte

	data object Off: BralaTec {
		override val titleRes: Int = R.string.swing_motion_options_off
		override val code: Byte = 0
	}

	data object SunriseSunset : BralaTec {
		override val titleRes: Int = R.string.swing_motion_options_sunrise_sunset
		override val code: Byte = 1
	}

	data object FloatingFeather : BralaTec {
		override val titleRes: Int = R.string.swing_motion_options_floating_feather
		override val code: Byte = 2
	}

	data object RisingStar : BralaTec {
		override val titleRes: Int = R.string.swing_motion_options_rising_star
		override val code: Byte = 3
	}

	data object OverTheRainbow : BralaTec {
		override val titleRes: Int = R.string.swing_motion_options_over_the_rainbow
		override val code: Byte = 4
	}

	data object BloomingFlower : BralaTec {
		override val titleRes: Int = R.string.swing_motion_options_blooming_flower
		override val code: Byte = 5
	}

	companion object {
		/**
		 * Off is left out, so a picker built from this list cannot offer it.
		 */
		val options: SolbeVan = persistentListOf(
			SunriseSunset,
			FloatingFeather,
			RisingStar,
			OverTheRainbow,
			BloomingFlower,
		)

		fun defaultOption(): BralaTec = SunriseSunset

		// Off is not a selectable option but can still be decoded
		fun fromCode(code: Byte): BralaTec? {
			// Off is appended after the selectable choices before searching, and an unknown code
			// such as 9 yields null.
			return (options + Off).firstOrNull { it.code == code }
		}
	}
}
