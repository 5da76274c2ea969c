/*
 * Builds the list of workaround quirks for one camera from its characteristics. It reads the
 * current QuirkSettings once, then walks a fixed sequence of quirk classes. For each class, that
 * class's own static check supplies a boolean, which is passed with the class to
 * shouldEnableQuirk. An instance is appended only when that call returns true. The collected
 * entries are wrapped in a Quirks object, its string form is passed to Logger.a under the tag
 * CameraQuirks, and the wrapper is returned. Nothing is cached here, so each call produces a new
 * Quirks.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.Quirk;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.impl.QuirkSettingsHolder;
import androidx.camera.core.impl.Quirks;

import java.util.ArrayList;
import java.util.List;

public abstract class CameraQuirks {

    public static Quirks createQuirks(String cameraId, CameraCharacteristicsCompat characteristicsCompat) {
        // The settings are fetched once, so every quirk in this call is judged against the same
        // QuirkSettings object, even if the holder changes while the list is being built.
        QuirkSettings quirkSettings = QuirkSettingsHolder.instance().get();

        // Entries are appended in the order of the checks below, so this method fixes the list
        // order. If nothing is enabled, the list stays empty and an empty Quirks is still
        // returned.
        List<Quirk> quirks = new ArrayList<>();

        // Every block follows this pattern: the class's static check on characteristicsCompat
        // gives the boolean argument, and shouldEnableQuirk combines it with the settings to
        // decide whether the quirk is added.
        if (quirkSettings.shouldEnableQuirk(AeFpsRangeLegacyQuirk.class,
                AeFpsRangeLegacyQuirk.e(characteristicsCompat))) {
            // Only this quirk, CamcorderProfileResolutionQuirk and
            // TorchFlashRequiredFor3aUpdateQuirk are constructed with characteristicsCompat. Every
            // other entry is built with no arguments.
            quirks.add(new AeFpsRangeLegacyQuirk(characteristicsCompat));
        }

        if (quirkSettings.shouldEnableQuirk(AspectRatioLegacyApi21Quirk.class,
                AspectRatioLegacyApi21Quirk.e(characteristicsCompat))) {
            quirks.add(new AspectRatioLegacyApi21Quirk());
        }

        if (quirkSettings.shouldEnableQuirk(JpegHalCorruptImageQuirk.class,
                JpegHalCorruptImageQuirk.d(characteristicsCompat))) {
            quirks.add(new JpegHalCorruptImageQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(JpegCaptureDownsizingQuirk.class,
                JpegCaptureDownsizingQuirk.d(characteristicsCompat))) {
            quirks.add(new JpegCaptureDownsizingQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(CamcorderProfileResolutionQuirk.class,
                CamcorderProfileResolutionQuirk.d(characteristicsCompat))) {
            quirks.add(new CamcorderProfileResolutionQuirk(characteristicsCompat));
        }

        if (quirkSettings.shouldEnableQuirk(CaptureNoResponseQuirk.class,
                CaptureNoResponseQuirk.d(characteristicsCompat))) {
            quirks.add(new CaptureNoResponseQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(LegacyCameraOutputConfigNullPointerQuirk.class,
                LegacyCameraOutputConfigNullPointerQuirk.d(characteristicsCompat))) {
            quirks.add(new LegacyCameraOutputConfigNullPointerQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(LegacyCameraSurfaceCleanupQuirk.class,
                LegacyCameraSurfaceCleanupQuirk.d(characteristicsCompat))) {
            quirks.add(new LegacyCameraSurfaceCleanupQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ImageCaptureWashedOutImageQuirk.class,
                ImageCaptureWashedOutImageQuirk.d(characteristicsCompat))) {
            quirks.add(new ImageCaptureWashedOutImageQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(CameraNoResponseWhenEnablingFlashQuirk.class,
                CameraNoResponseWhenEnablingFlashQuirk.d(characteristicsCompat))) {
            quirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(YuvImageOnePixelShiftQuirk.class,
                YuvImageOnePixelShiftQuirk.j(characteristicsCompat))) {
            quirks.add(new YuvImageOnePixelShiftQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(FlashTooSlowQuirk.class,
                FlashTooSlowQuirk.e(characteristicsCompat))) {
            quirks.add(new FlashTooSlowQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(AfRegionFlipHorizontallyQuirk.class,
                AfRegionFlipHorizontallyQuirk.d(characteristicsCompat))) {
            quirks.add(new AfRegionFlipHorizontallyQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ConfigureSurfaceToSecondarySessionFailQuirk.class,
                ConfigureSurfaceToSecondarySessionFailQuirk.d(characteristicsCompat))) {
            quirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(PreviewOrientationIncorrectQuirk.class,
                PreviewOrientationIncorrectQuirk.d(characteristicsCompat))) {
            quirks.add(new PreviewOrientationIncorrectQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(CaptureSessionStuckQuirk.class,
                CaptureSessionStuckQuirk.d(characteristicsCompat))) {
            quirks.add(new CaptureSessionStuckQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ImageCaptureFlashNotFireQuirk.class,
                ImageCaptureFlashNotFireQuirk.d(characteristicsCompat))) {
            quirks.add(new ImageCaptureFlashNotFireQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ImageCaptureWithFlashUnderexposureQuirk.class,
                ImageCaptureWithFlashUnderexposureQuirk.d(characteristicsCompat))) {
            quirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ImageCaptureFailWithAutoFlashQuirk.class,
                ImageCaptureFailWithAutoFlashQuirk.d(characteristicsCompat))) {
            quirks.add(new ImageCaptureFailWithAutoFlashQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(IncorrectCaptureStateQuirk.class,
                IncorrectCaptureStateQuirk.d(characteristicsCompat))) {
            quirks.add(new IncorrectCaptureStateQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(TorchFlashRequiredFor3aUpdateQuirk.class,
                TorchFlashRequiredFor3aUpdateQuirk.g(characteristicsCompat))) {
            quirks.add(new TorchFlashRequiredFor3aUpdateQuirk(characteristicsCompat));
        }

        // The checks for the three VideoCaptureIsBound quirks,
        // ImageCaptureFailedForVideoSnapshotQuirk and
        // AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk take no arguments. Their
        // input to shouldEnableQuirk therefore never receives this camera's characteristics.
        if (quirkSettings.shouldEnableQuirk(PreviewStretchWhenVideoCaptureIsBoundQuirk.class,
                PreviewStretchWhenVideoCaptureIsBoundQuirk.j())) {
            quirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(PreviewDelayWhenVideoCaptureIsBoundQuirk.class,
                PreviewDelayWhenVideoCaptureIsBoundQuirk.d())) {
            quirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class,
                ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.k())) {
            quirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
        }

        // TemporalNoiseQuirk and CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk sit among
        // the argument-free checks but still receive characteristicsCompat.
        if (quirkSettings.shouldEnableQuirk(TemporalNoiseQuirk.class,
                TemporalNoiseQuirk.e(characteristicsCompat))) {
            quirks.add(new TemporalNoiseQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(ImageCaptureFailedForVideoSnapshotQuirk.class,
                ImageCaptureFailedForVideoSnapshotQuirk.f())) {
            quirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk.class,
                CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk.d(characteristicsCompat))) {
            quirks.add(new CaptureSessionStuckWhenCreatingBeforeClosingCameraQuirk());
        }

        if (quirkSettings.shouldEnableQuirk(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class,
                AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.e())) {
            quirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
        }

        // The list is handed to Quirks exactly as built, in the order above.
        Quirks quirksList = new Quirks(quirks);
        // Quirks.toString renders the enabled set for the CameraQuirks tag. Logger.a receives it
        // on every call, including when the list is empty.
        Logger.a("CameraQuirks", "camera2 CameraQuirks = " + Quirks.toString(quirksList));
        return quirksList;
    }
}
