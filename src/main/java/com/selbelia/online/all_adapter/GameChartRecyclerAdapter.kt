/*
 * Shows one row per GraphUrl with its game name. Tapping the row's parent layout opens
 * DetailedChartActivity for that game, passing its id and name as the "game_id" and "game_name"
 * extras.
 */
package com.selbelia.online.all_adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.online.R
import com.selbelia.online.model.GraphUrl
import com.selbelia.online.web.DetailedChartActivity

class GameChartRecyclerAdapter(
    private var context: Context,
    private var gameList: MutableList<GraphUrl>
) : RecyclerView.Adapter<GameChartRecyclerAdapter.MyViewHolder>() {

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var game_name: TextView = itemView.findViewById(R.id.single_gamenameTxt)
        var parentLayout: RelativeLayout = itemView.findViewById(R.id.parentLayout)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        return MyViewHolder(layoutInflater.inflate(R.layout.single_item_chart, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The position comes from RecyclerView and stays below getItemCount, which is the current
        // size of gameList.
        val graphUrl: GraphUrl = gameList[position]
        holder.game_name.text = graphUrl.gameName

        holder.parentLayout.setOnClickListener {
            val intent = Intent(context, DetailedChartActivity::class.java)
            intent.putExtra("game_id", graphUrl.gameId)
            intent.putExtra("game_name", graphUrl.gameName)
            // FLAG_ACTIVITY_NEW_TASK lets startActivity run from the stored context even when that
            // context is not an Activity, such as an application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        return gameList.size
    }
}
