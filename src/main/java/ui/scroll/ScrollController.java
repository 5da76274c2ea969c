/*
 * Scroll contract: suspending animateScrollBy and scrollToItem, plus reads of layout info and the
 * current index and offset.
 */
package ui.scroll;

import kotlin.coroutines.Continuation;

import e0.i_2;

public interface ScrollController {
    Object animateScrollBy(float delta, i_2 animationSpec, Continuation continuation);

    ScrollLayoutInfo getLayoutInfo();

    int getCurrentIndex();

    int getCurrentOffset();

    Object scrollToItem(int index, int scrollOffset, Continuation continuation);
}
