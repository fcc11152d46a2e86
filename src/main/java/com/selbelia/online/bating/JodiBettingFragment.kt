/*
 * A fragment that lets the user type point amounts into three number grids (ten Andar digits, ten
 * Bahar digits and a hundred two-digit Jodi numbers) and submits them as separate bid requests.
 * Each grid's adapter writes typed values straight into one of three maps keyed by the shown label
 * and then calls updateTotal, so those maps are the only record of what was entered. On Play,
 * collectBets turns each map into a JSON array, and submitSequentially sends them one at a time,
 * starting each request from the previous callback. Clear All and a fully successful chain empty
 * the maps and rebind every grid.
 */
package com.selbelia.online.bating

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.selbelia.online.R
import com.selbelia.online.retrofit.AppKeyHolderClass
import com.selbelia.online.retrofit.RetrofitClient
import com.selbelia.online.session.MySession
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JodiBettingFragment : Fragment() {

    private lateinit var rvAndar: RecyclerView
    private lateinit var rvBahar: RecyclerView
    private lateinit var rvJodi: RecyclerView
    private lateinit var tvTotalAmount: TextView
    private lateinit var btnClearAll: AppCompatButton
    private lateinit var btnPlay: AppCompatButton
    private lateinit var progressBar: View

    private lateinit var session: MySession
    private var gameId = ""
    private var gameName = ""

    // Storage for amounts
    private val andarAmounts = mutableMapOf<String, Int>()
    /**
     * Keys are the grid labels exactly as shown, so Jodi keys are two-character strings such as
     * "07". A value of 0 stands for an empty or non-numeric box and is skipped at submit time.
     */
    private val baharAmounts = mutableMapOf<String, Int>()
    private val jodiAmounts = mutableMapOf<String, Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_jodi_betting, container, false)

        // Missing arguments leave these empty, and they are then sent as empty strings in every
        // bid payload.
        gameId = arguments?.getString("game_id") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
        // Its session_userid is sent as the unique_token of each request.
        session = MySession(requireContext())

        rvAndar = view.findViewById(R.id.rvAndar)
        rvBahar = view.findViewById(R.id.rvBahar)
        rvJodi = view.findViewById(R.id.rvJodi)
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount)
        btnClearAll = view.findViewById(R.id.btnClearAll)
        btnPlay = view.findViewById(R.id.btnPlay)
        progressBar = view.findViewById(R.id.progressBar)

        // This must run after the RecyclerViews are looked up, because it assigns their layout
        // managers and adapters.
        setupGrids()

        btnClearAll.setOnClickListener { clearAll() }
        btnPlay.setOnClickListener { submitBets() }

        return view
    }

    private fun setupGrids() {
        val andarNumbers = (0..9).map { it.toString() }
        val baharNumbers = (0..9).map { it.toString() }
        // padStart gives "00" to "99" (7 becomes "07"), so the Jodi grid has 100 distinct
        // two-character keys.
        val jodiNumbers = (0..99).map { it.toString().padStart(2, '0') }

        // With ten columns, Andar and Bahar each fill one row and Jodi fills ten rows of ten.
        rvAndar.layoutManager = GridLayoutManager(context, 10)
        // The adapter holds the same map instance, so edits in its boxes land directly in the map
        // that updateTotal, clearAll and submitBets read.
        rvAndar.adapter = GridAdapter(andarNumbers, andarAmounts) { updateTotal() }

        rvBahar.layoutManager = GridLayoutManager(context, 10)
        rvBahar.adapter = GridAdapter(baharNumbers, baharAmounts) { updateTotal() }

        rvJodi.layoutManager = GridLayoutManager(context, 10)
        rvJodi.adapter = GridAdapter(jodiNumbers, jodiAmounts) { updateTotal() }
    }

    private fun updateTotal() {
        // For example, Andar "3" set to 10 and Jodi "45" set to 50 gives "Total : ₹60". Empty
        // boxes contribute 0.
        val total = andarAmounts.values.sum() + baharAmounts.values.sum() + jodiAmounts.values.sum()
        tvTotalAmount.text = "Total : ₹$total"
    }

    /**
     * Clearing the maps alone would leave the typed text visible. notifyDataSetChanged rebinds
     * each holder, and the bind detaches the old watcher before setText(""), so the rebind does
     * not write back into the maps.
     */
    private fun clearAll() {
        andarAmounts.clear()
        baharAmounts.clear()
        jodiAmounts.clear()
        rvAndar.adapter?.notifyDataSetChanged()
        rvBahar.adapter?.notifyDataSetChanged()
        rvJodi.adapter?.notifyDataSetChanged()
        updateTotal()
    }

    private fun submitBets() {
        // Returns before any UI change when every box is empty or zero.
        if (andarAmounts.values.sum() + baharAmounts.values.sum() + jodiAmounts.values.sum() == 0) {
            Toast.makeText(context, "Please enter some amount", Toast.LENGTH_SHORT).show()
            return
        }

        progressBar.visibility = View.VISIBLE
        // Play takes no second tap until the chain ends, where it is turned back on.
        btnPlay.isEnabled = false

        // Step 1: Collect all categories and their data
        val submissions = mutableListOf<Pair<String, JsonArray>>()

        // The order of these three calls fixes the request order: Jodi first, then Andar tagged
        // "Open", then Bahar tagged "Close". A category with no positive amount returns null and
        // is left out of the list.
        collectBets(jodiAmounts, "Jodi Digit", "")?.let { submissions.add("Jodi Digit" to it) }
        collectBets(andarAmounts, "Andar Haruf", "Open")?.let { submissions.add("Andar Haruf" to it) }
        collectBets(baharAmounts, "Bahar Haruf", "Close")?.let { submissions.add("Bahar Haruf" to it) }

        // Step 2: Process sequentially
        submitSequentially(submissions, 0)
    }

    /**
     * Builds one object per entry whose amount is above 0. For example, {"5"=20, "6"=0} yields a
     * single object with digits "5" and points "20". The map is a LinkedHashMap, so entries follow
     * the order in which boxes were first edited. Returning null instead of an empty array lets
     * the caller drop the category.
     */
    private fun collectBets(amounts: Map<String, Int>, paName: String, session: String): JsonArray? {
        val bets = JsonArray()
        amounts.forEach { (key, amount) ->
            if (amount > 0) {
                val bet = JsonObject()
                bet.addProperty("digits", key)
                bet.addProperty("closedigits", "")
                bet.addProperty("points", amount.toString())
                bet.addProperty("session", session)
                bets.add(bet)
            }
        }
        return if (bets.size() > 0) bets else null
    }

    /**
     * Each call handles data[index], and the next call is made only from onResponse, so at most
     * one request is in flight at a time.
     */
    private fun submitSequentially(data: List<Pair<String, JsonArray>>, index: Int) {
        // This is reached only after every request succeeded; each category's amounts were cleared
        // as it was placed. A chain that ends after the user has left has no context and stops here.
        if (index >= data.size) {
            progressBar.visibility = View.GONE
            btnPlay.isEnabled = true
            Toast.makeText(context ?: return, "All bets submitted successfully!", Toast.LENGTH_SHORT).show()
            clearAll()
            return
        }

        val (paName, bets) = data[index]
        var totalPoints = 0
        for (i in 0 until bets.size()) {
            // totalbit is re-derived by parsing the points strings that collectBets wrote. For
            // example, "20" and "30" give "50".
            totalPoints += bets[i].asJsonObject.get("points").asString.toInt()
        }

        val newResult = JsonObject()
        newResult.addProperty("unique_token", session.session_userid)
        newResult.addProperty("Gamename", gameName)
        newResult.addProperty("totalbit", totalPoints.toString())
        newResult.addProperty("gameid", gameId)
        newResult.addProperty("pana", paName)
        newResult.addProperty("bid_date", "") 
        // For Andar and Bahar the session is read from the first bet. collectBets gave every bet
        // in the array the same value, and it never returns an empty array, so index 0 exists.
        newResult.addProperty("session", if (paName == "Jodi Digit") "" else data[index].second[0].asJsonObject.get("session").asString)
        newResult.add("result", bets)

        // The outer request wraps the payload under "new_result", next to the app key and an
        // env_type of "Prod".
        val rParams = JsonObject()
        rParams.addProperty("app_key", AppKeyHolderClass().appKey)
        rParams.addProperty("env_type", "Prod")
        rParams.add("new_result", newResult)

        RetrofitClient.getService().SubmitBidApi(rParams).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The next category is sent only after the server reports status true. A placed
                // category's amounts are cleared at once, so on a later failure the chain stops and
                // only the amounts not yet placed are kept for the next Play.
                if (response.isSuccessful && response.body()?.get("status")?.asBoolean == true) {
                    // Only the map matching paName is cleared. Any name other than Jodi or Andar
                    // clears the Bahar map.
                    when (paName) { "Jodi Digit" -> jodiAmounts; "Andar Haruf" -> andarAmounts; else -> baharAmounts }.clear()
                    // Rebinding empties the boxes of the category just placed without firing their
                    // watchers.
                    listOf(rvAndar, rvBahar, rvJodi).forEach { it.adapter?.notifyDataSetChanged() }
                    updateTotal()
                    // Upload next separate transaction
                    submitSequentially(data, index + 1)
                } else {
                    progressBar.visibility = View.GONE
                    btnPlay.isEnabled = true
                    // The server's msg is shown when the body has one. Otherwise the fallback text
                    // is used, which also covers an HTTP error with a null body.
                    val msg = response.body()?.get("msg")?.asString ?: "Submission failed"
                    // If the fragment is detached, context is null and the callback returns here,
                    // after the spinner and button have already been reset.
                    Toast.makeText(context ?: return, msg, Toast.LENGTH_SHORT).show()
                }
            }

            // A transport error stops the chain. The maps for the failed category and any later
            // ones keep their amounts.
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressBar.visibility = View.GONE
                btnPlay.isEnabled = true
                Toast.makeText(context ?: return, "Network error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The list supplies the labels by position, amounts is the map written on every edit, and
     * onAmountChanged runs after each write.
     */
    inner class GridAdapter(
        private val list: List<String>,
        private val amounts: MutableMap<String, Int>,
        private val onAmountChanged: () -> Unit
    ) : RecyclerView.Adapter<GridAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_betting_box, parent, false)
            return ViewHolder(v)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val number = list[position]
            holder.tvNumber.text = number
            
            // Remove previous watcher to avoid calls during rebind
            holder.etAmount.removeTextChangedListener(holder.textWatcher)
            
            // An absent or zero amount shows an empty box rather than "0".
            val amount = amounts[number] ?: 0
            holder.etAmount.setText(if (amount == 0) "" else amount.toString())

            // A new watcher is created on each bind and captures this position's label, so a
            // recycled holder writes to the key it currently shows.
            holder.textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Blank or non-numeric text stores 0, so erasing a box keeps its key in the
                    // map with 0, which collectBets skips.
                    val amount = s.toString().toIntOrNull() ?: 0
                    amounts[number] = amount
                    onAmountChanged()
                }
            }
            holder.etAmount.addTextChangedListener(holder.textWatcher)
        }

        override fun getItemCount() = list.size

        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val tvNumber: TextView = v.findViewById(R.id.boxNumber)
            val etAmount: EditText = v.findViewById(R.id.boxAmount)
            /**
             * The watcher is kept on the holder so the next bind can remove exactly the one it
             * added. It is null until the first bind.
             */
            var textWatcher: TextWatcher? = null
        }
    }
}
