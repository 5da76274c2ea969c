/*
 * Reads and writes a whole EvreRoState over GraphQL through Apollo, and lists the predefined scene
 * images. Both state calls first fetch an id from FamilyApi and send it as familyId, and the
 * instance holds no state between calls. Writes go through mapInput, mapMember, mapRelationship,
 * mapDetails, mapSettings and mapPermission to build the mutation input. Query and mutation
 * results both come back through mapFamily, with mapLink handling colours, so one mapper serves
 * both directions' results. Optional.presentIfNotNull is used so that null domain values are left
 * out of the request rather than sent as explicit nulls.
 */
package app.family

import app.catalog.ColorInfo
import app.device2.Brightness
import app.device2.Mirrored
import app.device2.ColorInput
import app.device2.ColorPattern
import app.device2.Effect
import app.device2.Gain
import app.device2.Gradient
import app.device2.EvreRoPresetInput
import app.device2.EvreRoPresetLightInput
import app.device2.EvreRoPresetLightOffInput
import app.device2.EvreRoPresetNamedTypeInput
import app.device2.EvreRoSceneInput
import app.device2.EvreRoStateInput
import app.device2.PaletteOptionInput
import app.family.api.FamilyApi
import app.graphql.operations.GetAvailablePredefinedEvreRoSceneImagesQuery
import app.graphql.operations.GetAvailablePredefinedEvreRoSceneImagesQuery.Data.Item.Companion.asImageSizes
import app.graphql.operations.GetEvreRoStateQuery
import app.graphql.operations.GetEvreRoStateQuery.Data.Family.EvreRoState.Scene.ImageSizesImage
import app.graphql.operations.UpdateEvreRoStateMutation
import app.sensor.state.SensorSnapshot
import app.evrero.Preset
import app.evrero.EvreRoScene
import app.evrero.EvreRoState
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.pelrano.selterix.graphql.dataOrThrow
import evrero.EvreRoSceneId
import input.SoothingHandleColorInput
import input.SoothingHandleFavoriteIdInput
import input.SoothingHandleIconIdInput
import input.SoothingHandleIdInput
import input.SoothingHandleImageIdInput
import input.SoothingHandleNameInput
import input.SoothingHandleNumberInput
import input.SoothingHandleRawValueInput

class FamilyRepositoryImpl(
    private val apolloClient: ApolloClient,
    private val myFamilyRepositoryDataProvider: FamilyApi
) : FamilyRepository {

    /**
     * Throws IllegalArgumentException if FamilyApi returns null, so both state calls fail before
     * any GraphQL request is made.
     */
    private suspend fun fetchUserId() = requireNotNull(
        myFamilyRepositoryDataProvider.fetchFamilyId(
            SensorSnapshot.CalraZoRequest()
        )
    )

    /**
     * Sends the entire state, not a single member, and returns the server's copy after mapping;
     * the mutation result has the same shape as the query result, which is why mapFamily can read
     * it.
     */
    override suspend fun addFamilyMember(state: EvreRoState): EvreRoState {
        val userId = fetchUserId().value
        return apolloClient.mutation(
            UpdateEvreRoStateMutation(
                familyId = userId,
                state = mapInput(state)
            )
        ).execute().dataOrThrow()
            .updateEvreRoState
            .let(::mapFamily)
    }

    /**
     * Unlike fetchFamily, this never returns null: the plain let (not ?.let) passes a null data or
     * null list to requireNotNull, which throws.
     */
    override suspend fun fetchAvatars() = apolloClient.query(
        GetAvailablePredefinedEvreRoSceneImagesQuery()
    ).execute().data
        ?.availablePredefinedEvreRoSceneImages
        .let(::requireNotNull)
        .map {
            // Every item must resolve to the image-sizes form; a single item that does not makes
            // the whole call throw instead of being skipped.
            val sizes = requireNotNull(it.asImageSizes())
            evrero.EvreRoScene.ImageResource(
                id = it.id,
                url152 = sizes.url152,
                url304 = sizes.url304,
                url350 = sizes.url350,
                url456 = sizes.url456,
                url700 = sizes.url700
            )
        }

    /**
     * Returns null when data, family or evreRoState is missing, so a caller cannot tell an empty
     * response from an absent state.
     */
    override suspend fun fetchFamily(): EvreRoState? {
        val userId = fetchUserId().value
        return apolloClient.query(
            GetEvreRoStateQuery(familyId = userId)
        ).execute().data
            ?.family
            ?.evreRoState
            ?.let(::mapFamily)
    }

    /**
     * Arguments are positional, so their order must match the EvreRoStateInput constructor:
     * scenes, favorites, the three categories, then lastSyncAt.
     */
    private fun mapInput(state: EvreRoState) = EvreRoStateInput(
        state.scenes.map(::mapMember),
        mapIds(state.favorites),
        mapIds(state.categorySoothing),
        mapIds(state.categoryEntertaining),
        mapIds(state.categoryNone),
        Optional.presentIfNotNull(state.lastSyncAt)
    )

    /**
     * Favorites and all three category lists are wrapped in the same favorite-id input type; only
     * the raw id string is sent.
     */
    private fun mapIds(ids: List<EvreRoSceneId>) = ids.map {
        SoothingHandleFavoriteIdInput(it.id)
    }

    /**
     * Only the image id goes out; the size URLs read back in mapFamily are not sent, so they come
     * from the server on each read.
     */
    private fun mapMember(member: EvreRoScene) = EvreRoSceneInput(
        id = member.id.id,
        image = Optional.presentIfNotNull(member.imageResource?.let { SoothingHandleImageIdInput(it.id) }),
        icon = member.iconId.let(::SoothingHandleIconIdInput),
        namedType = member.type.let(::mapRelationship),
        preset = member.preset.let(::mapDetails),
        lastSyncAt = Optional.presentIfNotNull(member.lastSyncAt)
    )

    /**
     * Exactly one of the two optionals is present in each branch, predefined id or custom name.
     */
    private fun mapRelationship(it: EvreRoScene.SceneType) = when (it.type) {
        // A PREDEFINED type with a null predefinedIdentifier throws IllegalArgumentException and
        // aborts the whole write.
        EvreRoScene.SceneType.SceneTypeKind.PREDEFINED -> EvreRoPresetNamedTypeInput(
            Optional.present(SoothingHandleIdInput(requireNotNull(it.predefinedIdentifier))),
            Optional.absent()
        )
        EvreRoScene.SceneType.SceneTypeKind.CUSTOM -> EvreRoPresetNamedTypeInput(
            Optional.absent(),
            Optional.present(SoothingHandleNameInput(it.customName))
        )
    }

    /**
     * Song goes out as its rawValue, and mapFamily reads it back from song.number into
     * Preset.Song.
     */
    private fun mapDetails(details: Preset) = EvreRoPresetInput(
        presetNumber = details.presetNumber,
        light = mapSettings(details.light),
        song = SoothingHandleNumberInput(details.song.rawValue),
        brightness = Brightness(details.brightness.rawValue),
        gain = Gain(details.gain.rawValue),
        timer = SoothingHandleRawValueInput(details.timer.rawValue)
    )

    /**
     * Each light mode is converted on its own, and every null source becomes an absent field. The
     * code does not choose one mode, so if several are set on the domain object, all of them are
     * sent.
     */
    private fun mapSettings(settings: Preset.Light): EvreRoPresetLightInput {
        // Off carries no data: a non-null settings.off becomes an empty EvreRoPresetLightOffInput,
        // and a null one becomes absent.
        val off = Optional.presentIfNotNull(
            if (settings.off == null) {
                null
            } else {
                EvreRoPresetLightOffInput()
            }
        )
        // This field is present only if both uniformColor and its color are non-null; a
        // uniformColor with a null color is dropped.
        val uniform = Optional.presentIfNotNull(
            settings.uniformColor
                ?.color
                ?.let {
                    ColorInput(mapPermission(it))
                }
        )
        // The domain field pattern maps to the input field colorPattern, which mapFamily reads
        // back from colorPattern.palette.
        val pattern = Optional.presentIfNotNull(
            settings.pattern?.colors?.map(::mapPermission)?.let(::ColorPattern)
        )
        val thickPattern = Optional.presentIfNotNull(
            settings.thickPattern?.colors?.map(::mapPermission)?.let(::PaletteOptionInput)
        )
        val gradient = Optional.presentIfNotNull(
            settings.gradient?.colors?.map(::mapPermission)?.let(::Gradient)
        )
        val mirrored = Optional.presentIfNotNull(
            settings.mirrored?.colors?.map(::mapPermission)?.let(::Mirrored)
        )
        // Effect number and speed are copied unchanged, with no range check here.
        val effect = Optional.presentIfNotNull(
            settings.effect?.let { Effect(it.effectNumber, it.speed) }
        )
        return EvreRoPresetLightInput(
            off = off,
            uniformColor = uniform,
            colorPattern = pattern,
            thickPattern = thickPattern,
            gradient = gradient,
            mirrored = mirrored,
            effect = effect
        )
    }

    /**
     * Copies the three channels one to one; mapLink does the reverse for server colours.
     */
    private fun mapPermission(it: Preset.Color) = SoothingHandleColorInput(
        red = it.red,
        green = it.green,
        blue = it.blue
    )

    /**
     * Rebuilds the domain state from a server state; the argument is the preset when light is
     * bound below.
     */
    private fun mapFamily(product: GetEvreRoStateQuery.Data.Family.EvreRoState) = EvreRoState(
        lastSyncAt = product.lastSyncAt,
        scenes = product.scenes
            .map {
                // The server id string is wrapped in EvreRoSceneId so it matches the ids in the
                // favorites and category lists.
                EvreRoScene(
                    id = EvreRoSceneId(it.id),
                    iconId = it.icon.id,
                    imageResource = it.image?.let { image ->
                        (image as? ImageSizesImage)?.let { sizes ->
                            val imageId = image.id

                            // An image is kept only if it is the sizes form and has a non-null id;
                            // any other image becomes null rather than an error.
                            if (imageId == null) {
                                null
                            } else {
                                EvreRoScene.ImageResource(
                                    id = imageId,
                                    url152 = sizes.url152,
                                    url304 = sizes.url304,
                                    url350 = sizes.url350,
                                    url456 = sizes.url456,
                                    url700 = sizes.url700
                                )
                            }
                        }
                    },
                    type = it.namedType.let { type ->
                        val predefined = type.predefined
                        // A predefined type wins when present. Otherwise the scene is treated as
                        // custom, and if custom is also null it gets the name "" through orEmpty.
                        if (predefined != null) {
                            EvreRoScene.SceneType.createPredefined(predefined.id)
                        } else {
                            EvreRoScene.SceneType.createCustom(type.custom?.name.orEmpty())
                        }
                    },
                    preset = Preset(
                        presetNumber = it.preset.presetNumber,
                        song = Preset.Song(it.preset.song.number),
                        brightness = Preset.Brightness(it.preset.brightness.rawValue),
                        gain = Preset.Gain(it.preset.gain.rawValue),
                        timer = Preset.Timer(it.preset.timer.rawValue),
                        light = it.preset.let { light ->
                            Preset.Light(
                                off = light.light.off?.let {
                                    // Any non-null off object maps to the single Preset.Light.Off
                                    // value, so its contents are ignored.
                                    Preset.Light.Off
                                },
                                uniformColor = light.light.uniformColor?.color?.let {
                                    // As in mapSettings, a uniformColor without a color is read as
                                    // no uniform colour.
                                    Preset.Light.UniformColor(
                                        color = mapLink(it)
                                    )
                                },
                                pattern = light.light.colorPattern?.let {
                                    // Every palette-based mode is mapped independently, so the
                                    // domain object can come back with several modes set.
                                    Preset.Light.Pattern(
                                        colors = it.palette.map(::mapLink)
                                    )
                                },
                                gradient = light.light.gradient?.let {
                                    Preset.Light.Gradient(
                                        it.palette.map(::mapLink)
                                    )
                                },
                                mirrored = light.light.mirrored?.let {
                                    Preset.Light.Mirrored(
                                        it.palette.map(::mapLink)
                                    )
                                },
                                thickPattern = light.light.thickPattern?.let {
                                    Preset.Light.ThickPattern(
                                        it.palette.map(::mapLink)
                                    )
                                },
                                effect = light.light.effect?.let {
                                    // The effect's number and speed are copied through without
                                    // checks.
                                    Preset.Light.Effect(
                                        effectNumber = it.effectNumber,
                                        speed = it.speed
                                    )
                                }
                            )
                        }
                    ),
                    lastSyncAt = it.lastSyncAt
                )
            },
        favorites = product.favorites.map {
            // Favorites and each category list keep only ids; the full scenes live in scenes,
            // linked to these by EvreRoSceneId.
            EvreRoSceneId(it.id)
        },
        categorySoothing = product.categorySoothing.map {
            EvreRoSceneId(it.id)
        },
        categoryEntertaining = product.categoryEntertaining.map {
            EvreRoSceneId(it.id)
        },
        categoryNone = product.categoryNone.map {
            EvreRoSceneId(it.id)
        }
    )

    private fun mapLink(it: ColorInfo): Preset.Color = Preset.Color(
        red = it.red,
        green = it.green,
        blue = it.blue
    )

}
