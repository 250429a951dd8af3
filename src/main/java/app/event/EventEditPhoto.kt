package app.event

import com.evleto.live.model.PhotoItem

/** The user's photos after an edit. */
class EventEditPhoto(val photolist: List<PhotoItem>)
