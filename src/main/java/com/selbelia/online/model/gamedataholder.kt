/*
 * Plain data holder for one game's schedule, result and status text, with every field a mutable
 * string.
 */
package com.selbelia.online.model

data class gamedataholder(
    var opentime: String,
    var closetime: String,
    var gamename: String,
    var scorecard: String,
    var marketstatus: String,
    var weburl: String,
    var marketstate: String,
    var game_id: String,
    var betting_status: String,


    var today_result: String,
    var yesterday_result: String
)
