package childdetail2

/** Whether [ChildDetailPresenter] saves a new child profile or updates the family's existing one. */
internal enum class SeatId { CREATE_NEW, UPDATE_EXISTING }
