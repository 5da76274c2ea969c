/*
 * Callbacks a presenter uses to show an error string or to navigate with an
 * AlertDialogFactory.DialogSpec.
 */
package app.ui.contract;

import presenter2.BaseView;

import com.pelrano.selterix.ui.main.AlertDialogFactory;

public interface MainView extends BaseView {
    void showError(String errorMessage);
    void navigate(AlertDialogFactory.DialogSpec dialogSpec);
}
