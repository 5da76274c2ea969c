/*
 * Captures every argument of a dashboard screen host call so that the same call can run again.
 * When invoked with a Composer and an Integer, it forwards all stored values, in the same order,
 * to DashboardScreenHostKt.DashboardScreenHostEntry. The fields are set once in the constructor
 * and reused unchanged on every invocation, so each run sees the same callbacks, modifier, view
 * model and navigator.
 */
package dashboard;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import evrero.EvreRoNavigator;

public final class DashboardScreenHostUpdate implements Function2 {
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
    public final Function0 onRetry;
    public final Modifier modifier;
    public final ChecklistReminderViewModel colors;
    public final EvreRoNavigator dataSource;
    /**
     * These three stored ints are passed back exactly as captured. They are separate from the
     * Integer that each invoke call receives.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;

    public DashboardScreenHostUpdate(Function1 content, Function0 onClick, Function0 onBack, Function0 onEdit, Function0 onSave, Function0 onDelete, Function0 onSkip, Function0 onNext, Function1 header, Function0 onOpen, Function0 onClose, Function1 footer, Function0 onRetry, Modifier modifier, ChecklistReminderViewModel colors, EvreRoNavigator dataSource, int changed, int changed1, int changed2) {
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
        this.modifier = modifier;
        this.colors = colors;
        this.dataSource = dataSource;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The first argument must be a Composer and the second an Integer, or the casts throw
        // ClassCastException. The order of arguments here must match the entry's parameter list.
        return DashboardScreenHostKt.DashboardScreenHostEntry(content, onClick, onBack, onEdit, onSave, onDelete, onSkip, onNext, header, onOpen, onClose, footer, onRetry, modifier, colors, dataSource, changed, changed1, changed2, (Composer) o1, (Integer) o2);
    }
}
