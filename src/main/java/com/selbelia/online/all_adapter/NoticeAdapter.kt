/*
 * Shows each NoticeDataHolder in the given list as a notification row with its title, message and
 * date text.
 */
package com.selbelia.online.all_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.online.R
import com.selbelia.online.model.NoticeDataHolder

class NoticeAdapter(private val noticeList: List<NoticeDataHolder>) :
    RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder>() {

    class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val message: TextView = itemView.findViewById(R.id.message)
        val date: TextView = itemView.findViewById(R.id.date)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification, parent, false)
        return NoticeViewHolder(view)
    }

    override fun onBindViewHolder(holder: NoticeViewHolder, position: Int) {
        // The adapter never changes noticeList, so the count and positions stay as given at
        // construction unless the caller changes the list behind it.
        val notice = noticeList[position]
        // handle null values safely
        holder.title.text = notice.notice_title ?: ""
        holder.message.text = notice.notice_msg ?: ""
        holder.date.text = notice.notice_date ?: ""
    }

    /**
     * The row count is the list size, so an empty list shows no rows.
     */
    override fun getItemCount() = noticeList.size
}
