/*
 * Callback interface with a single method that receives a raw, untyped List.
 */
package app.tracking2;

import java.util.List;

public interface ListListener {
    void onItemsChanged(List list);
}
