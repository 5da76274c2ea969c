/*
 * Renders a form for inviting a family member: first name, last name, a relationship dropdown and
 * an e-mail field, with a submit button pinned below them. The public composable turns the state's
 * processing state into the button state and sends every edit and each button tap to one handler
 * as a FamilyMemberInvitationAction. The private content box lays out the scrollable fields. Two
 * helpers map the same processing state, plus the enabled flag, to each field's InputFieldState.
 */
package family.invitation

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.common.singletons.BrandedToolbarContentPadding
import app.heightpicker.InputFieldState
import app.heightpicker.TextDropDownField
import app.heightpicker.TextInputField
import app.defaults.ThemeColors
import app.family.relationship.relationshipTitle
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import com.pelrano.selterix.R
import family.FamilyRelationship
import family.invitation.FamilyMemberInvitationAction.EmailChanged
import family.invitation.FamilyMemberInvitationAction.FirstNameChanged
import family.invitation.FamilyMemberInvitationAction.LastNameChanged
import family.invitation.FamilyMemberInvitationAction.RelationshipChanged
import family.invitation.FamilyMemberInvitationAction.Submit
import family.invitation.FamilyMemberInvitationState.ProcessingState
import family.invitation.FamilyMemberInvitationState.ProcessingState.Disabled
import family.invitation.FamilyMemberInvitationState.ProcessingState.Error
import family.invitation.FamilyMemberInvitationState.ProcessingState.Idle
import family.invitation.FamilyMemberInvitationState.ProcessingState.InvalidEmailFormat
import family.invitation.FamilyMemberInvitationState.ProcessingState.NetworkError
import family.invitation.FamilyMemberInvitationState.ProcessingState.Processing
import family.invitation.FamilyMemberInvitationState.ProcessingState.Success
import kotlinx.collections.immutable.toImmutableList

@Composable
public fun FamilyMemberInvitationScreenBase(
  buttonText: String,
  contentPadding: BrandedToolbarContentPadding,
  state: FamilyMemberInvitationState,
  modifier: Modifier = Modifier,
  title: String? = null,
  enabled: Boolean = true,
  handler: (FamilyMemberInvitationAction) -> Unit
) {
  // Read once and used here only for the button; the content box reads state.processingState again
  // for the fields.
  val processingState = state.processingState
  // Only the non-wave part of the toolbar padding is applied here. Consuming it as window insets
  // stops inset-aware modifiers below, such as the button's imePadding, from adding that space a
  // second time.
  Column(modifier=modifier.padding(contentPadding.paddingWithoutWave).consumeWindowInsets(contentPadding.paddingWithoutWave)) { 
    // A weight of 1 gives the content all height left over after the button, which keeps the
    // button at the bottom. The wave padding is passed down so it sits inside the scrolled area.
    InviteFamilyMemberScreenContentBox(state=state, wavePadding=contentPadding.wavePadding, modifier=Modifier.weight(weight=1F).fillMaxWidth(), title=title, enabled=enabled, handler=handler)
    // Every error-like state disables the button, so InvalidEmailFormat gives DISABLED and Idle
    // gives NORMAL. The enabled parameter does not affect the button; it only affects the fields.
    val buttonState = when (processingState) {
      Disabled, InvalidEmailFormat, is Error, NetworkError -> ButtonState.DISABLED
      Processing -> ButtonState.LOADING
      Success -> ButtonState.SUCCESS
      Idle -> ButtonState.NORMAL
    }
    // The tap always sends Submit, whatever the current state. imePadding lifts the button above
    // the on-screen keyboard.
    LargeFilledActionButton(text=buttonText, onClick={
      handler(Submit)
    }, modifier=Modifier.padding(bottom=24.0.dp).padding(horizontal=16.0.dp).fillMaxWidth().imePadding(), state=buttonState)
  }
}

@Composable
private fun InviteFamilyMemberScreenContentBox(
  state: FamilyMemberInvitationState,
  wavePadding: PaddingValues,
  modifier: Modifier = Modifier,
  title: String? = null,
  enabled: Boolean = true,
  handler: (FamilyMemberInvitationAction) -> Unit
) {
  Box(modifier=modifier) { 
    // The scroll modifier comes before the wave and inner padding, so that padding is part of the
    // scrolled content and scrolls away with it. The fields are spaced 16dp apart.
    Column(modifier=Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(wavePadding).padding(horizontal=16.0.dp, vertical=24.0.dp), verticalArrangement=Arrangement.spacedBy(16.0.dp)) { 
      // A blank title such as "  " is skipped in the same way as null.
      if (title != null && !title.isBlank()) {
        Text(text=title, modifier=Modifier.fillMaxWidth(), color=ThemeColors.current.textSecondary, textAlign=TextAlign.Center, style=ThemeColors.typography.body)
      }
      // The contentType semantics mark the field as a person's first name, so autofill can offer a
      // matching value.
      TextInputField(value=state.firstName, modifier=Modifier.fillMaxWidth().semantics {
        contentType = ContentType.PersonFirstName
      }, state=fieldStateFor(processingState=state.processingState, enabled=enabled), label=stringResource(R.string.first_name), onValueChange={
        handler(FirstNameChanged(it))
      })
      TextInputField(value=state.lastName, modifier=Modifier.fillMaxWidth().semantics {
        contentType = ContentType.PersonLastName
      }, state=fieldStateFor(processingState=state.processingState, enabled=enabled), label=stringResource(R.string.last_name), onValueChange={
        handler(LastNameChanged(it))
      })
      // The selected entry is the one equal to relationshipToDependant, or null when none matches,
      // which shows no selection. The label and the suffix use the same string.
      TextDropDownField(value=FamilyRelationship.entries.firstOrNull { it == state.relationshipToDependant }, possibleValues=FamilyRelationship.entries.toImmutableList(), modifier=Modifier.fillMaxWidth(), state=fieldStateFor(processingState=state.processingState, enabled=enabled), label=stringResource(R.string.relationship_to_children), suffix=stringResource(R.string.relationship_to_children), valueToString={
        stringResource(it.relationshipTitle())
      }, onValueChange={
        handler(RelationshipChanged(it))
      })
      // Supporting text appears only for InvalidEmailFormat; every other state leaves the e-mail
      // field without a message.
      val currentState = state.processingState
      var emailError: String?
      if(currentState == InvalidEmailFormat) {
        emailError = stringResource(R.string.invalid_email_error)
      } else {
        emailError = null
      }
      // Only this field uses fieldStateWithError, so an invalid format turns just the e-mail field
      // to ERROR while the other fields stay NORMAL.
      TextInputField(value=state.email, modifier=Modifier.fillMaxWidth().semantics {
        contentType = ContentType.EmailAddress
      }, state=fieldStateWithError(processingState=state.processingState, enabled=enabled), label=stringResource(R.string.email), onValueChange={
        handler(EmailChanged(it))
      }, supportingText=emailError, keyboardOptions=KeyboardOptions.Default.copy(keyboardType=KeyboardType.Email))
      // The banner row depends only on the showItalyWarning flag and not on the processing state.
      if (state.showItalyWarning) {
        Row(modifier=Modifier.padding(top=8.0.dp), horizontalArrangement=Arrangement.spacedBy(16.0.dp), verticalAlignment=Alignment.CenterVertically) { 
          Icon(painter=painterResource(R.drawable.ic_family_security), contentDescription=null, tint=ThemeColors.current.icon)
          Text(text=stringResource(R.string.invite_member_banner_onboarding_title), modifier=Modifier.fillMaxWidth(), style=ThemeColors.typography.caption)
        }
      }
    }
    // Gradient overlay along the bottom edge of the scrollable content
    Box(modifier=Modifier.fillMaxWidth().align(Alignment.BottomCenter).height(24.0.dp).fadeOutBackground(ThemeColors.current.background, FadeDirection.BottomTop))
  }
}

// Like fieldStateFor, but marks the field as erroneous when the e-mail format is invalid
private fun fieldStateWithError(processingState: ProcessingState, enabled: Boolean): InputFieldState {
  // The format check comes before the enabled check. With InvalidEmailFormat and enabled = false
  // the result is still ERROR, not DISABLED.
  return if (processingState == InvalidEmailFormat) InputFieldState.ERROR else fieldStateFor(processingState, enabled)
}

/**
 * A false enabled flag always wins and gives DISABLED. Otherwise fields are locked as READ_ONLY
 * while a request is running or after it has succeeded. They stay NORMAL in every error state, so
 * the user can still edit their input.
 */
private fun fieldStateFor(processingState: ProcessingState, enabled: Boolean): InputFieldState {
  if (!enabled) {
    return InputFieldState.DISABLED
  }
  return when (processingState) {
    Success, Processing -> InputFieldState.READ_ONLY
    Disabled, InvalidEmailFormat, is Error, Idle, NetworkError -> InputFieldState.NORMAL
  }
}
