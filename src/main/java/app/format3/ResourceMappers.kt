/*
 * Maps app model values (motion categories, light effects, scene icon items and sound effects) to
 * ImageVector icons for Compose UI. Each mapper is an extension function that checks its receiver
 * against known values in order and returns an icon from one of several icon holder objects. Three
 * of them return null for some values, while the scene mapper always returns an icon. Checks with
 * is match a whole subtype, such as raw effects or playlists, while == matches one value.
 */
package app.format3

import androidx.compose.ui.graphics.vector.ImageVector
import app.icons.motion.BralaTecSunriseSunset
import app.icons.motion.OverTheRainbow
import app.icons.motion.RisingStar
import app.icons.motion.bloomingFlowerIcon
import app.icons.motion.featherIcon
import app.icons5.Twinkle
import app.icons5.cascadeIcon
import app.icons5.flowIcon
import app.icons5.getLightsEffectBounce
import app.icons5.getLightsEffectCampfire
import app.icons5.getLightsEffectGlitter
import app.icons5.getMistIcon
import app.icons5.getPulseIcon
import app.icons5.getSyncWithSoundIcon
import app.icons5.haloIcon
import app.icons5.lightsEffectWaterfall
import app.icons6.AmbientDryerIcon
import app.icons6.AmbientRainIcon
import app.icons6.AmbientShushIcon
import app.icons6.AmbientTrainIcon
import app.icons6.AmbientWavesIcon
import app.icons6.AmbientWhiteNoise
import app.icons6.FanIcon
import app.icons6.soundDrumsIcon
import app.icons6.soundEffectAmbientBirds
import app.icons6.soundEffectAmbientCrickets
import app.icons6.soundEffectAmbientStream
import app.icons6.windChimeIcon
import app.icons7.AntsGoMarchingIcons
import app.icons7.BingoIcons
import app.icons7.SoundEffectEntertainingOldMcDonald
import app.icons7.getBushIcon
import app.icons7.getPlaylistIcon
import app.icons7.getSpiderIcon
import app.icons8.BrahmsLullaby
import app.icons8.HushLittleBaby
import app.icons8.minuetIcon
import app.icons8.rockAByeIcon
import app.icons8.soothingPlaylistIcon
import app.icons8.twinkleTwinkleIcon
import app.ui.icons2.FlashlightIcon
import app.ui.icons2.MoonIcon
import app.ui.icons2.MountainPeakIcon
import app.ui.icons2.SceneIconMusicalNote
import app.ui.icons2.SceneIconPartyHat
import app.ui.icons2.SceneIconPulse
import app.ui.icons2.SceneIconShootingStar
import app.ui.icons2.SceneIconSun
import app.ui.icons2.SceneIconTree
import app.ui.icons2.getSceneIconRainDrops
import app.ui.icons2.getSceneIconBaby
import app.ui.icons2.getSceneIconBarn
import app.ui.icons2.getSceneIconBird
import app.ui.icons2.getWaterfallIcon
import app.ui.icons2.sceneIconAcmeLogo
import app.ui.icons2.sceneIconBug
import app.ui.icons2.sceneIconDog
import app.ui.icons2.staticIcon
import app.ui.icons2.wavesIcon
import app.ui.icons2.zzzIcon
import app.icons4.AmbientIcons
import app.icons4.Icons
import app.icons4.LullabyIcons
import app.icons4.RhymeIcons
import app.model.BralaTec
import evrero.LightMode
import evrero.SceneIconItem
import evrero.SoundEffect

/**
 * Only these five options have icons. Every other BralaTec returns null.
 */
fun BralaTec.mapCategoryToIcon(): ImageVector? {
    // Each branch tests the receiver with ==, so a match depends on BralaTec equality, and the
    // first matching branch decides the icon.
    return if ((this == BralaTec.BloomingFlower)) {
        Icons.MotionIcons.bloomingFlowerIcon
    } else {
        if ((this == BralaTec.FloatingFeather)) {
            Icons.MotionIcons.featherIcon
        } else {
            if ((this == BralaTec.OverTheRainbow)) {
                Icons.MotionIcons.OverTheRainbow
            } else {
                if ((this == BralaTec.RisingStar)) {
                    Icons.MotionIcons.RisingStar
                } else {
                    if ((this == BralaTec.SunriseSunset)) {
                        Icons.MotionIcons.BralaTecSunriseSunset
                    } else {
                        null
                    }
                }
            }
        }
    }
}

/**
 * Returns null only for RawEffect instances; every other effect gets an icon, because the final
 * else supplies the waterfall icon rather than null.
 */
fun LightMode.Effect.mapTypeToIcon(): ImageVector? {
    // Tested with is rather than ==, so any RawEffect, whatever its contents, yields null before
    // the named comparisons run.
    return if ((this is LightMode.Effect.RawEffect)) {
        null
    } else {
        // The named effects are compared in alphabetical order, which has no effect on the result
        // beyond finding each value's branch.
        if ((this == LightMode.Effect.Bounce)) {
            Icons.IconHostItem.getLightsEffectBounce
        } else {
            if ((this == LightMode.Effect.Campfire)) {
                Icons.IconHostItem.getLightsEffectCampfire
            } else {
                if ((this == LightMode.Effect.Cascade)) {
                    Icons.IconHostItem.cascadeIcon
                } else {
                    if ((this == LightMode.Effect.Flow)) {
                        Icons.IconHostItem.flowIcon
                    } else {
                        if ((this == LightMode.Effect.Glitter)) {
                            // Glitter is obtained by calling a function, unlike the neighbouring
                            // entries, which read properties.
                            Icons.IconHostItem.getLightsEffectGlitter()
                        } else {
                            if ((this == LightMode.Effect.Halo)) {
                                Icons.IconHostItem.haloIcon
                            } else {
                                if ((this == LightMode.Effect.Mist)) {
                                    Icons.IconHostItem.getMistIcon
                                } else {
                                    if ((this == LightMode.Effect.Pulse)) {
                                        Icons.IconHostItem.getPulseIcon
                                    } else {
                                        if ((this == LightMode.Effect.SyncWithSound)) {
                                            Icons.IconHostItem.getSyncWithSoundIcon
                                        } else {
                                            if ((this == LightMode.Effect.Twinkle)) {
                                                Icons.IconHostItem.Twinkle
                                            } else {
                                                // Reached by Waterfall and by any effect not matched
                                                // above, so an effect with no branch of its own
                                                // shows the waterfall icon instead of null.
                                                Icons.IconHostItem.lightsEffectWaterfall
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Unlike the other mappers this never returns null: the when has no else branch, so it must name
 * every SceneIconItem value, and a new value will not compile until a branch is added here.
 */
fun SceneIconItem.mapIconType(): ImageVector {
    return when (this) {
        // BABY, BARN, BIRD and RAIN_DROPS fetch their icons through function calls; the other
        // branches read properties.
        SceneIconItem.BABY -> {
            Icons.SceneIcons.getSceneIconBaby()
        }

        SceneIconItem.DOG -> {
            Icons.SceneIcons.sceneIconDog
        }

        SceneIconItem.BARN -> {
            Icons.SceneIcons.getSceneIconBarn()
        }

        SceneIconItem.BIRD -> {
            Icons.SceneIcons.getSceneIconBird()
        }

        SceneIconItem.BUG -> {
            Icons.SceneIcons.sceneIconBug
        }

        SceneIconItem.BRAND_LOGO -> {
            Icons.SceneIcons.sceneIconAcmeLogo
        }

        SceneIconItem.FLASHLIGHT -> {
            Icons.SceneIcons.FlashlightIcon
        }

        SceneIconItem.MOUNTAIN_PEAK -> {
            Icons.SceneIcons.MountainPeakIcon
        }

        SceneIconItem.MUSICAL_NOTE -> {
            Icons.SceneIcons.SceneIconMusicalNote
        }

        SceneIconItem.PARTY_HAT -> {
            Icons.SceneIcons.SceneIconPartyHat
        }

        SceneIconItem.RAIN_DROPS -> {
            Icons.SceneIcons.getSceneIconRainDrops()
        }

        SceneIconItem.SHOOTING_STAR -> {
            Icons.SceneIcons.SceneIconShootingStar
        }

        SceneIconItem.SUN -> {
            Icons.SceneIcons.SceneIconSun
        }

        SceneIconItem.TREE -> {
            Icons.SceneIcons.SceneIconTree
        }

        SceneIconItem.WAVES -> {
            Icons.SceneIcons.wavesIcon
        }

        SceneIconItem.WATERFALL -> {
            Icons.SceneIcons.getWaterfallIcon
        }

        SceneIconItem.PULSE -> {
            Icons.SceneIcons.SceneIconPulse
        }

        SceneIconItem.ZZZ -> {
            Icons.SceneIcons.zzzIcon
        }

        SceneIconItem.MOON -> {
            Icons.SceneIcons.MoonIcon
        }

        SceneIconItem.STATIC -> {
            Icons.SceneIcons.staticIcon
        }
    }
}

/**
 * Returns null for Off and for every Raw sound; every other value gets an icon from the ambient,
 * rhyme or lullaby holders, with the final else supplying the wind chime icon.
 */
fun SoundEffect.mapWeatherToIcon(): ImageVector? {
    // Off is matched by equality but Raw by type, so any Raw instance yields null.
    return if (((this == SoundEffect.Off)) || (this is SoundEffect.Raw)) {
        null
    } else if ((this == SoundEffect.AntsGoMarching)) {
        // with makes AntsGoMarchingIcons a receiver in scope, which lets the getAntsGoMarchingIcon
        // lookup on RhymeIcons resolve; Bingo below gets its icon the same way.
        with(AntsGoMarchingIcons) { RhymeIcons.getAntsGoMarchingIcon }
    } else if ((this == SoundEffect.Birds)) {
        AmbientIcons.soundEffectAmbientBirds
    } else if ((this == SoundEffect.Bingo)) {
        with(BingoIcons) { RhymeIcons.getBingoIcon }
    } else if ((this == SoundEffect.BrahmsLullaby)) {
        LullabyIcons.BrahmsLullaby
    } else if ((this == SoundEffect.Crickets)) {
        AmbientIcons.soundEffectAmbientCrickets
    } else if ((this == SoundEffect.Dryer)) {
        AmbientIcons.AmbientDryerIcon
    } else if ((this is SoundEffect.EntertainingPlaylist)) {
        RhymeIcons.getPlaylistIcon
    } else if ((this == SoundEffect.Fan)) {
        AmbientIcons.FanIcon
    } else if ((this == SoundEffect.HushLittleBaby)) {
        LullabyIcons.HushLittleBaby
    } else if ((this == SoundEffect.ItsyBitsySpider)) {
        RhymeIcons.getSpiderIcon
    } else if ((this == SoundEffect.Minuet)) {
        LullabyIcons.minuetIcon
    } else if ((this == SoundEffect.MulberryBush)) {
        RhymeIcons.getBushIcon
    } else if ((this == SoundEffect.OldMcDonald)) {
        RhymeIcons.SoundEffectEntertainingOldMcDonald
    } else if ((this == SoundEffect.Rain)) {
        AmbientIcons.AmbientRainIcon
    } else if ((this == SoundEffect.RockAByeBaby)) {
        LullabyIcons.rockAByeIcon
    } else if ((this == SoundEffect.Shush)) {
        AmbientIcons.AmbientShushIcon
    } else if ((this == SoundEffect.SoftDrums)) {
        AmbientIcons.soundDrumsIcon
    } else if ((this is SoundEffect.SoothingPlaylist)) {
        LullabyIcons.soothingPlaylistIcon
    } else if ((this == SoundEffect.Stream)) {
        AmbientIcons.soundEffectAmbientStream
    } else if ((this == SoundEffect.Train)) {
        AmbientIcons.AmbientTrainIcon
    } else if ((this == SoundEffect.TwinkleTwinkle)) {
        LullabyIcons.twinkleTwinkleIcon
    } else if ((this == SoundEffect.Waves)) {
        AmbientIcons.AmbientWavesIcon
    } else if ((this == SoundEffect.WhiteNoise)) {
        AmbientIcons.AmbientWhiteNoise
    } else {
        // Catches every sound not matched above, so a value with no branch of its own shows the
        // wind chime icon.
        AmbientIcons.windChimeIcon
    }
}
