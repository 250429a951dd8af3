package ui

import android.view.View
import app.device.ViewUtils

/**
 * Sets width and height to size dp.
 */
fun View.setSquareSize(size: Int) = ViewUtils.setSquareSize(this, size)
