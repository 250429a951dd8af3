/*
 * Pairs each effect error with a fixed integer code: ERROR_OK is 0, the others run 101 to 107.
 */
package app.effect

/**
 * Effect Error Code
 */
enum class ErrorCode constructor(val code: Int) {

    ERROR_OK(0),

    ERROR_HAS_NOT_INITIALIZED(101),
    ERROR_HAS_INITIALIZED(102),
    ERROR_HAS_RELEASED(103),
    ERROR_PROCESS_NOT_CUSTOM(104),
    ERROR_PROCESS_DISABLE(105),
    ERROR_VIEW_TYPE_ERROR(106),
    ERROR_FRAME_SKIPPED(107),
}
