/*
 * Models each action on a camera, keyed by an EvreRoIdentifier, as an immutable event stamped with
 * the Instant it happened. Because the interface is sealed, an exhaustive when over CameraEvent
 * must cover every subtype, so adding one here forces those branches to change. As data classes,
 * events with equal fields compare and hash alike, so a repeated event cannot be told apart from
 * the first.
 */
package evrero

import app.model.Motion
import app.model.BralaTec
import app.model.MotionSpeed
import java.time.Instant
import kotlin.time.Duration

sealed interface CameraEvent {

	/**
	 * Every subtype supplies this, so any event can be ordered or filtered by time without
	 * checking its kind.
	 */
	val timestamp: Instant
	val identifier: EvreRoIdentifier

	data class Connect(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	data class TemporarilyDisconnect(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val duration: Duration,
	) : CameraEvent

	data class ChangeScene(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val scene: EvreRoScene,
	) : CameraEvent

	data class PlayMotion(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val motion: Motion,
	) : CameraEvent

	/**
	 * These pause and resume events carry no payload and differ only by type.
	 */
	data class PauseScene(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	data class ResumeScene(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	data class PauseMotion(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	data class ResumeMotion(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	data class ChangeMotionSpeed(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val speed: MotionSpeed,
	) : CameraEvent

	data class ChangeBralaTec(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val option: BralaTec,
	) : CameraEvent

	data class MinusFiveMinutes(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	data class PlusFiveMinutes(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	/**
	 * Both fields are always present, so fallbackDuration travels with the event even when
	 * isInfinite is true.
	 */
	data class SetInfiniteTimerMode(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val isInfinite: Boolean,
		val fallbackDuration: Duration,
	) : CameraEvent

	data class ChangeBrightness(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val brightness: Brightness,
	) : CameraEvent

	/**
	 * Unlike ChangeVolume, these carry no Volume, so they give a direction rather than a target
	 * level.
	 */
	data class VolumeUp(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	data class VolumeDown(override val timestamp: Instant, override val identifier: EvreRoIdentifier) : CameraEvent

	data class ChangeVolume(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val volume: Volume,
	) : CameraEvent

	data class ChangeDraviVel(
		override val timestamp: Instant,
		override val identifier: EvreRoIdentifier,
		val isDetectionOn: Boolean,
	) : CameraEvent

}
