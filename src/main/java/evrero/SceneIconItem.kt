package evrero

/**
 * Icon shown for a soothing scene. The constant name is the icon id stored with the scene.
 */
enum class SceneIconItem {
    BABY,
    DOG,
    BARN,
    BIRD,
    BUG,
    BRAND_LOGO,
    FLASHLIGHT,
    MOUNTAIN_PEAK,
    MUSICAL_NOTE,
    PARTY_HAT,
    RAIN_DROPS,
    SHOOTING_STAR,
    SUN,
    TREE,
    WAVES,
    WATERFALL,
    PULSE,
    ZZZ,
    MOON,
    STATIC,
    ;

    companion object {
        fun all(): List<SceneIconItem> = entries

        fun availableIcons(): List<SceneIconItem> = entries
    }
}
