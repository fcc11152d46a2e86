/*
 * Chart rows grouped by date, each date holding every game's open number.
 */
package com.selbelia.online.model

data class ChartDateEntry(
    val date: String,
    val games: List<ChartGameEntry>
)

data class ChartGameEntry(
    val gameId: String,
    val gameName: String,
    val openNumber: String
)
