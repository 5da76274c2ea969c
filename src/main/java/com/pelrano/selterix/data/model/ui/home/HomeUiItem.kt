package com.pelrano.selterix.data.model.ui.home

/** An item of the home list; each kind has its own constant identifier. */
interface HomeUiItem {
    val identifier: Long
}
