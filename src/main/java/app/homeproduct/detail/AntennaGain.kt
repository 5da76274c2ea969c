package app.homeproduct.detail

/** The navigation the home product detail screen takes from its view model. */
sealed interface AntennaGain {
    /** The product was removed or is no longer in the family: the screen closes. */
    data object CloseHomeProductDetails : AntennaGain
}
