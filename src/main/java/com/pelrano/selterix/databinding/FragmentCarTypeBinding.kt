package com.pelrano.selterix.databinding

/** fragment_car_type is bound by the engine-type binding. */
typealias FragmentCarTypeBinding = app.ui.binding.EngineTypeSelectionBinding
