/*
 * Activity that lists log events in a RecyclerView and lets the user retry loading them, with
 * LogsPresenter driving it through the LogsView callbacks. The presenter pushes either a list of
 * events or an error. Each callback switches visibility between the list and the error text so
 * that only one of them shows.
 */
package com.pelrano.selterix.ss3.ui.logs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelrano.selterix.databinding.ActivityLogsBinding
import scopes.activityScope
import app.ui.base.BaseActivity
import component.SafeViewContract
import di.DiScope
import logsscreen.LogEvent
import logsscreen.LogsAdapter
import logsscreen.LogsPresenter
import logsscreen.LogsView

class LogsActivity : BaseActivity(), LogsView, SafeViewContract {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, LogsActivity::class.java)
        }
    }

    /**
     * Inflated on first access, which happens in onCreate on the main thread, so no locking is
     * needed.
     */
    private val binding: ActivityLogsBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityLogsBinding.inflate(layoutInflater) }

    override val scope: DiScope by activityScope()

    // The scope is taken when the activity is constructed; the lookups themselves are deferred.
    private val presenter: LogsPresenter by scope.let { diScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { diScope.get(LogsPresenter::class, null, null) }
    }
    private val adapter: LogsAdapter by scope.let { diScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { diScope.get(LogsAdapter::class, null, null) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.logsRecycler.layoutManager = LinearLayoutManager(this)
        binding.logsRecycler.adapter = adapter
        binding.retryButton.setOnClickListener { onRetryClick() }

        // Attached last, after the layout, adapter and retry listener are in place, so any result
        // the presenter delivers right away has views to land on.
        presenter.attachView(this)
    }

    private fun onRetryClick() {
        presenter.retry()
    }

    override fun close() {
        finish()
    }

    override fun showError(throwable: Throwable) {
        binding.logsRecycler.visibility = View.GONE
        binding.errorText.visibility = View.VISIBLE
        // A throwable without a message leaves the error text empty.
        binding.errorText.text = throwable.message
    }

    override fun showEvents(events: List<LogEvent>) {
        binding.logsRecycler.visibility = View.VISIBLE
        binding.errorText.visibility = View.GONE
        adapter.setEvents(events)
    }
}
