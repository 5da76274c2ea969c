package app.children

import app.locale.LocaleFlowProvider
import beldaza.BeldaZaViewModel
import childdetail.ChildDetailViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.module
import ui.child.list.ChildSelectionViewModel

/**
 * The children screens' view models. The list and the detail take their screen parameters from
 * koinViewModel { parametersOf(parameters) }.
 */
object ChildrenScreensModule {
    fun createModule(): Module = module {
        viewModelOf(::ChildSelectionViewModel)
        viewModelOf(::ChildDetailViewModel)
        viewModelOf(::BeldaZaViewModel)
        factory { LocaleFlowProvider(get()) }
    }
}
