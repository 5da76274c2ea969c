package childrenlist

import account.dependant.AccountStateFlow
import androidx.lifecycle.lifecycleScope
import com.pelrano.selterix.ui.childrenlist.ChildrenListActivity
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * ChildrenListActivity's scope: its presenter and adapter, built from the activity's args. The
 * adapter takes the scope's one presenter, so its clicks reach the presenter the activity attaches.
 */
val childrenListModule = module {
    scope<ChildrenListActivity> {
        scoped { (args: ChildrenListArgs) ->
            ChildrenListPresenter(args, get(), get<AccountStateFlow>(), getSource<ChildrenListActivity>()!!.lifecycleScope)
        }
        scoped { (args: ChildrenListArgs) ->
            ChildrenListAdapter(get { parametersOf(args) }, get())
        }
    }
}
