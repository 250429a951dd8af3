/*
 * Turns an SVG-style path string into an android.graphics.Path and caches it, so only the first
 * buildPath call parses. buildPath splits the text on command letters, which are kept as tokens.
 * It then feeds each run of numbers to applyCommand under the last letter seen. applyCommand draws
 * one segment and updates currentPoint and subpathStart, which relative commands and closes read
 * on the next call. For example, "M10,20L30,40" becomes "M10 20L30 40", which gives moveTo(10,20)
 * and then lineTo(30,40).
 */
package app.svga

import android.graphics.Path
import com.opensource.svgaplayer.utils.SVGAPoint
import java.util.StringTokenizer

class SvgPathParser(originValue: String) {

  /**
   * Commas become spaces so that a single space tokenizer splits every number pair.
   */
  private val pathData = originValue.let {
    if (it.contains(",")) {
      it.replace(",", " ")
    } else {
      it
    }
  }

  /**
   * Set at the end of the first buildPath; later calls only copy it.
   */
  private var cachedPath = null as Path?

  /**
   * Current point and start of the current subpath, carried from one command to the next.
   */
  private var currentPoint = SVGAPoint(0f, 0f, 0f)
  private var subpathStart = SVGAPoint(0f, 0f, 0f)

  private fun applyCommand(path: Path, command: String, tokenizer: StringTokenizer) {
    var x1 = 0f
    var y1 = 0f
    var x2 = 0f
    var y2 = 0f
    var x3 = 0f
    var y3 = 0f
    var i = 0

    // Read up to six numeric arguments; parsing stops at the first malformed token
    try {
      while (tokenizer.hasMoreTokens()) {
        val token = tokenizer.nextToken()
        if (token.isEmpty()) {
          continue
        }

        if (i == 0) {
          x1 = token.toFloat()
        }

        if (i == 1) {
          y1 = token.toFloat()
        }

        if (i == 2) {
          x2 = token.toFloat()
        }

        if (i == 3) {
          y2 = token.toFloat()
        }

        if (i == 4) {
          x3 = token.toFloat()
        }

        if (i == 5) {
          y3 = token.toFloat()
        }

        i++
      }
    } catch (e: Exception) {}

    var current = currentPoint

    if (command == "M") {
      path.moveTo(x1, y1)

      current = SVGAPoint(x1, y1, 0f)
      subpathStart = current

    } else if (command == "m") {
      path.rMoveTo(x1, y1)

      // A relative move adds to the tracked current point, so "m5 5" from (10,20) leads to
      // (15,25).
      current = SVGAPoint(current.x + x1, current.y + y1, 0f)
      subpathStart = current
    }


    if (command == "L") {
      path.lineTo(x1, y1)
      current = SVGAPoint(x1, y1, 0f)
    } else if (command == "l") {
      path.rLineTo(x1, y1)
      current = SVGAPoint(current.x + x1, current.y + y1, 0f)
    }


    if (command == "C") {
      path.cubicTo(x1, y1, x2, y2, x3, y3)
      current = SVGAPoint(x3, y3, 0f)
    } else if (command == "c") {
      path.rCubicTo(x1, y1, x2, y2, x3, y3)
      // For a relative cubic only the end offset moves the current point; the control points do
      // not.
      current = SVGAPoint(current.x + x3, current.y + y3, 0f)
    }


    if (command == "Q") {
      path.quadTo(x1, y1, x2, y2)
      current = SVGAPoint(x2, y2, 0f)
    } else if (command == "q") {
      path.rQuadTo(x1, y1, x2, y2)
      current = SVGAPoint(current.x + x2, current.y + y2, 0f)
    }


    if (command == "H") {
      path.lineTo(x1, current.y)
      current = SVGAPoint(x1, current.y, 0f)
    } else if (command == "h") {
      path.rLineTo(x1, 0f)
      current = SVGAPoint(current.x + x1, current.y, 0f)
    }


    if (command == "V") {
      // V carries its single argument in x1, which is used as the y coordinate here.
      path.lineTo(current.x, x1)
      current = SVGAPoint(current.x, x1, 0f)
    } else if (command == "v") {
      path.rLineTo(0f, x1)
      current = SVGAPoint(current.x, current.y + x1, 0f)
    }


    if (command == "Z") {
      path.close()
      // Closing returns the current point to the subpath start recorded by the last move.
      current = subpathStart
    } else if (command == "z") {
      path.close()
      current = subpathStart
    }

    currentPoint = current
  }

  fun buildPath(toPath: Path) {
    var path = cachedPath
    if (path != null) {
      // Copies the cached path into toPath, so callers never hold the cached instance.
      toPath.set(path)
      return
    }

    path = Path()

    var lastCommand = ""

    val tokenizer = StringTokenizer(
          pathData, "MLHVCSQRAZmlhvcsqraz", true
      )

    while (tokenizer.hasMoreTokens()) {
      val segment = tokenizer.nextToken()
      if (segment.isEmpty()) continue

      if (PathCommands.commands().contains(segment)) {
        if (segment == "Z" || segment == "z") {
          // Close letters take no numbers, so they are applied at once with an empty tokenizer.
          applyCommand(path, segment, StringTokenizer("", ""))
        }

        lastCommand = segment

      } else {
        val stringTokenizer = StringTokenizer(
              segment, " "
          )

        // A run uses the last command letter seen; before any letter lastCommand is empty and nothing is
        // drawn.
        applyCommand(path, lastCommand, stringTokenizer)
      }
    }

    // The cache is filled only after the whole string has been parsed.
    this.cachedPath = path

    toPath.set(path)
  }
}
