package iconset

/** Receiver of the car dashboard icons (temperature, timer, buckle and Bluetooth states). */
object IconGroup
