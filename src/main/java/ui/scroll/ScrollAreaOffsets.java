/*
 * Immutable pair of float start and end offsets with value equality.
 */
package ui.scroll;

public final class ScrollAreaOffsets {
    private final float start;
    private final float end;

    public ScrollAreaOffsets(float start, float end) {
        this.start = start;
        this.end = end;
    }

    public final float getStart() {
        return this.start;
    }

    public final float getEnd() {
        return this.end;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollAreaOffsets)) {
            return false;
        }
        ScrollAreaOffsets other = (ScrollAreaOffsets) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which matches Float.hashCode.
        if (Float.compare(this.start, other.start) != 0) {
            return false;
        }
        return Float.compare(this.end, other.end) == 0;
    }

    @Override
    public int hashCode() {
        // For start=1f and end=2f this gives Float.hashCode(1f)*31 plus Float.hashCode(2f), so the
        // order of the fields counts.
        return (Float.hashCode(this.start) * 31) + Float.hashCode(this.end);
    }

    @Override
    public String toString() {
        return "ScrollAreaOffsets(start=" + this.start + ", end=" + this.end + ")";
    }
}
