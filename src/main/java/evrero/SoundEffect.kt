/*
 * Models every selectable sound as a Parcelable sealed interface. Each case supplies a string
 * resource for its label, a SoundMode group and a one-byte code. The fixed tracks are singleton
 * data objects with codes 0 to 22. The two playlists are data classes whose code is a fixed
 * constant whatever value they carry, and Raw keeps any unrecognised byte as its code. The
 * companion builds one ordered list of selectable sounds and derives the per-mode lists from it by
 * filtering on type, so allSounds fixes the order of every derived list.
 */
package evrero

import android.os.Parcelable
import kotlinx.collections.immutable.*
import kotlinx.parcelize.Parcelize
import com.pelrano.selterix.feature.evrero.api.R

/**
 * Being sealed, every case is declared in this file, so a when over SoundEffect can be exhaustive
 * without an else branch.
 */
sealed interface SoundEffect : Parcelable {

  val labelRes: Int
  /**
   * Decides which of the companion's filtered lists a sound lands in.
   */
  val type: SoundMode
  /**
   * Unsigned, so the playlist constants 141 and 146 stay above 127 instead of turning negative as
   * they would in a signed Byte.
   */
  val code: UByte

  /**
   * Groups sounds; each constant carries its label resource and returns it through getLabelRes to
   * satisfy HasLabelRes.
   */
  enum class SoundMode(private val labelRes: Int) : HasLabelRes {
    AMBIENT(
      labelRes = R.string.soothing_handle_preset_sound_mode_ambient,
    ),
    SOOTHING(
      labelRes = R.string.soothing_handle_preset_sound_mode_soothing,
    ),
    ENTERTAINING(
      labelRes = R.string.soothing_handle_preset_sound_mode_entertaining,
    ),
    OFF(labelRes = R.string.soothing_handle_song_off),
    ;

    override fun getLabelRes(): Int = labelRes

    companion object {

      /** All modes except [OFF]. */
      val ambientModes: ImmutableList<SoundMode> = persistentListOf(AMBIENT, SOOTHING, ENTERTAINING)
    }
  }

  /**
   * Code 0 and mode OFF; Off is not placed in allSounds, so none of the companion lists contain
   * it.
   */
  @Parcelize
  data object Off : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_off
    override val type: SoundMode get() = SoundMode.OFF

    override val code: UByte get() = 0u
  }

  // AMBIENT
  @Parcelize
  data object Birds : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_birds
    override val type: SoundMode get() = SoundMode.AMBIENT

    /**
     * Ambient tracks take codes 1 to 12 in declaration order, which differs from their order in
     * allSounds.
     */
    override val code: UByte get() = 1u
  }

  @Parcelize
  data object SoftDrums : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_bongos
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 2u
  }

  @Parcelize
  data object WindChime : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_chimes
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 3u
  }

  @Parcelize
  data object Crickets : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_cricket
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 4u
  }

  @Parcelize
  data object Dryer : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_dryer
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 5u
  }

  @Parcelize
  data object Fan : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_fan
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 6u
  }

  @Parcelize
  data object WhiteNoise : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_noise
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 7u
  }

  @Parcelize
  data object Rain : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_rain
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 8u
  }

  @Parcelize
  data object Stream : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_river
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 9u
  }

  @Parcelize
  data object Shush : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_shh
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 10u
  }

  @Parcelize
  data object Train : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_train
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 11u
  }

  @Parcelize
  data object Waves : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_waves
    override val type: SoundMode get() = SoundMode.AMBIENT

    override val code: UByte get() = 12u
  }

  // SOOTHING
  @Parcelize
  data object HushLittleBaby : SoundEffect {
    /**
     * Soothing tracks take codes 13 to 17, and the entertaining tracks below continue with 18 to
     * 22.
     */
    override val labelRes: Int get() = R.string.soothing_handle_song_mocking_bird
    override val type: SoundMode get() = SoundMode.SOOTHING

    override val code: UByte get() = 13u
  }

  @Parcelize
  data object BrahmsLullaby : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_brahms_lullaby
    override val type: SoundMode get() = SoundMode.SOOTHING

    override val code: UByte get() = 14u
  }

  @Parcelize
  data object RockAByeBaby : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_rock_a_bye_baby
    override val type: SoundMode get() = SoundMode.SOOTHING

    override val code: UByte get() = 15u
  }

  @Parcelize
  data object Minuet : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_minuet_in_g
    override val type: SoundMode get() = SoundMode.SOOTHING

    override val code: UByte get() = 16u
  }

  @Parcelize
  data object TwinkleTwinkle : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_twinkle_twinkle_little_star
    override val type: SoundMode get() = SoundMode.SOOTHING

    override val code: UByte get() = 17u
  }

  // ENTERTAINING
  @Parcelize
  data object Bingo : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_bingo
    override val type: SoundMode get() = SoundMode.ENTERTAINING

    override val code: UByte get() = 18u
  }

  @Parcelize
  data object MulberryBush : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_mulberry_bush
    override val type: SoundMode get() = SoundMode.ENTERTAINING

    override val code: UByte get() = 19u
  }

  @Parcelize
  data object ItsyBitsySpider : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_spider
    override val type: SoundMode get() = SoundMode.ENTERTAINING

    override val code: UByte get() = 20u
  }

  @Parcelize
  data object OldMcDonald : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_old_mac_donald
    override val type: SoundMode get() = SoundMode.ENTERTAINING

    override val code: UByte get() = 21u
  }

  @Parcelize
  data object AntsGoMarching : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_ants_go_marching
    override val type: SoundMode get() = SoundMode.ENTERTAINING

    override val code: UByte get() = 22u
  }

  /** Playlists */
  @Parcelize
  data class SoothingPlaylist(
    private val actualValue: UByte,
  ) : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_soothing_playlist
    override val type: SoundMode get() = SoundMode.SOOTHING

    /**
     * The code ignores actualValue and always returns CODE_START, so SoothingPlaylist(5u).code is
     * still 141.
     */
    override val code: UByte get() = CODE_START

    // Equality only looks at the code, not at the actual value
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as SoothingPlaylist
      // Because both sides return the same constant code, any two SoothingPlaylist instances are
      // equal whatever actualValue they hold, while the class check above keeps an
      // EntertainingPlaylist or Raw from matching.
      return code == other.code
    }

    /**
     * Hashes the constant code, consistent with equals: every instance hashes alike, so a set
     * keeps at most one SoothingPlaylist.
     */
    override fun hashCode(): Int = code.hashCode()

    companion object {
      // The signed byte -115
      const val CODE_START: UByte = 141u
    }
  }

  @Parcelize
  data class EntertainingPlaylist(
    private val actualValue: UByte,
  ) : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_song_entertining_playlist
    override val type: SoundMode get() = SoundMode.ENTERTAINING

    /**
     * Same pattern as SoothingPlaylist: CODE_END is returned regardless of actualValue, giving 146
     * for every instance.
     */
    override val code: UByte get() = CODE_END

    // Equality only looks at the code, not at the actual value
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false
      other as EntertainingPlaylist
      return code == other.code
    }

    override fun hashCode(): Int = code.hashCode()

    companion object {
      // The signed byte -110
      const val CODE_END: UByte = 146u
    }
  }

  /** Used when we don't recognize the sound effect */
  @Parcelize
  data class Raw(
    private val rawValue: UByte,
  ) : SoundEffect {
    override val labelRes: Int get() = R.string.soothing_handle_predefine_scene_name_unknown
    /**
     * An unknown byte is grouped as AMBIENT, but Raw is not in allSounds, so it never appears in
     * ambientSounds.
     */
    override val type: SoundMode get() = SoundMode.AMBIENT

    /**
     * Unlike the playlists, Raw keeps data-class equality on rawValue, so Raw(3u) equals Raw(3u)
     * but not WindChime, even though both report code 3.
     */
    override val code: UByte get() = rawValue
  }

  /**
   * DEFAULT is declared ahead of allSounds because companion properties are initialised in
   * declaration order and allSounds reads it; the filtered lists likewise come after allSounds for
   * the same reason.
   */
  companion object {
    /** Listed first in [allSounds]. */
    val DEFAULT: SoundEffect = WhiteNoise

    /**
     * Holds 24 entries: 12 ambient tracks, 5 soothing tracks plus their playlist, and 5
     * entertaining tracks plus theirs. The playlists are built with their own constants as
     * actualValue, but since equality ignores that value, contains() on this list matches any
     * instance of either playlist class.
     */
    val allSounds: PersistentList<SoundEffect> = persistentListOf(
      DEFAULT,
      // AMBIENT
      Birds,
      Stream,
      Rain,
      WindChime,
      Fan,
      Crickets,
      Waves,
      Shush,
      SoftDrums,
      Train,
      Dryer,
      // SOOTHING
      BrahmsLullaby,
      Minuet,
      RockAByeBaby,
      TwinkleTwinkle,
      HushLittleBaby,
      SoothingPlaylist(actualValue = SoothingPlaylist.CODE_START),
      // ENTERTAINING
      ItsyBitsySpider,
      MulberryBush,
      AntsGoMarching,
      Bingo,
      OldMcDonald,
      EntertainingPlaylist(actualValue = EntertainingPlaylist.CODE_END),
    )

    /**
     * Filtering keeps the order of allSounds, so this list starts with WhiteNoise and holds the 12
     * ambient tracks; it is computed once, when the companion initialises.
     */
    val ambientSounds: ImmutableList<SoundEffect> =
      allSounds
        .filter { it.type == SoundMode.AMBIENT }
        .toPersistentList()

    /**
     * Six entries: the five lullabies, then SoothingPlaylist, which reports SOOTHING as its type.
     */
    val soothingSounds: ImmutableList<SoundEffect> =
      allSounds
        .filter { it.type == SoundMode.SOOTHING }
        .toPersistentList()

    /**
     * Likewise six entries, the five entertaining songs ending with EntertainingPlaylist.
     */
    val entertainingSounds: ImmutableList<SoundEffect> =
      allSounds
        .filter { it.type == SoundMode.ENTERTAINING }
        .toPersistentList()
  }
}
