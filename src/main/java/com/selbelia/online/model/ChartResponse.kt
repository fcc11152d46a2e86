/*
 * Top-level chart answer, wrapping the per-date entries as its data list.
 */
package com.selbelia.online.model

data class ChartResponse(
    val data: List<ChartDateEntry>
)
