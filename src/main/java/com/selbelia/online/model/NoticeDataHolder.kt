/*
 * Notice title, message and date; any of the three may be null.
 */
package com.selbelia.online.model

data class NoticeDataHolder(
    val notice_title: String?,
    val notice_msg: String?,
    val notice_date: String?
)
