package presenter2

/**
 * The view side of an MVP screen; presenters hold it between attach and detach.
 */
interface BaseView
