// Stands in for the L4Digital fast-scroll library (com.l4digital.fastscroll, not served here):
// a RecyclerView with its vertical scroll bar shown, which follows the section of the first
// visible row when the adapter is a FastScroller.SectionIndexer.
package com.l4digital.fastscroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class FastScrollRecyclerView extends RecyclerView {
    private CharSequence sectionText = "";

    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(true);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                updateSection();
            }
        });
    }

    /** The section of the first visible row, as the adapter names it; empty without an indexer. */
    public CharSequence getSectionText() {
        return sectionText;
    }

    private void updateSection() {
        Adapter<?> adapter = getAdapter();
        if (!(adapter instanceof FastScroller.SectionIndexer) || getChildCount() == 0) return;
        int position = getChildAdapterPosition(getChildAt(0));
        if (position != NO_POSITION) {
            sectionText = ((FastScroller.SectionIndexer) adapter).getSectionText(position);
        }
    }
}
