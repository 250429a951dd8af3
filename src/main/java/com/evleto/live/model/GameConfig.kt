/*
 * Gson-mapped game configuration. SerializedName binds the snake_case JSON keys to camelCase
 * properties, while name, spin and player bind under their own names. The spin, player, gameMode
 * and venueLevel fields take JSON int arrays, and the other sizes and flags are single ints.
 */
package com.evleto.live.model

import com.google.gson.annotations.SerializedName

class GameConfig(
    @SerializedName("game_id")
    val gameId: Int, val name: String,
    @SerializedName("preview_url")
    val previewUrl: String,
    @SerializedName("game_version")
    val gameVersion: String,
    @SerializedName("download_url")
    val downloadUrl: String,
    val spin: List<Int>,
    val player: List<Int>,
    @SerializedName("game_mode")
    val gameMode: List<Int>,
    @SerializedName("game_orientation")
    val gameOrientation: Int,
    @SerializedName("design_width")
    val designWidth: Int,
    @SerializedName("design_height")
    val designHeight: Int,
    @SerializedName("safe_height")
    val safeHeight: Int,
    @SerializedName("venue_level")
    val venueLevel: List<Int>
)
