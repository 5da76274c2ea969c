/*
 * Item description: index, key, content type, and start and end offsets as longs.
 */
package ui.scroll;

public interface LazyItemInfo {

    long getEndOffset();

    Object getContentType();

    int getIndex();

    Object getKey();

    long getStartOffset();
}
