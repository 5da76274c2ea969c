package app.format3

import app.icons4.AmbientIcons
import app.icons4.Icons
import app.icons4.LullabyIcons
import app.icons4.RhymeIcons
import app.model.BralaTec
import i1.d_2
import evrero.LightMode
import evrero.SceneIconItem
import evrero.SoundEffect

/**
 * Only these five options have icons. Every other BralaTec returns null.
 */
fun BralaTec.mapCategoryToIcon(): d_2? {
    return if ((this == BralaTec.BloomingFlower)) {
        app.icons.motion.BloomingFlowerIcons.getBloomingFlowerIcon(
            Icons.MotionIcons
        )
    } else {
        if ((this == BralaTec.FloatingFeather)) {
            app.icons.motion.FloatingFeatherIcons.getFloatingFeatherIcon(
                Icons.MotionIcons
            )
        } else {
            if ((this == BralaTec.OverTheRainbow)) {
                app.icons.motion.getOverTheRainbow(Icons.MotionIcons)
            } else {
                if ((this == BralaTec.RisingStar)) {
                    app.icons.motion.getRisingStar(Icons.MotionIcons)
                } else {
                    if ((this == BralaTec.SunriseSunset)) {
                        app.icons.motion.getBralaTecSunriseSunset(
                            Icons.MotionIcons
                        )
                    } else {
                        null
                    }
                }
            }
        }
    }
}

fun LightMode.Effect.mapTypeToIcon(): d_2? {
    // RawEffect is matched by type, so any instance returns null. The other effects are compared
    // by equality.
    return if ((this is LightMode.Effect.RawEffect)) {
        null
    } else {
        if ((this == LightMode.Effect.BounceEffect)) {
            app.icons5.getLightsEffectBounce(Icons.IconHostItem)
        } else {
            if ((this == LightMode.Effect.CampfireEffect)) {
                app.icons5.getLightsEffectCampfire(
                    Icons.IconHostItem
                )
            } else {
                if ((this == LightMode.Effect.CascadeEffect)) {
                    app.icons5.getCascadeIcon(Icons.IconHostItem)
                } else {
                    if ((this == LightMode.Effect.FlowEffect)) {
                        app.icons5.LightsFlowIcons.getFlowIcon(
                            Icons.IconHostItem
                        )
                    } else {
                        if ((this == LightMode.Effect.GlitterEffect)) {
                            app.icons5.getLightsEffectGlitter(
                                Icons.IconHostItem
                            )
                        } else {
                            if ((this == LightMode.Effect.HaloEffect)) {
                                app.icons5.LightsHaloIcons.getHaloIcon(
                                    Icons.IconHostItem
                                )
                            } else {
                                if ((this == LightMode.Effect.MistEffect)) {
                                    app.icons5.getMistIcon(Icons.IconHostItem)
                                } else {
                                    if ((this == LightMode.Effect.PulseEffect)) {
                                        app.icons5.getPulseIcon(Icons.IconHostItem)
                                    } else {
                                        if ((this == LightMode.Effect.SyncWithSoundEffect)) {
                                            app.icons5.getSyncWithSoundIcon(
                                                Icons.IconHostItem
                                            )
                                        } else {
                                            if ((this == LightMode.Effect.TwinkleEffect)) {
                                                app.icons5.TwinkleIcons.getTwinkleIcon(
                                                    Icons.IconHostItem
                                                )
                                            } else {
                                                // Fallback for every effect not matched above. An
                                                // effect added without its own branch silently gets
                                                // the waterfall icon.
                                                app.icons5.WaterfallIcons.getLightsEffectWaterfall(
                                                    Icons.IconHostItem
                                                )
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
 * The when has no else branch, so it must cover every SceneIconItem. A new value will not compile
 * until it is given a branch here.
 */
fun SceneIconItem.mapIconType(): d_2? {
    return when (this) {
        SceneIconItem.BABY -> {
            app.ui.icons2.getSceneIconBaby(
                Icons.SceneIcons
            )
        }

        SceneIconItem.DOG -> {
            app.ui.icons2.getSceneIconDog(
                Icons.SceneIcons
            )
        }

        SceneIconItem.BARN -> {
            app.ui.icons2.getSceneIconBarn(
                Icons.SceneIcons
            )
        }

        SceneIconItem.BIRD -> {
            app.ui.icons2.getSceneIconBird(
                Icons.SceneIcons
            )
        }

        SceneIconItem.BUG -> {
            app.ui.icons2.getSceneIconBug(
                Icons.SceneIcons
            )
        }

        SceneIconItem.EVENFLO_LOGO -> {
            app.ui.icons2.getSceneIconBrandLogo(
                Icons.SceneIcons
            )
        }

        SceneIconItem.FLASHLIGHT -> {
            app.ui.icons2.FlashlightSceneIcon.getFlashlightIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.MOUNTAIN_PEAK -> {
            app.ui.icons2.MountainPeakSceneIcon.getMountainPeakIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.MUSICAL_NOTE -> {
            app.ui.icons2.getMusicalNoteSceneIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.PARTY_HAT -> {
            app.ui.icons2.getPartyHatSceneIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.RAIN_DROPS -> {
            app.ui.icons2.SceneIcons4.getSceneIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.SHOOTING_STAR -> {
            app.ui.icons2.getSceneIconShootingStar(
                Icons.SceneIcons
            )
        }

        SceneIconItem.SUN -> {
            app.ui.icons2.getSceneIconSun(
                Icons.SceneIcons
            )
        }

        SceneIconItem.TREE -> {
            app.ui.icons2.SceneIcons2.getSceneIconTree(
                Icons.SceneIcons
            )
        }

        SceneIconItem.WAVES -> {
            app.ui.icons2.getWavesIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.WATERFALL -> {
            app.ui.icons2.SceneIcons3.getWaterfallIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.PULSE -> {
            app.ui.icons2.getPulseSceneIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.ZZZ -> {
            app.ui.icons2.getZzzIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.MOON -> {
            app.ui.icons2.MoonSceneIcon.getMoonIcon(
                Icons.SceneIcons
            )
        }

        SceneIconItem.STATIC -> {
            app.ui.icons2.StaticSceneIcons.getSceneIcon(
                Icons.SceneIcons
            )
        }
    }
}

fun SoundEffect.mapWeatherToIcon(): d_2? {
    // Off and any Raw instance have no icon. Raw, EntertainingPlaylist and SoothingPlaylist are
    // matched by type, so every instance of those shares one result. The rest are compared by
    // equality.
    return if (((this == SoundEffect.Off)) || (this is SoundEffect.Raw)) {
        null
    } else if ((this == SoundEffect.AntsGoMarching)) {
        // Each effect's icon is drawn from its own family host: RhymeIcons, AmbientIcons or
        // LullabyIcons. A new branch must pass the host whose getter it calls.
        app.icons7.AntsGoMarchingIcons.getAntsGoMarchingIcon(
            RhymeIcons
        )
    } else if ((this == SoundEffect.Birds)) {
        app.icons6.getSoundEffectAmbientBirds(
            AmbientIcons
        )
    } else if ((this == SoundEffect.Bingo)) {
        app.icons7.BingoIcons.getBingoIcon(RhymeIcons)
    } else if ((this == SoundEffect.BrahmsLullaby)) {
        app.icons8.BrahmsLullabyIcons.getBrahmsLullaby(
            LullabyIcons
        )
    } else if ((this == SoundEffect.Crickets)) {
        app.icons6.getSoundEffectAmbientCrickets(
            AmbientIcons
        )
    } else if ((this == SoundEffect.Dryer)) {
        app.icons6.getAmbientDryerIcon(AmbientIcons)
    } else if ((this is SoundEffect.EntertainingPlaylist)) {
        app.icons7.getPlaylistIcon(RhymeIcons)
    } else if ((this == SoundEffect.Fan)) {
        app.icons6.getFanIcon(AmbientIcons)
    } else if ((this == SoundEffect.HushLittleBaby)) {
        app.icons8.HushLittleBabyIcons.getHushLittleBaby(
            LullabyIcons
        )
    } else if ((this == SoundEffect.ItsyBitsySpider)) {
        app.icons7.getSpiderIcon(RhymeIcons)
    } else if ((this == SoundEffect.Minuet)) {
        app.icons8.getMinuetIcon(LullabyIcons)
    } else if ((this == SoundEffect.MulberryBush)) {
        app.icons7.getBushIcon(RhymeIcons)
    } else if ((this == SoundEffect.OldMcDonald)) {
        app.icons7.OldMcDonaldIcons.getIcon(RhymeIcons)
    } else if ((this == SoundEffect.Rain)) {
        app.icons6.getAmbientRainIcon(AmbientIcons)
    } else if ((this == SoundEffect.RockAByeBaby)) {
        app.icons8.getRockAByeIcon(LullabyIcons)
    } else if ((this == SoundEffect.Shush)) {
        app.icons6.getAmbientShushIcon(AmbientIcons)
    } else if ((this == SoundEffect.SoftDrums)) {
        app.icons6.SoundEffectIcons.getSoundDrumsIcon(
            AmbientIcons
        )
    } else if ((this is SoundEffect.SoothingPlaylist)) {
        app.icons8.getSoothingPlaylistIcon(LullabyIcons)
    } else if ((this == SoundEffect.Stream)) {
        app.icons6.SoundEffectIcons2.getSoundEffectAmbientStream(
            AmbientIcons
        )
    } else if ((this == SoundEffect.Train)) {
        app.icons6.getAmbientTrainIcon(AmbientIcons)
    } else if ((this == SoundEffect.TwinkleTwinkle)) {
        app.icons8.getTwinkleTwinkleIcon(LullabyIcons)
    } else if ((this == SoundEffect.Waves)) {
        app.icons6.getAmbientWavesIcon(AmbientIcons)
    } else if ((this == SoundEffect.WhiteNoise)) {
        app.icons6.getAmbientWhiteNoise(AmbientIcons)
    } else {
        // Fallback for every effect not matched above. An effect added without its own branch
        // silently gets the wind chime icon instead of null.
        app.icons6.getWindChimeIcon(AmbientIcons)
    }
}
