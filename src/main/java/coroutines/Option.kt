package coroutines

/**
 * What [SelteRixServiceReadinessProvider] decided: FirstOption the service runs (bind to it), SecondOption the user has
 * not decided yet, ThirdOption a permission is missing, FourthOption start the service.
 */
sealed interface Option {
    object FirstOption : Option

    object SecondOption : Option

    object ThirdOption : Option

    object FourthOption : Option
}
