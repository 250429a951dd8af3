package app.svga

/**
 * The path command letters SvgPathParser accepts, upper case (absolute) and lower case (relative).
 */
object PathCommands {

  private val commands = setOf(
      "M", "L", "H", "V", "C", "S", "Q", "R", "A", "Z",
      "m", "l", "h", "v", "c", "s", "q", "r", "a", "z"
  )

  fun commands(): Set<String> = commands
}
