package com.evleto.live.model

import z9.c_2

/**
 * A JSON key is set only where it differs from the property name; other properties keep their own
 * names.
 */
class GameConfig(
    @c_2("game_id")
    val gameId: Int, val name: String,
    @c_2("preview_url")
    val previewUrl: String,
    @c_2("game_version")
    val gameVersion: String,
    @c_2("download_url")
    val downloadUrl: String,
    val spin: List<Int>,
    val player: List<Int>,
    @c_2("game_mode")
    val gameMode: List<Int>,
    @c_2("game_orientation")
    val gameOrientation: Int,
    @c_2("design_width")
    val designWidth: Int,
    @c_2("design_height")
    val designHeight: Int,
    @c_2("safe_height")
    val safeHeight: Int,
    @c_2("venue_level")
    val venueLevel: List<Int>
)
