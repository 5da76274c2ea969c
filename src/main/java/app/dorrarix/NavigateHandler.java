/*
 * Stores fourteen values at construction and, on each invoke, passes them with the argument cast
 * to ProductFlowAction to SeatProductDetailScreenKt.onDetailAction, returning its result. All
 * fields are final and set once, so every call sees the same captured values and the handler keeps
 * no other state.
 */
package app.dorrarix;

import K0.D1_2;
import K0.p0_2;
import android.content.Context;
import d.i_2;
import kg.a_2;
import kg.l_2;
import tracking2.AnalyticsTracker;

public final class NavigateHandler implements l_2 {
    public final l_2 delegate;
    public final l_2 fallback;
    public final DorraRixDetailViewModel store;
    public final a_2 source;
    public final i_2 config;
    public final Context context;
    public final l_2 sink;
    public final AnalyticsTracker cache;
    public final l_2 logger;
    public final String tag;
    public final l_2 clock;
    public final String label;
    public final p0_2 settings;
    public final D1_2 options;

    public NavigateHandler(l_2 delegate, l_2 fallback, DorraRixDetailViewModel store, a_2 source, i_2 config, Context context, l_2 sink, AnalyticsTracker cache, l_2 logger, String tag, l_2 clock, String label, p0_2 settings, D1_2 options) {
        this.delegate = delegate;
        this.fallback = fallback;
        this.store = store;
        this.source = source;
        this.config = config;
        this.context = context;
        this.sink = sink;
        this.cache = cache;
        this.logger = logger;
        this.tag = tag;
        this.clock = clock;
        this.label = label;
        this.settings = settings;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for any argument that is not a ProductFlowAction.
        // Argument order must match onDetailAction's parameters; several share type l_2, so a swap
        // would still compile.
        return SeatProductDetailScreenKt.onDetailAction(this.delegate, this.fallback, this.store, this.source, this.config, this.context, this.sink, this.cache, this.logger, this.tag, this.clock, this.label, this.settings, this.options, (ProductFlowAction) obj);
    }
}
