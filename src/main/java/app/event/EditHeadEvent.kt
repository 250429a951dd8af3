package app.event

/** The review status of the user's new head picture. */
class EditHeadEvent(val status: Int)
