/*
 * Holds a presenter's view between attachView and detachView; getView throws
 * IllegalArgumentException, naming the presenter class, if called before attach or after detach.
 */
package presenter2

    abstract class BasePresenter<V> {
        private var attached: V? = null

        open fun attachView(mvpView: V) {
            this.attached = mvpView
        }

        open fun detachView() {
            this.attached = null
        }

        fun getView(): V {
            return attached ?: throw IllegalArgumentException("View is not initialized in presenter yet ${this::class.java.name}")
        }

        /** The attached view, as [getView] returns it. */
        @get:JvmName("requireView")
        protected val view: V get() = getView()
    }
