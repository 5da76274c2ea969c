package app.calrazo

/** The generation of a seat sensor clip: SS2 carries a name only, SS3 also a car description. */
enum class CalraZoType {
    SS2,
    SS3,
}
