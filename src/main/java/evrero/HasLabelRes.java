/*
 * Exposes an int label resource; SceneCategory returns an R.string identifier through it.
 */
package evrero;

public interface HasLabelRes {
    int getLabelRes();
}
