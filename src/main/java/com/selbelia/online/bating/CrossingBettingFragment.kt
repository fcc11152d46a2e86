/*
 * Collects two-digit crossing bids, where each entered pair of digits expands into up to four
 * two-digit combinations that share one amount. The combinations live in bidList, which the
 * fragment and its inner adapter share. Adding, deleting or clearing rows changes the list,
 * refreshes the adapter, then recomputes the total. Play turns the list into a nested JSON body
 * and sends it through RetrofitClient.service.SubmitBidApi, and a reply with status true clears
 * the list. onCreateView must run first, because it reads the arguments and sets the lateinit
 * views and session that every handler uses.
 */
package com.selbelia.online.bating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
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

class CrossingBettingFragment : Fragment() {

    // ===== UI =====
    private lateinit var etDigit: EditText
    private lateinit var etAmount: EditText
    private lateinit var btnAdd: AppCompatButton
    private lateinit var rvCrossingBids: RecyclerView
    private lateinit var tvTotalAmount: TextView
    private lateinit var btnClearAll: AppCompatButton
    private lateinit var btnPlay: AppCompatButton
    private lateinit var progressBar: View

    // ===== DATA =====
    private var gameId: String = ""
    private var gameName: String = ""

    private lateinit var session: MySession
    /**
     * The adapter receives this same list object, so rows added here and rows deleted in the
     * adapter are seen by both sides.
     */
    private val bidList = mutableListOf<CrossingBidItem>()
    private lateinit var bidAdapter: CrossingBidAdapter

    // ================= LIFECYCLE =================
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_crossing_betting, container, false)

        gameId = arguments?.getString("game_id") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
        // The session is read only at submit time, where session_userid becomes unique_token.
        session = MySession(requireContext())

        bindViews(view)
        setupRecyclerView()

        // Listeners are attached after bindViews and setupRecyclerView, since all three handlers
        // use the views and bidAdapter.
        btnAdd.setOnClickListener { addBids() }
        btnClearAll.setOnClickListener { clearAll() }
        btnPlay.setOnClickListener { submitBets() }

        return view
    }

    // ================= BIND =================
    private fun bindViews(v: View) {
        etDigit = v.findViewById(R.id.etDigit)
        etAmount = v.findViewById(R.id.etAmount)
        btnAdd = v.findViewById(R.id.btnAdd)
        rvCrossingBids = v.findViewById(R.id.rvCrossingBids)
        tvTotalAmount = v.findViewById(R.id.tvTotalAmount)
        btnClearAll = v.findViewById(R.id.btnClearAll)
        btnPlay = v.findViewById(R.id.btnPlay)
        progressBar = v.findViewById(R.id.progressBar)
    }

    // ================= RECYCLER =================
    private fun setupRecyclerView() {
        // The onDelete lambda recomputes the total after the adapter removes a row.
        bidAdapter = CrossingBidAdapter(bidList) { updateTotal() }
        rvCrossingBids.layoutManager = LinearLayoutManager(context)
        rvCrossingBids.adapter = bidAdapter
    }

    // ================= ADD BIDS =================
    private fun addBids() {

        val digits = etDigit.text.toString().trim()
        val amountStr = etAmount.text.toString().trim()

        // Only the character count is checked here, and the only pair refused afterwards is
        // exactly "00"; "05" passes.
        if (digits.length != 2) {
            Toast.makeText(context, "Digist Must be even", Toast.LENGTH_SHORT).show()
            return
        }

        if (digits == "00") {
            Toast.makeText(context, "00 is not a valid Digit.", Toast.LENGTH_SHORT).show()
            return
        }

        // toIntOrNull refuses empty text, non-numbers and values outside Int range, but a signed
        // value such as "-5" parses and passes.
        if (amountStr.toIntOrNull() == null) {
            Toast.makeText(context, "Enter amount", Toast.LENGTH_SHORT).show()
            return
        }

        // Empty text, and text that is not an in-range Int, were refused above. 0 is accepted.
        val amount = amountStr.toInt()

        val d1 = digits[0]
        val d2 = digits[1]

        // A set keeps the combinations unique: "34" gives 33, 34, 43 and 44, while "33" collapses
        // to the single entry "33".
        val set = setOf(
            "$d1$d1",
            "$d1$d2",
            "$d2$d1",
            "$d2$d2"
        )

        // An existing pair keeps its old amount. With 11 already at 10, entering "12" at 20 adds
        // only 12, 21 and 22 at 20.
        for (pana in set) {
            // skip digits that are already in the list
            if (bidList.any { it.digit == pana }) continue
            bidList.add(CrossingBidItem(pana, amount))
        }

        // A full refresh is used because anywhere from zero to four rows may have been appended.
        bidAdapter.notifyDataSetChanged()
        updateTotal()

        etDigit.text.clear()
        etAmount.text.clear()
    }

    // ================= TOTAL =================
    private fun updateTotal() {
        // Summed as Int over every row, so with rows 10, 10 and 20 the label shows 40.
        val total = bidList.sumOf { it.amount }
        tvTotalAmount.text = "Total : ₹$total"
    }

    // ================= CLEAR =================
    private fun clearAll() {
        // Also called after a successful submit, so success shows this method's "All bids cleared"
        // toast as well.
        bidList.clear()
        bidAdapter.notifyDataSetChanged()
        updateTotal()
        Toast.makeText(context, "All bids cleared", Toast.LENGTH_SHORT).show()
    }

    // ================= SUBMIT =================
    private fun submitBets() {

        if (bidList.isEmpty()) {
            Toast.makeText(context, "Please add some bids", Toast.LENGTH_SHORT).show()
            return
        }

        progressBar.visibility = View.VISIBLE
        // Play takes no second tap until the reply; both callbacks turn it back on.
        btnPlay.isEnabled = false

        // ===== result array =====
        val resultArray = JsonArray()
        // Each bid sends its pair in digits and its amount as a string in points; closedigits and
        // session go out empty.
        for (bet in bidList) {
            val obj = JsonObject()
            obj.addProperty("digits", bet.digit)
            obj.addProperty("closedigits", "")
            obj.addProperty("points", bet.amount.toString())
            obj.addProperty("session", "")
            resultArray.add(obj)
        }

        // ===== new_result =====
        val newResult = JsonObject().apply {
            addProperty("unique_token", session.session_userid)
            addProperty("Gamename", gameName)
            // Recomputed from the list the same way as the shown total, sent as a string.
            addProperty("totalbit", bidList.sumOf { it.amount }.toString())
            addProperty("gameid", gameId)
            // Every submission from this screen carries the fixed label "Jodi Digit".
            addProperty("pana", "Jodi Digit")
            addProperty("bid_date", "")
            addProperty("session", "")
            add("result", resultArray)
        }

        // ===== FINAL BODY =====
        val body = JsonObject().apply {
            // The outer body wraps new_result together with the key from AppKeyHolderClass and
            // env_type.
            addProperty("app_key", AppKeyHolderClass().getAppKey())
            addProperty("env_type", "Prod")
            add("new_result", newResult)
        }

        // enqueue returns at once; Retrofit on Android delivers these callbacks on the main
        // thread, which is what lets them touch views.
        RetrofitClient.service.SubmitBidApi(
            body
        ).enqueue(object : Callback<JsonObject> {

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                progressBar.visibility = View.GONE
                btnPlay.isEnabled = true

                // Success needs both an HTTP 2xx and a body whose status reads true; a 2xx reply
                // with status false goes to the else branch.
                if (response.isSuccessful &&
                    response.body()?.get("status")?.asBoolean == true
                ) {
                    // A reply after the user has left has no context to show anything in, and ends.
                    Toast.makeText(
                        context ?: return,
                        "Bids submitted successfully!",
                        Toast.LENGTH_SHORT
                    ).show()

                    // Runs only when a context was present, because the return above leaves
                    // onResponse first.
                    clearAll()

                } else {
                    // An error reply's body() is null in Retrofit, so only a 2xx body can supply
                    // msg; otherwise the fixed text is shown.
                    Toast.makeText(
                        context ?: return,
                        response.body()?.get("msg")?.asString
                            ?: "Submission failed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            // Called for transport failures such as no connection, when no HTTP response arrived.
            override fun onFailure(
                call: Call<JsonObject>,
                t: Throwable
            ) {
                progressBar.visibility = View.GONE
                btnPlay.isEnabled = true
                Toast.makeText(
                    context ?: return,
                    "Network error",
                    Toast.LENGTH_SHORT
                ).show()
            }
        })
    }

    // ================= MODEL =================
    data class CrossingBidItem(
        val digit: String,
        val amount: Int
    )

    // ================= ADAPTER =================
    inner class CrossingBidAdapter(
        private val list: MutableList<CrossingBidItem>,
        private val onDelete: () -> Unit
    ) : RecyclerView.Adapter<CrossingBidAdapter.ViewHolder>() {

        /**
         * Each row's three views are looked up once, when the holder is created.
         */
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val tvNumber: TextView = v.findViewById(R.id.tvBidNumber)
            val tvAmount: TextView = v.findViewById(R.id.tvBidAmount)
            val btnDelete: AppCompatButton = v.findViewById(R.id.btnDelete)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_crossing_bid, parent, false)
            return ViewHolder(v)
        }

        /**
         * The delete listener captures the position from bind time. notifyDataSetChanged rebinds
         * every row, so after row 0 of three is removed the two remaining rows get positions 0 and
         * 1.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.tvNumber.text = item.digit
            holder.tvAmount.text = item.amount.toString()

            holder.btnDelete.setOnClickListener {
                // Removes the row from bidList itself, then onDelete refreshes the fragment's
                // total.
                list.removeAt(position)
                notifyDataSetChanged()
                onDelete()
            }
        }

        override fun getItemCount(): Int = list.size
    }
}
