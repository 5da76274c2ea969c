package presenter2

    abstract class BasePresenter {
        private var view: BaseView? = null

        open fun attachView(mvpView: BaseView) {
            this.view = mvpView
        }

        open fun detachView() {
            this.view = null
        }

        /**
         * Throws IllegalArgumentException when called before attachView or after detachView.
         */
        fun getView(): BaseView {
            return view ?: throw IllegalArgumentException("View is not initialized in presenter yet ${this::class.java.name}")
        }
    }
