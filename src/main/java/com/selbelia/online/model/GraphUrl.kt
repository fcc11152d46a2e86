/*
 * Holds a game's id and its display name, both as text.
 */
package com.selbelia.online.model

data class GraphUrl(
    val gameId: String,
    val gameName: String
)
