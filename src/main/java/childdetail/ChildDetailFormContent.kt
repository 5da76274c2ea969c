/*
 * Renders the editable child profile form: an optional setup title, the photo with its edit
 * button, the name and birth date fields, then a row with height and weight. Data flows down as
 * ChildDetailState values and flags, and every edit flows back up as a ChildProfileAction through
 * one actionHandler, so no field value is held here. isLoading puts shimmer placeholders over the
 * content, and isActionsEnabled makes fields read-only and turns off the photo tap. Keyboard
 * actions move focus from name to birth date, and Done on weight clears focus and sends Save.
 */
package childdetail

import actionbutton.ButtonState
import actionbutton.SmallOutlinedActionButton
import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import config.ThresholdRanges
import app.weight.WeightValue
import app.ui.component2.AsyncImageWithShimmerLoad
import app.heightpicker.DateInputField
import app.heightpicker.HeightInputField
import app.heightpicker.InputFieldState
import app.heightpicker.TextInputField
import java.time.LocalDate
import app.format.BirthdayConverter
import app.format.LocalDateFormatter
import app.format.LocalUnitNumberFormatter
import app.format.UnitLabelFormatter
import app.ui.effect.shimmerPlaceholder
import theme.AppTheme

/**
 * Fixed sample values that fill all four form fields. The weight is built from a text form, a unit
 * and a number, matching how WeightFormField shows valueStr as text and unitAbbreviation as a
 * suffix.
 */
private val previewFormFields = ChildDetailState.FormFields(
    name = ChildDetailState.NameField("Test Child"),
    birthDate = ChildDetailState.BirthDateField(LocalDate.of(2020, 2, 2)),
    heightCm = ChildDetailState.HeightField(80.0),
    weightKg = ChildDetailState.WeightField(WeightValue("12.5", "kg", 12.5))
)

// Provides the default implementations of the composition locals used by the form
@Composable
private fun ChildDetailCompositionLocalProvider(
    content: @Composable () -> Unit
) {
    // Any composable inside content that reads LocalDateFormatter.current, such as
    // BirthDateFormField, gets a BirthdayConverter here. Both formatters are not remembered, so
    // each recomposition of this function builds new instances.
    CompositionLocalProvider(
        LocalDateFormatter provides BirthdayConverter(),
        LocalUnitNumberFormatter provides UnitLabelFormatter(),
    ) {
        content()
    }
}

@Composable
fun ChildDetailFormContent(
    isLoading: Boolean,
    isInitialFamilySetup: Boolean,
    contentPadding: PaddingValues,
    actionHandler: (ChildProfileAction) -> Unit,
    photoUpdateState: ChildDetailState.PhotoUpdateState,
    formFields: ChildDetailState.FormFields,
    photoUri: Uri?,
    isActionsEnabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Padding comes after verticalScroll, so contentPadding and the extra 16dp pad the scrolled
    // content and scroll with it. For example, a 56dp top contentPadding puts the first item 72dp
    // down.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title (only shown in initial registration)
        if (isInitialFamilySetup) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.child_profiles_profile_title),
                style = AppTheme.typography.title,
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                text = stringResource(R.string.child_profiles_profile_subtitle),
                style = AppTheme.typography.body,
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
            )
        }

        // The 24dp top gap is added only when the title block sits above the photo. Otherwise the
        // photo starts right at the column padding.
        ChildProfilePhoto(
            modifier = Modifier
                .then(if (isInitialFamilySetup) Modifier.padding(top = 24.dp) else Modifier)
                .align(Alignment.CenterHorizontally),
            isLoading = isLoading,
            photoUri = photoUri,
            actionHandler = actionHandler,
            isEnabled = isActionsEnabled
        )

        SmallOutlinedActionButton(
            modifier = Modifier.padding(top = 8.dp),
            text = stringResource(R.string.child_profiles_profile_edit_photo_button),
            state = when {
                photoUpdateState is ChildDetailState.PhotoUpdateState.Loading -> ButtonState.LOADING
                !isActionsEnabled -> ButtonState.DISABLED
                else -> ButtonState.NORMAL
            },
            onClick = { actionHandler(ChildProfileAction.EditPhoto) }
        )

        // The requester is remembered so the same instance survives recomposition. It must be
        // attached to the birth date field below before the name field's Next action calls
        // requestFocus.
        val birthDateFocusRequester = remember { FocusRequester() }

        NameFormField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            field = formFields.name,
            onNext = { birthDateFocusRequester.requestFocus() },
            actionHandler = actionHandler,
            isLoading = isLoading,
            isEnabled = isActionsEnabled
        )

        BirthDateFormField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .focusRequester(birthDateFocusRequester),
            field = formFields.birthDate,
            actionHandler = actionHandler,
            isLoading = isLoading,
            isEnabled = isActionsEnabled
        )

        // Both fields take weight(1f), so they split the width left after the 24dp gap equally.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            HeightFormField(
                modifier = Modifier.weight(1f),
                field = formFields.heightCm,
                actionHandler = actionHandler,
                isLoading = isLoading,
                isEnabled = isActionsEnabled
            )

            // Done on the weight field is the only keyboard path here that sends Save. Focus is
            // cleared first, then Save is dispatched.
            val focusManager = LocalFocusManager.current
            WeightFormField(
                modifier = Modifier.weight(1f),
                field = formFields.weightKg,
                onDone = {
                    focusManager.clearFocus()
                    actionHandler(ChildProfileAction.Save)
                },
                actionHandler = actionHandler,
                isLoading = isLoading,
                isEnabled = isActionsEnabled
            )
        }
    }
}

@Composable
private fun ChildProfilePhoto(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    photoUri: Uri?,
    actionHandler: (ChildProfileAction) -> Unit,
    isEnabled: Boolean
) {
    // AnimatedContent crossfades between the shimmer box and the image whenever isLoading flips.
    // The size, clip and click handler sit on the container, so the shape and the tap target stay
    // the same in both states. The tap depends only on isEnabled, so it still sends EditPhoto
    // during loading.
    AnimatedContent(
        targetState = isLoading,
        modifier = modifier
            .size(width = 108.dp, height = 120.dp)
            .clip(RoundedCornerShape(32.dp))
            .clickable(enabled = isEnabled) {
                actionHandler(ChildProfileAction.EditPhoto)
            },
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "ChildProfilePhotoContent"
    ) { loading ->
        if (loading) {
            Box(modifier = Modifier.fillMaxSize().shimmerPlaceholder())
        } else {
            // ContentScale.Crop fills the 108 by 120dp box and trims any overflow. The
            // photoBackground colour lies under the image and shows wherever no image is drawn.
            AsyncImageWithShimmerLoad(
                model = photoUri,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.photoBackground),
                contentScale = ContentScale.Crop
            ) {
                Box(modifier = Modifier.fillMaxSize())
            }
        }
    }
}

@Composable
private fun NameFormField(
    actionHandler: (ChildProfileAction) -> Unit,
    field: ChildDetailState.NameField,
    isLoading: Boolean,
    isEnabled: Boolean,
    onNext: KeyboardActionScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shimmer is layered over the field rather than replacing it. Only the visual state
    // depends on isEnabled, so a REQUIRED message still shows as supporting text in a read-only
    // form.
    TextInputField(
        modifier = modifier.then(if (isLoading) Modifier.shimmerPlaceholder() else Modifier),
        value = field.value,
        label = stringResource(R.string.child_profiles_profile_childs_name_hint),
        supportingText = when (field.error) {
            // This when is an expression over a nullable enum, so it must cover every NameError
            // value plus null. A new error value won't compile until it gets a message here.
            ChildDetailState.NameField.NameError.REQUIRED ->
                stringResource(R.string.child_profiles_profile_childs_name_error_required)
            null -> null
        },
        state = when {
            // Read-only outranks error, so a disabled form never shows error styling, even when
            // field.error is set.
            !isEnabled -> InputFieldState.READ_ONLY
            field.error != null -> InputFieldState.ERROR
            else -> InputFieldState.NORMAL
        },
        keyboardOptions = KeyboardOptions.Default.copy(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = onNext),
        onValueChange = { newName ->
            actionHandler(ChildProfileAction.UpdateChildName(newName))
        }
    )
}

@Composable
private fun HeightFormField(
    field: ChildDetailState.HeightField,
    actionHandler: (ChildProfileAction) -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The focus manager is used to drop focus right after a height is picked, once the new value
    // has been dispatched.
    val focusManager = LocalFocusManager.current

    // value is passed as-is and may be null, while initialValue falls back to approximatedValue.
    // For example, value null with approximatedValue 85.0 starts the picker at 85.0 but keeps the
    // stored height empty. The hint shows the optional note when the value is valid and the error
    // text when it is invalid. Metric limits in cm and imperial feet and inch limits both come
    // from ThresholdRanges.
    HeightInputField(
        modifier = modifier.then(if (isLoading) Modifier.shimmerPlaceholder() else Modifier),
        value = field.value,
        // Show the approximated height until an exact one is entered
        initialValue = field.value ?: field.approximatedValue,
        label = stringResource(R.string.child_profiles_profile_height_hint),
        hint = when (field.error) {
            ChildDetailState.HeightField.HeightError.INVALID ->
                stringResource(R.string.child_profiles_profile_height_error_invalid)
            null -> stringResource(R.string.child_profiles_profile_height_optional)
        },
        error = field.error != null,
        metricRangeCm = ThresholdRanges.heightRange,
        imperialRangeFtInch = Pair(ThresholdRanges.heightFeetRange, ThresholdRanges.heightInchRange),
        onValueChange = { newHeight ->
            actionHandler(ChildProfileAction.UpdateChildHeight(newHeight))
            focusManager.clearFocus()
        },
        enabled = isEnabled
    )
}

@Composable
private fun WeightFormField(
    actionHandler: (ChildProfileAction) -> Unit,
    field: ChildDetailState.WeightField,
    isLoading: Boolean,
    isEnabled: Boolean,
    onDone: KeyboardActionScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    // The field shows valueStr, the raw text, so partial input such as "12." passes through
    // UpdateChildWeight unchanged. KeyboardType.Decimal only chooses the keyboard and does not
    // reject other characters.
    TextInputField(
        modifier = modifier.then(if (isLoading) Modifier.shimmerPlaceholder() else Modifier),
        value = field.value.valueStr,
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Decimal),
        label = stringResource(R.string.child_profiles_profile_weight_hint),
        supportingText = when (field.error) {
            // Unlike the name field, weight always has supporting text: the error message when
            // invalid, otherwise a note that the field is optional.
            ChildDetailState.WeightField.WeightError.INVALID ->
                stringResource(R.string.child_profiles_profile_weight_error_invalid)
            null -> stringResource(R.string.child_profiles_profile_weight_optional)
        },
        state = when {
            // The same priority as the name field applies: read-only hides error styling, but the
            // INVALID message still appears.
            !isEnabled -> InputFieldState.READ_ONLY
            field.error != null -> InputFieldState.ERROR
            else -> InputFieldState.NORMAL
        },
        keyboardActions = KeyboardActions(onDone = onDone),
        suffix = {
            Text(field.value.unitAbbreviation)
        },
        onValueChange = { newValue ->
            actionHandler(ChildProfileAction.UpdateChildWeight(newValue))
        }
    )
}

@Composable
private fun BirthDateFormField(
    actionHandler: (ChildProfileAction) -> Unit,
    field: ChildDetailState.BirthDateField,
    isLoading: Boolean,
    isEnabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // This reads the nearest provided date formatter, for example the BirthdayConverter set by
    // ChildDetailCompositionLocalProvider. It is used to turn the picked LocalDate into display
    // text.
    val birthdayConverter = LocalDateFormatter.current
    val focusManager = LocalFocusManager.current

    // A picked date is dispatched first, then focus is cleared. isDateSelectable calls
    // LocalDate.now() on each check, using the system default zone. So today is allowed and
    // tomorrow is rejected, and the limit moves forward at midnight.
    DateInputField(
        modifier = modifier.then(if (isLoading) Modifier.shimmerPlaceholder() else Modifier),
        date = field.value,
        label = stringResource(R.string.child_profiles_profile_birthday_hint),
        supportingText = when (field.error) {
            ChildDetailState.BirthDateField.BirthDateError.REQUIRED ->
                stringResource(R.string.child_profiles_profile_birthday_error_required)
            // A valid or not yet validated birth date shows no supporting text, as with the name
            // field.
            null -> null
        },
        onValueChange = { newBirthDate ->
            actionHandler(ChildProfileAction.UpdateChildBirthDate(newBirthDate))
            focusManager.clearFocus()
        },
        formatDate = { birthdayConverter.format(it) },
        // Only today or past dates can be picked
        isDateSelectable = { !it.isAfter(LocalDate.now()) },
        enabled = isEnabled
    )
}
