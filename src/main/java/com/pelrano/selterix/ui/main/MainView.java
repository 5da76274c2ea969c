/*
 * Declares the operations a main-screen presenter can call on its view, on top of BaseView. These
 * cover empty and error states, navigation to other screens, device refresh, several dialogs,
 * family alerts, review requests and app-update offers.
 */
package com.pelrano.selterix.ui.main;

import com.pelrano.selterix.data.model.notification.FamilyAlertData;
import com.google.android.play.core.appupdate.AppUpdateInfo;

import app.selterix.usecase.FirmwareUpdateChecker;

import presenter2.BaseView;

import java.util.List;

/**
 * View interface for main screen.
 */
public interface MainView extends BaseView {

    void showEmptyState();

    void navigateToSplash();

    void navigateToDevices();

    void refreshDevices();

    void addDebugMenuItem();

    void showError(String tag);

    void navigateTo(AlertDialogFactory.DialogSpec spec);

    /**
     * Unlike showFirmwareUpdateDialog, this receives the specific update found by
     * FirmwareUpdateChecker.
     */
    void showDialog(FirmwareUpdateChecker.FirmwareUpdate firmwareUpdate);

    void showRateOnPlayStoreDialog();

    void showFirmwareUpdateDialog();

    void showFeedbackDialog();

    /**
     * The car descriptions to choose from, as strings.
     */
    void showFamilyMembers(List<String> familyMembers);

    void requestReview();

    void showFamilyAlert(FamilyAlertData alert);

    /**
     * AppUpdateInfo comes from the Play Core in-app update library.
     */
    void showUpdateAvailable(AppUpdateInfo info);
}
