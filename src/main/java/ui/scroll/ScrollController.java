package ui.scroll;

import ag.e_2;

import e0.i_2;

public interface ScrollController {
    Object animateScrollBy(float delta, i_2 animationSpec, e_2 continuation);

    ScrollLayoutInfo getLayoutInfo();

    int getCurrentIndex();

    int getCurrentOffset();

    /**
     * The index and scrollOffset together pick the target. The call completes through the
     * continuation.
     */
    Object scrollToItem(int index, int scrollOffset, e_2 continuation);
}
