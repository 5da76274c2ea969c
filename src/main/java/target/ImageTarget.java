/*
 * Load target that also receives lifecycle callbacks. It holds the active Request, reports its
 * size through a SizeReadyCallback, and is given drawables when a load starts, fails or is
 * cleared, plus the finished resource with its Transition.
 */
package target;

import com.bumptech.glide.manager.LifecycleListener;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

import com.bumptech.glide.request.Request;

public interface ImageTarget extends LifecycleListener {
    Request getRequest();

    void getSize(SizeReadyCallback callback);

    void onLoadCleared(Drawable p0);

    void onLoadFailed(Drawable p0);

    void onLoadStarted(Drawable p0);

    void onResourceReady(Object p0, Transition p1);

    void removeCallback(SizeReadyCallback callback);

    void setRequest(Request request);
}
