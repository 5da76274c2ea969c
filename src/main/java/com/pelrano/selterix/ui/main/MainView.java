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

    void showLoading();

    void hideLoading();

    void showPermissionMissingWarning();

    void hidePermissionMissingWarning();

    void showSluggishDeviceWarning();

    void hideSluggishDeviceWarning();

    void navigateToDevices();

    void navigateToSupport();

    void setFamilyName(String familyName);

    void navigateTo(MainDialogs.DialogSpec spec);

    void showDialog(FirmwareUpdateChecker.FirmwareUpdate firmwareUpdate);

    /**
     * The list is a raw List, so the element type is not checked when compiling. Callers and
     * implementations must agree on what the list holds.
     */
    void showFamilyMembers(List familyMembers);

    void navigateToMyProfile();

    void showFamilyAlert(FamilyAlertData alert);

    void showUpdateAvailable(AppUpdateInfo info);
}
