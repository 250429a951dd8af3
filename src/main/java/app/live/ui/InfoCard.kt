/*
 * Holds an item's id, count and title, plus a desc that can be changed.
 */
package app.live.ui

class InfoCard(
    val id: Int,
    val count: Int,
    val title: String,
    var desc: String
) {

    companion object
}
