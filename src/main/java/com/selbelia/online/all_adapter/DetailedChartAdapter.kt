/*
 * Shows a RecyclerView chart of one game's results for a month: a title header, a column header,
 * then one row per date entry, or a single no-data item when the list is empty. Positions 0 and 1
 * are always the two headers, so getItemViewType, onBindViewHolder and getItemCount all offset the
 * list by two. Each row finds the result for gameId among that date's games and reformats the
 * date. updateData replaces the list, title and month text and redraws every item, while month
 * picking is left to the onMonthSelectorClick callback.
 */
package com.selbelia.online.all_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.online.R
import com.selbelia.online.model.ChartDateEntry
import java.text.SimpleDateFormat
import java.util.Locale

class DetailedChartAdapter(
    private val context: Context,
    private var chartList: List<ChartDateEntry>,
    private val gameId: String,
    private var gameName: String,
    private var selectedMonthText: String,
    private val onMonthSelectorClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids used by getItemViewType and onCreateViewHolder; they only need to be distinct.
     */
    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_TABLE_HEADER = 1
        private const val TYPE_ROW = 2
        private const val TYPE_NO_DATA = 3
    }

    /**
     * Any position from 2 on is a data row, or the no-data item when the list is empty, which
     * getItemCount places at position 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            1 -> TYPE_TABLE_HEADER
            else -> if (chartList.isEmpty()) TYPE_NO_DATA else TYPE_ROW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_chart_header, parent, false)
                HeaderViewHolder(view)
            }
            TYPE_TABLE_HEADER -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.layout_chart_table_header, parent, false)
                TableHeaderViewHolder(view)
            }
            // The no-data item reuses the row layout and puts its message in the result cell.
            TYPE_NO_DATA -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_chart_row, parent, false)
                NoDataViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_chart_row, parent, false)
                RowViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                // For gameName "Alpha" this shows "Alpha Chart" and "Alpha Layout".
                holder.gameTitleTxt.text = "$gameName Chart"
                holder.gameLayoutTxt.text = "$gameName Layout"
                holder.selectedMonthTxt.text = selectedMonthText
                // The listener is set on every bind, so the header always calls this adapter's
                // callback.
                holder.monthSelector.setOnClickListener { onMonthSelectorClick() }
            }
            is NoDataViewHolder -> {
                holder.noDataTxt.text = "No Data available"
                holder.noDataTxt.visibility = View.VISIBLE
                // Hides the day and date cells so only the message shows across the row.
                holder.itemView.findViewById<TextView>(R.id.dayTxt).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.dateTxt).visibility = View.GONE
                // The no-data item is the last item, so it gets the rounded bottom edge.
                holder.itemView.setBackgroundResource(R.drawable.table_row_bottom_rounded_bg)
            }
            is RowViewHolder -> {
                // Subtracting two skips the headers, so position 2 reads chartList[0].
                val item = chartList[position - 2]

                // Show the result, or XX when it is missing or not_declared
                val entry = item.games.find { it.gameId == gameId }
                // Falls back to XX when no game matches gameId or its openNumber is null.
                val openNumber = entry?.openNumber ?: "XX"
                val resultText = if (openNumber.equals("not_declared", ignoreCase = true)) "XX" else openNumber

                holder.resultTxt.text = resultText
                holder.resultTxt.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.dayTxt).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.dateTxt).visibility = View.VISIBLE

                try {
                    // Dates arrive as day/month/two-digit year, e.g. "05/03/24" shows as day "Tue"
                    // and date "05 Mar 2024".
                    val inputFormat = SimpleDateFormat("dd/MM/yy", Locale.ENGLISH)
                    val outputDayFormat = SimpleDateFormat("EEE", Locale.ENGLISH)
                    val outputDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    val date = inputFormat.parse(item.date)
                    if (date != null) {
                        holder.dayTxt.text = outputDayFormat.format(date)
                        holder.dateTxt.text = outputDateFormat.format(date)
                    } else {
                        holder.dateTxt.text = item.date
                        holder.dayTxt.text = "---"
                    }
                } catch (e: Exception) {
                    holder.dateTxt.text = item.date
                    holder.dayTxt.text = "---"
                }

                // Only the last item gets the rounded bottom background. The flat one is set
                // explicitly otherwise, since a recycled holder may still carry the rounded one.
                if (position == itemCount - 1) {
                    holder.itemView.setBackgroundResource(R.drawable.table_row_bottom_rounded_bg)
                } else {
                    holder.itemView.setBackgroundResource(R.drawable.table_row_bg)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list still yields three items, so the no-data item sits at position 2.
        return if (chartList.isEmpty()) 3  // header + table header + no data
        else chartList.size + 2  // header + table header + data
    }

    fun updateData(newList: List<ChartDateEntry>, gameName: String, selectedMonthText: String) {
        this.chartList = newList
        this.gameName = gameName
        this.selectedMonthText = selectedMonthText
        // Refreshes every item, including the header, because its title and month text may have
        // changed as well.
        notifyDataSetChanged()
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gameTitleTxt: TextView = itemView.findViewById(R.id.gameTitleTxt)
        val gameLayoutTxt: TextView = itemView.findViewById(R.id.gameLayoutTxt)
        val selectedMonthTxt: TextView = itemView.findViewById(R.id.selectedMonthTxt)
        val monthSelector: View = itemView.findViewById(R.id.monthSelector)
    }

    class TableHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayTxt: TextView = itemView.findViewById(R.id.dayTxt)
        val dateTxt: TextView = itemView.findViewById(R.id.dateTxt)
        val resultTxt: TextView = itemView.findViewById(R.id.resultTxt)
    }

    class NoDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The message reuses the row layout's resultTxt view.
         */
        val noDataTxt: TextView = itemView.findViewById(R.id.resultTxt)
    }
}
