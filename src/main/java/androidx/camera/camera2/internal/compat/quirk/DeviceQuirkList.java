/*
 * Assembles the device-wide quirk list for a given QuirkSettings. None of the checks here receives
 * camera characteristics: each quirk class's static no-argument check supplies the boolean that
 * shouldEnableQuirk weighs, and enabled quirks are appended in a fixed order. The method keeps no
 * state, so each call yields a fresh mutable list, which DeviceQuirks then wraps.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;

import java.util.ArrayList;
import java.util.List;

public abstract class DeviceQuirkList {

    /**
     * Takes the settings as a parameter rather than reading the holder, so DeviceQuirks can
     * rebuild the list for exactly the settings it was notified with.
     */
    static List<Quirk> createQuirkList(QuirkSettings quirkSettings) {
        // An empty result is valid when every check or setting leaves its quirk disabled.
        List<Quirk> quirks = new ArrayList<>();

        // Each block pairs a quirk class with the boolean from that class's own check. Because
        // every class is checked exactly once, each can appear in the list at most once.
        if (quirkSettings.shouldEnableQuirk(ImageCapturePixelHDRPlusQuirk.class,
                ImageCapturePixelHDRPlusQuirk.d())) {
            quirks.add(new ImageCapturePixelHDRPlusQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ExtraCroppingQuirk.class, ExtraCroppingQuirk.f())) {
            quirks.add(new ExtraCroppingQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(Nexus4AndroidLTargetAspectRatioQuirk.class,
                Nexus4AndroidLTargetAspectRatioQuirk.e())) {
            quirks.add(new Nexus4AndroidLTargetAspectRatioQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ExcludedSupportedSizesQuirk.class, ExcludedSupportedSizesQuirk.s())) {
            quirks.add(new ExcludedSupportedSizesQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.class,
                CrashWhenTakingPhotoWithAutoFlashAEModeQuirk.d())) {
            quirks.add(new CrashWhenTakingPhotoWithAutoFlashAEModeQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(PreviewPixelHDRnetQuirk.class, PreviewPixelHDRnetQuirk.d())) {
            quirks.add(new PreviewPixelHDRnetQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(StillCaptureFlashStopRepeatingQuirk.class,
                StillCaptureFlashStopRepeatingQuirk.d())) {
            quirks.add(new StillCaptureFlashStopRepeatingQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ExtraSupportedSurfaceCombinationsQuirk.class,
                ExtraSupportedSurfaceCombinationsQuirk.i())) {
            quirks.add(new ExtraSupportedSurfaceCombinationsQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(FlashAvailabilityBufferUnderflowQuirk.class,
                FlashAvailabilityBufferUnderflowQuirk.e())) {
            quirks.add(new FlashAvailabilityBufferUnderflowQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(RepeatingStreamConstraintForVideoRecordingQuirk.class,
                RepeatingStreamConstraintForVideoRecordingQuirk.e())) {
            quirks.add(new RepeatingStreamConstraintForVideoRecordingQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(TextureViewIsClosedQuirk.class, TextureViewIsClosedQuirk.d())) {
            quirks.add(new TextureViewIsClosedQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(CaptureSessionOnClosedNotCalledQuirk.class,
                CaptureSessionOnClosedNotCalledQuirk.d())) {
            quirks.add(new CaptureSessionOnClosedNotCalledQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(TorchIsClosedAfterImageCapturingQuirk.class,
                TorchIsClosedAfterImageCapturingQuirk.d())) {
            quirks.add(new TorchIsClosedAfterImageCapturingQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ZslDisablerQuirk.class, ZslDisablerQuirk.g())) {
            quirks.add(new ZslDisablerQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ExtraSupportedOutputSizeQuirk.class,
                ExtraSupportedOutputSizeQuirk.g())) {
            quirks.add(new ExtraSupportedOutputSizeQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(InvalidVideoProfilesQuirk.class, InvalidVideoProfilesQuirk.q())) {
            quirks.add(new InvalidVideoProfilesQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(Preview3AThreadCrashQuirk.class, Preview3AThreadCrashQuirk.d())) {
            quirks.add(new Preview3AThreadCrashQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(SmallDisplaySizeQuirk.class, SmallDisplaySizeQuirk.e())) {
            quirks.add(new SmallDisplaySizeQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(PreviewUnderExposureQuirk.class, PreviewUnderExposureQuirk.d())) {
            // Unlike every other entry, this adds the existing object PreviewUnderExposureQuirk.a
            // instead of constructing a new instance.
            quirks.add(PreviewUnderExposureQuirk.a);
        }

        if (quirkSettings.shouldEnableQuirk(CaptureSessionShouldUseMrirQuirk.class,
                CaptureSessionShouldUseMrirQuirk.d())) {
            quirks.add(new CaptureSessionShouldUseMrirQuirk());
        }

        // The caller owns this list. DeviceQuirks.initialize wraps it in a Quirks right away.
        return quirks;
    }
}
