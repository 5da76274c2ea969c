/*
 * Holds four ready-made DiscoverObsaRiaProductResources values. Each maps the discover flow's
 * states (scanning, one found, several found, none found and failed remote request) to Android
 * string resource ids, plus three button labels and a raw scanning animation. The values are built
 * once, when the object is first accessed, and they hold only integer resource ids; the text is
 * resolved wherever those ids are consumed.
 */
package app.discover.resources

import com.pelrano.selterix.feature.evrero.impl.R

/** One discover preset per soothing home product class; the buttons and animation are shared. */
object DiscoverObsaRiaProductResourcesPresets {
    /**
     * Its texts come from the discover_swing_* family. The found state has only a title, while the
     * multiple-found, not-found, failed and scanning states each have both a title and a subtitle.
     */
    val swing = DiscoverObsaRiaProductResources(
        foundTitle = R.string.discover_swing_found_title,
        multipleFoundTitle = R.string.discover_swing_found_multiple_title,
        multipleFoundSubtitle = R.string.discover_swing_found_multiple_subtitle,
        notFoundFoundTitle = R.string.discover_swing_not_found_title,
        notFoundFoundSubtitle = R.string.discover_swing_not_found_subtitle,
        requestFailedFoundTitle = R.string.discover_swing_remote_request_failed_title,
        requestFailedFoundSubtitle = R.string.discover_swing_remote_request_failed_subtitle,
        scanningFoundTitle = R.string.discover_swing_scanning_title,
        scanningFoundSubtitle = R.string.discover_swing_scanning_subtitle,
        helpButton = R.string.discover_soothing_handle_help_button,
        continueButton = R.string.discover_soothing_handle_continue_button,
        tryAgainButton = R.string.discover_soothing_handle_try_again_button,
        scanningAnimation = R.raw.connecting_soothing_handle,
    )
    /**
     * Only the nine state texts differ from swing. A change to a discover_soothing_handle_* id or
     * to the animation has to be made in all four presets, because each one repeats them.
     */
    val bassinet = DiscoverObsaRiaProductResources(
        foundTitle = R.string.discover_bassinet_found_title,
        multipleFoundTitle = R.string.discover_bassinet_found_multiple_title,
        multipleFoundSubtitle = R.string.discover_bassinet_found_multiple_subtitle,
        notFoundFoundTitle = R.string.discover_bassinet_not_found_title,
        notFoundFoundSubtitle = R.string.discover_bassinet_not_found_subtitle,
        requestFailedFoundTitle = R.string.discover_bassinet_remote_request_failed_title,
        requestFailedFoundSubtitle = R.string.discover_bassinet_remote_request_failed_subtitle,
        scanningFoundTitle = R.string.discover_bassinet_scanning_title,
        scanningFoundSubtitle = R.string.discover_bassinet_scanning_subtitle,
        helpButton = R.string.discover_soothing_handle_help_button,
        continueButton = R.string.discover_soothing_handle_continue_button,
        tryAgainButton = R.string.discover_soothing_handle_try_again_button,
        scanningAnimation = R.raw.connecting_soothing_handle,
    )
    /**
     * Differs from bassinet only in the discover_playard_* texts. A new constructor parameter has
     * to be filled in here as in every sibling, since the presets share no common base value.
     */
    val playard = DiscoverObsaRiaProductResources(
        foundTitle = R.string.discover_playard_found_title,
        multipleFoundTitle = R.string.discover_playard_found_multiple_title,
        multipleFoundSubtitle = R.string.discover_playard_found_multiple_subtitle,
        notFoundFoundTitle = R.string.discover_playard_not_found_title,
        notFoundFoundSubtitle = R.string.discover_playard_not_found_subtitle,
        requestFailedFoundTitle = R.string.discover_playard_remote_request_failed_title,
        requestFailedFoundSubtitle = R.string.discover_playard_remote_request_failed_subtitle,
        scanningFoundTitle = R.string.discover_playard_scanning_title,
        scanningFoundSubtitle = R.string.discover_playard_scanning_subtitle,
        helpButton = R.string.discover_soothing_handle_help_button,
        continueButton = R.string.discover_soothing_handle_continue_button,
        tryAgainButton = R.string.discover_soothing_handle_try_again_button,
        scanningAnimation = R.raw.connecting_soothing_handle,
    )
    /**
     * Uses the rocker texts. Its button and animation ids are the same resource ids as in the
     * other presets, so a screen cannot tell the presets apart by them.
     */
    val rocker = DiscoverObsaRiaProductResources(
        foundTitle = R.string.discover_rocker_found_title,
        multipleFoundTitle = R.string.discover_rocker_found_multiple_title,
        multipleFoundSubtitle = R.string.discover_rocker_found_multiple_subtitle,
        notFoundFoundTitle = R.string.discover_rocker_not_found_title,
        notFoundFoundSubtitle = R.string.discover_rocker_not_found_subtitle,
        requestFailedFoundTitle = R.string.discover_rocker_remote_request_failed_title,
        requestFailedFoundSubtitle = R.string.discover_rocker_remote_request_failed_subtitle,
        scanningFoundTitle = R.string.discover_rocker_scanning_title,
        scanningFoundSubtitle = R.string.discover_rocker_scanning_subtitle,
        helpButton = R.string.discover_soothing_handle_help_button,
        continueButton = R.string.discover_soothing_handle_continue_button,
        tryAgainButton = R.string.discover_soothing_handle_try_again_button,
        scanningAnimation = R.raw.connecting_soothing_handle,
    )
}
