package selterix.connection;

import presenter2.BaseView;

/**
 * setConnectEnabled changes only whether the button can be clicked. Showing the action button is a
 * separate call.
 */
public interface ConnectionView extends BaseView {

    /**
     * Shows action button.
     */
    void showActionButton();

    /**
     * Called to show an error.
     *
     * @param errorMessage the error to describe
     */
    void showError(String errorMessage);

    /**
     * Enables or disables the connect button.
     * @param enable whether it shall be possible to click the button
     */
    void setConnectEnabled(boolean enable);

    /**
     * Opens the screen that follows once the user continues.
     */
    void navigateToComplete();
}
