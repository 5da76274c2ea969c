package app.daltedor.ui

/** A seat a product can be placed on; the driver's seat (front left) is never one. */
enum class SeatPosition {
    FrontRight,
    SecondLeft,
    SecondCenter,
    SecondRight,
    ThirdLeft,
    ThirdCenter,
    ThirdRight,
}
