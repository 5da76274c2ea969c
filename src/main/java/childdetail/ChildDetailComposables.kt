/*
 * Wraps fixed renderings of the child detail UI as `@Composable () -> Unit` values so they can be
 * passed around as plain slot content. Each private object holds one `content()` body, and a
 * public val lambda simply calls it. Each wrapper object hands one of those lambdas to
 * `provideChildDetailLocals`, so a variant can be shown bare or with whatever that function
 * supplies around it. Two bodies draw the error state. The rest call `ChildDetailScreenContent` in
 * EDIT mode with a no-op action handler and the same sample name and form fields, varying only the
 * loading state, the submitting state and the photo-edited and save flags.
 */
package childdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import com.pelrano.selterix.R

/**
 * Shared composable lambdas for the child detail screen: the error state
 * and preview variants of [ChildDetailScreenContent].
 */
object ChildDetailComposables {

    /**
     * Error illustration: `contentDescription` is null, so accessibility services treat the image
     * as decorative, and the title and subtitle from `ErrorTextComposable` carry the message.
     */
    private object ErrorIconComposable {
        @Composable
        fun content() {
            // `fillMaxSize` lets the image take all the space its parent allows, minus 16dp on
            // each side and 32dp on top; no bottom padding is applied here.
            Image(
                painter = painterResource(R.drawable.ic_child_profiles_error),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp)
            )
        }
    }

    /**
     * Error message block: a title over a subtitle, both centred, read from string resources so
     * they follow the device locale.
     */
    private object ErrorTextComposable {
        @Composable
        fun content() {
            // The side and top padding match the error icon's 16dp and 32dp, so icon and text line
            // up when placed in the same layout; only this block adds the 24dp bottom gap.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Title uses `onSurface` with `titleMedium`, while the subtitle below uses the
                // dimmer `onSurfaceVariant` with `bodyMedium` to rank the two lines visually.
                Text(
                    text = stringResource(R.string.child_profiles_list_error_title),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColors.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = ThemeColors.typography.titleMedium,
                )
                // The 8dp top padding is the only spacing between title and subtitle, since the
                // Column itself uses `Arrangement.Top` with no spacing.
                Text(
                    text = stringResource(R.string.child_profiles_list_error_subtitle),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = ThemeColors.colors.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = ThemeColors.typography.bodyMedium,
                )
            }
        }
    }

    /**
     * EDIT screen while data is still loading: the data loading state is Loading, nothing is being
     * submitted, the photo is not marked edited and save is off.
     */
    private object EditChildComposable {
        @Composable
        fun content() {
            // Each action the screen raises goes to an empty handler, so taps do nothing here.
            // This holds for every `ChildDetailScreenContent` call in this object.
            ChildDetailScreenContent(
                mode = ChildDetailState.Mode.EDIT,
                isFieldsEnabled = true,
                isActionsEnabled = true,
                actionHandler = { },
                photoUpdateState = ChildDetailState.PhotoUpdateState.Idle,
                submittingState = ChildDetailState.SubmittingState.Idle,
                removeChildProfileState = ChildDetailState.RemoveChildProfileState.Idle,
                dataLoadingState = ChildDetailState.DataLoadingState.Loading,
                childName = "Test Child",
                formFields = sampleFormFields,
                photoUri = null,
                wasPhotoEdited = false,
                isSaveEnabled = false,
                isInitialFamilySetup = true,
            )
        }
    }

    /**
     * Shows the loading variant inside the locals from `provideChildDetailLocals` instead of bare.
     */
    private object EditChildWrapperComposable {
        @Composable
        fun content() {
            // `editChildLambda` is read when this composes, not when the object is created.
            provideChildDetailLocals(editChildLambda)
        }
    }

    /**
     * EDIT screen after a successful load with a pending change: the photo is marked edited, so
     * save is enabled while submitting stays Idle.
     */
    private object EditChildFilledComposable {
        @Composable
        fun content() {
            ChildDetailScreenContent(
                mode = ChildDetailState.Mode.EDIT,
                isFieldsEnabled = true,
                isActionsEnabled = true,
                actionHandler = { },
                photoUpdateState = ChildDetailState.PhotoUpdateState.Idle,
                submittingState = ChildDetailState.SubmittingState.Idle,
                removeChildProfileState = ChildDetailState.RemoveChildProfileState.Idle,
                dataLoadingState = ChildDetailState.DataLoadingState.Success,
                childName = "Test Child",
                formFields = sampleFormFields,
                photoUri = null,
                wasPhotoEdited = true,
                isSaveEnabled = true,
                isInitialFamilySetup = true,
            )
        }
    }

    /**
     * Shows the loaded, edited variant through `provideChildDetailLocals`.
     */
    private object FilledWrapperComposable {
        @Composable
        fun content() {
            provideChildDetailLocals(editChildFilledLambda)
        }
    }

    /**
     * Despite its name, this renders the data loading Error state, with the photo marked edited
     * and save enabled, so the error case can be seen alongside filled flags.
     */
    private object TestChildComposable {
        @Composable
        fun content() {
            // Every argument other than `dataLoadingState` matches `EditChildFilledComposable`, so
            // the two differ only in Success versus Error loading.
            ChildDetailScreenContent(
                mode = ChildDetailState.Mode.EDIT,
                isFieldsEnabled = true,
                isActionsEnabled = true,
                actionHandler = { },
                photoUpdateState = ChildDetailState.PhotoUpdateState.Idle,
                submittingState = ChildDetailState.SubmittingState.Idle,
                removeChildProfileState = ChildDetailState.RemoveChildProfileState.Idle,
                dataLoadingState = ChildDetailState.DataLoadingState.Error,
                childName = "Test Child",
                formFields = sampleFormFields,
                photoUri = null,
                wasPhotoEdited = true,
                isSaveEnabled = true,
                isInitialFamilySetup = true,
            )
        }
    }

    /**
     * Shows the load-error variant through `provideChildDetailLocals`.
     */
    private object TestChildWrapperComposable {
        @Composable
        fun content() {
            provideChildDetailLocals(testChildLambda)
        }
    }

    /**
     * Loaded screen while a submit is running: `submittingState` is InProgress, with the photo not
     * marked edited and save off.
     */
    private object TestChildEditComposable {
        @Composable
        fun content() {
            ChildDetailScreenContent(
                mode = ChildDetailState.Mode.EDIT,
                isFieldsEnabled = true,
                isActionsEnabled = true,
                actionHandler = { },
                photoUpdateState = ChildDetailState.PhotoUpdateState.Idle,
                submittingState = ChildDetailState.SubmittingState.InProgress,
                removeChildProfileState = ChildDetailState.RemoveChildProfileState.Idle,
                dataLoadingState = ChildDetailState.DataLoadingState.Success,
                childName = "Test Child",
                formFields = sampleFormFields,
                photoUri = null,
                wasPhotoEdited = false,
                isSaveEnabled = false,
                isInitialFamilySetup = true,
            )
        }
    }

    /**
     * Public handles for the bodies above; each lambda just forwards to one object's `content()`,
     * so callers never touch the private objects.
     */
    val errorIconLambda: @Composable () -> Unit = { ErrorIconComposable.content() }
    val errorTextLambda: @Composable () -> Unit = { ErrorTextComposable.content() }
    /**
     * Loading variant; also the lambda that `EditChildWrapperComposable` wraps.
     */
    val editChildLambda: @Composable () -> Unit = { EditChildComposable.content() }
    val testChildLambda: @Composable () -> Unit = { TestChildComposable.content() }
    val testChildEditLambda: @Composable () -> Unit = { TestChildEditComposable.content() }
    val editChildWrapperLambda: @Composable () -> Unit = { EditChildWrapperComposable.content() }
    val editChildFilledLambda: @Composable () -> Unit = { EditChildFilledComposable.content() }
    val filledWrapperLambda: @Composable () -> Unit = { FilledWrapperComposable.content() }
    val testChildWrapperLambda: @Composable () -> Unit = { TestChildWrapperComposable.content() }

    /**
     * Shows the submit-in-progress variant through `provideChildDetailLocals`.
     */
    private object TestChildEditWrapperComposable {
        @Composable
        fun content() {
            provideChildDetailLocals(testChildEditLambda)
        }
    }

    /**
     * Wrapped form of `testChildEditLambda`.
     */
    val testChildEditWrapperLambda: @Composable () -> Unit = { TestChildEditWrapperComposable.content() }

    /**
     * Loaded screen after a submit succeeded: `submittingState` is Successful, and the photo is
     * not marked edited with save off, as after changes have been stored.
     */
    private object SubmitSuccessfulComposable {
        @Composable
        fun content() {
            ChildDetailScreenContent(
                mode = ChildDetailState.Mode.EDIT,
                isFieldsEnabled = true,
                isActionsEnabled = true,
                actionHandler = { },
                photoUpdateState = ChildDetailState.PhotoUpdateState.Idle,
                submittingState = ChildDetailState.SubmittingState.Successful,
                removeChildProfileState = ChildDetailState.RemoveChildProfileState.Idle,
                dataLoadingState = ChildDetailState.DataLoadingState.Success,
                childName = "Test Child",
                formFields = sampleFormFields,
                photoUri = null,
                wasPhotoEdited = false,
                isSaveEnabled = false,
                isInitialFamilySetup = true,
            )
        }
    }

    /**
     * Bare successful-submit variant; also passed to the wrapper below.
     */
    val submitSuccessfulLambda: @Composable () -> Unit = { SubmitSuccessfulComposable.content() }

    /**
     * Shows the successful-submit variant through `provideChildDetailLocals`.
     */
    private object SubmitSuccessfulWrapperComposable {
        @Composable
        fun content() {
            provideChildDetailLocals(submitSuccessfulLambda)
        }
    }

    val submitSuccessfulWrapperLambda: @Composable () -> Unit = { SubmitSuccessfulWrapperComposable.content() }

    /**
     * Loaded screen after a submit failed: `submittingState` is Failed while the photo stays
     * marked edited and save stays enabled, so the pending change is still there to retry.
     */
    private object SubmitFailedComposable {
        @Composable
        fun content() {
            ChildDetailScreenContent(
                mode = ChildDetailState.Mode.EDIT,
                isFieldsEnabled = true,
                isActionsEnabled = true,
                actionHandler = { },
                photoUpdateState = ChildDetailState.PhotoUpdateState.Idle,
                submittingState = ChildDetailState.SubmittingState.Failed,
                removeChildProfileState = ChildDetailState.RemoveChildProfileState.Idle,
                dataLoadingState = ChildDetailState.DataLoadingState.Success,
                childName = "Test Child",
                formFields = sampleFormFields,
                photoUri = null,
                wasPhotoEdited = true,
                isSaveEnabled = true,
                isInitialFamilySetup = true,
            )
        }
    }

    /**
     * Bare failed-submit variant; also passed to the wrapper below.
     */
    val submitFailedLambda: @Composable () -> Unit = { SubmitFailedComposable.content() }

    /**
     * Shows the failed-submit variant through `provideChildDetailLocals`.
     */
    private object SubmitFailedWrapperComposable {
        @Composable
        fun content() {
            provideChildDetailLocals(submitFailedLambda)
        }
    }

    /**
     * Wrapped failed-submit variant; like the other wrappers, it differs from its bare lambda only
     * by going through `provideChildDetailLocals`.
     */
    val submitFailedWrapperLambda: @Composable () -> Unit = { SubmitFailedWrapperComposable.content() }
}
