/*
 * One wallet history row: amount, note, status, type and date, all text.
 */
package com.selbelia.online.model

data class Wallethistorydataholder(
    val amount: String,
    val note: String,
    val amountStatus: String,
    val type: String,
    val date: String
)
