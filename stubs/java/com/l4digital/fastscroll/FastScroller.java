// Stands in for the L4Digital fast-scroll library (com.l4digital.fastscroll, not served here):
// only the section-indexer contract that brand.BrandAdapter implements.
package com.l4digital.fastscroll;

public final class FastScroller {
    private FastScroller() {
    }

    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }
}
