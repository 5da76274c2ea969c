/*
 * Maps each seat-pairing screen state to the title and subtitle string resources and an optional
 * illustration it shows. Callers read the three getters, and only SCANNING has no image, so
 * getImageRes can return null.
 */
package pairing;

import com.pelrano.selterix.R;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SeatPairingState {
    SCANNING(R.string.seat_pairing_scanning_description_title, R.string.seat_pairing_scanning_description_subtitle, null),
    CLIP_FOUND(R.string.seat_pairing_clip_found_description_title, R.string.seat_pairing_clip_found_description_subtitle, Integer.valueOf(R.drawable.visual_clip_found)),
    CLIP_NOT_FOUND(R.string.seat_pairing_clip_not_found_description_title, R.string.seat_pairing_clip_not_found_description_subtitle, Integer.valueOf(R.drawable.visual_clip_not_found)),
    MULTIPLE_CLIPS_FOUND(R.string.seat_pairing_multiple_clips_found_description_title, R.string.seat_pairing_multiple_clips_found_description_subtitle, Integer.valueOf(R.drawable.visual_multiple_clips_found));

    private static final EnumEntries<SeatPairingState> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Boxed Integer so that a state can have no drawable, and SCANNING passes null here.
     */
    private final Integer imageRes;
    private final int subtitleRes;
    private final int titleRes;

    /**
     * Each constant passes its title first, then its subtitle, then its image, in that order.
     */
    SeatPairingState(int titleRes, int subtitleRes, Integer imageRes) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.imageRes = imageRes;
    }

    public final Integer getImageRes() {
        return this.imageRes;
    }

    public final int getSubtitleRes() {
        return this.subtitleRes;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }
}
