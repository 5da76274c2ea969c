/*
 * Captures the arguments of a dashboard screen call and replays them. When invoked with a Composer
 * and an Integer, it passes every stored value to DashboardScreen.dashboardScreen. Unlike the host
 * holder, onRetry here is a one-argument function, an extra onShare callback is carried, and the
 * state is a DashboardViewModel. The stored values are fixed at construction, so each invocation
 * forwards identical inputs apart from the composer and the incoming flag.
 */
package dashboard;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

public final class DetailComposable implements Function2 {
    public final Function1 content;
    public final Function0 onClick;
    public final Function0 onBack;
    public final Function0 onEdit;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final Function0 onSkip;
    public final Function0 onNext;
    public final Function1 header;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function1 footer;
    public final Function1 onRetry;
    public final Function1 onShare;
    public final Modifier modifier;
    public final DashboardViewModel state;
    public final int changed;
    public final int changed1;
    public final int changed2;

    public DetailComposable(Function1 content, Function0 onClick, Function0 onBack, Function0 onEdit, Function0 onSave, Function0 onDelete, Function0 onSkip, Function0 onNext, Function1 header, Function0 onOpen, Function0 onClose, Function1 footer, Function1 onRetry, Function1 onShare, Modifier modifier, DashboardViewModel state, int changed, int changed1, int changed2) {
        this.content = content;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onEdit = onEdit;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onSkip = onSkip;
        this.onNext = onNext;
        this.header = header;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.footer = footer;
        this.onRetry = onRetry;
        this.onShare = onShare;
        this.modifier = modifier;
        this.state = state;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The parameter named changed hides the field, so this.changed refers to the stored mask
        // and the bare changed is the incoming Integer. Renaming either one without keeping the
        // "this." prefix would pass the wrong value.
        return DashboardScreen.dashboardScreen(content, onClick, onBack, onEdit, onSave, onDelete, this.onSkip, onNext, header, onOpen, onClose, footer, onRetry, onShare, modifier, state, this.changed, this.changed1, this.changed2, (Composer) composer, (Integer) changed);
    }
}
