/*
 * Collects two-character digit bids with amounts in an on-screen list and submits them together as
 * one JSON request. The fragment and its inner adapter share the single bidList. Add appends to
 * it, each row's delete button removes from it and Clear All empties it, and every change is
 * followed by a full list refresh and a recomputed total. Play turns the list into a nested JSON
 * body and sends it through the Retrofit service without blocking. Its callbacks restore the
 * spinner and button and, on a successful reply, clear the list. Views are bound in onCreateView,
 * so every other method assumes it has already run.
 */
package com.selbelia.online.bating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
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

class CopyPasteBettingFragment : Fragment() {

    private lateinit var etDigit: EditText
    private lateinit var etAmount: EditText
    private lateinit var rgPalti: RadioGroup
    private lateinit var btnAdd: AppCompatButton
    private lateinit var rvCopyPasteBids: RecyclerView
    private lateinit var tvTotalAmount: TextView
    private lateinit var btnClearAll: AppCompatButton
    private lateinit var btnPlay: AppCompatButton
    private lateinit var progressBar: View

    private lateinit var bidAdapter: CopyPasteBidAdapter
    /**
     * The same list instance is handed to the adapter, so edits made here and deletions made by
     * the adapter both change what the RecyclerView shows.
     */
    private val bidList = ArrayList<CopyPasteBidItem>()
    private lateinit var session: MySession
    private var gameId = ""
    private var gameName = ""

    data class CopyPasteBidItem(val digit: String, val amount: Int)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_copy_paste_betting, container, false)
        /**
         * Missing arguments leave both values as empty strings, and they are sent as they are in
         * the submitted request.
         */
        gameId = arguments?.getString("game_id") ?: ""
        gameName = arguments?.getString("game_name") ?: ""
        session = MySession(requireContext())

        etDigit = view.findViewById(R.id.etDigit)
        etAmount = view.findViewById(R.id.etAmount)
        rgPalti = view.findViewById(R.id.rgPalti)
        btnAdd = view.findViewById(R.id.btnAdd)
        rvCopyPasteBids = view.findViewById(R.id.rvCopyPasteBids)
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount)
        btnClearAll = view.findViewById(R.id.btnClearAll)
        btnPlay = view.findViewById(R.id.btnPlay)
        progressBar = view.findViewById(R.id.progressBar)

        setupRecyclerView()

        btnAdd.setOnClickListener { addBids() }
        btnClearAll.setOnClickListener { clearAll() }
        btnPlay.setOnClickListener { submitBets() }

        return view
    }

    private fun setupRecyclerView() {
        // The delete callback only recomputes the total, because the adapter itself removes the
        // row and refreshes the list.
        bidAdapter = CopyPasteBidAdapter(bidList) { updateTotal() }
        rvCopyPasteBids.layoutManager = LinearLayoutManager(context)
        rvCopyPasteBids.adapter = bidAdapter
    }

    private fun addBids() {
        val digit = etDigit.text.toString().trim()
        val amountStr = etAmount.text.toString().trim()

        // Only the length is checked here, so any two characters pass this step, and "00" is then
        // refused separately.
        if (digit.length != 2) {
            Toast.makeText(context, "Digit must be even", Toast.LENGTH_SHORT).show()
            return
        }
        if (digit == "00") {
            Toast.makeText(context, "00 is not a valid Digit.", Toast.LENGTH_SHORT).show()
            return
        }
        // Empty text, or text that is not a whole number in range, is refused before it is read.
        if (amountStr.toIntOrNull() == null) {
            Toast.makeText(context, "Enter amount", Toast.LENGTH_SHORT).show()
            return
        }

        val amount = amountStr.toInt()
        val withPalti = rgPalti.checkedRadioButtonId == R.id.rbWithPalti

        // With palti the reversed digit is bid as well
        val patterns = mutableListOf(digit)
        if (withPalti) {
            val reversed = digit.reversed()
            // For example, "12" with palti yields "12" and "21", while "11" yields only "11"
            // because its reversal is the same.
            if (reversed != digit) patterns.add(reversed)
        }

        for (p in patterns) {
            // A digit already in the list is skipped and keeps its earlier amount: adding "12" at
            // 10 and then "12" at 50 leaves one row of 10.
            if (bidList.none { it.digit == p }) {
                bidList.add(CopyPasteBidItem(p, amount))
            }
        }

        // notifyDataSetChanged redraws every row, which also rebinds each delete button with its
        // current position.
        bidAdapter.notifyDataSetChanged()
        updateTotal()
        etDigit.text.clear()
        etAmount.text.clear()
    }

    private fun updateTotal() {
        // For rows 12 and 21 at 50 each, this shows "Total : ₹100", and an empty list shows 0.
        val total = bidList.sumOf { it.amount }
        tvTotalAmount.text = "Total : ₹$total"
    }

    /**
     * Also runs after a successful submission, so the user then sees this toast after the success
     * toast.
     */
    private fun clearAll() {
        bidList.clear()
        bidAdapter.notifyDataSetChanged()
        updateTotal()
        Toast.makeText(context, "All bids cleared", Toast.LENGTH_SHORT).show()
    }

    private fun submitBets() {
        if (bidList.isEmpty()) {
            Toast.makeText(context, "Please add some bids", Toast.LENGTH_SHORT).show()
            return
        }

        // The spinner shows and Play is off until the reply; onResponse and onFailure both undo them.
        progressBar.visibility = View.VISIBLE
        btnPlay.isEnabled = false
        // Each bid becomes one object holding its digit and its amount as a string, with the
        // close-digit and session fields sent empty.
        val resultArray = JsonArray()
        bidList.forEach { item ->
            val obj = JsonObject().apply {
                addProperty("digits", item.digit)
                addProperty("closedigits", "")
                addProperty("points", item.amount.toString())
                addProperty("session", "")
            }
            resultArray.add(obj)
        }

        val newResult = JsonObject().apply {
            // The session's user id is sent as unique_token, and totalbit repeats the sum shown in
            // the total, as a string.
            addProperty("unique_token", session.session_userid)
            addProperty("Gamename", gameName)
            addProperty("totalbit", bidList.sumOf { it.amount }.toString())
            addProperty("gameid", gameId)
            addProperty("pana", "Jodi Digit")
            addProperty("bid_date", "")
            addProperty("session", "")
            add("result", resultArray)
        }

        val body = JsonObject().apply {
            addProperty("app_key", AppKeyHolderClass().appKey)
            addProperty("env_type", "Prod")
            add("new_result", newResult)
        }

        // Retrofit on Android runs the call off the main thread and delivers these callbacks on
        // it, so the views can be touched directly.
        RetrofitClient.getService().SubmitBidApi(body).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                progressBar.visibility = View.GONE
                btnPlay.isEnabled = true
                // A reply after the user has left has no context to show anything in, and ends.
                // Success needs both an HTTP success code and a body whose "status" is true; any
                // other reply shows the body's "msg", or the fallback text when it is absent.
                if (response.isSuccessful && response.body()?.get("status")?.asBoolean == true) {
                    Toast.makeText(context ?: return, "Bids submitted successfully!", Toast.LENGTH_SHORT).show()
                    clearAll()
                } else {
                    // This branch also covers an HTTP success whose status is not true; for a
                    // non-success code Retrofit gives no body, so the fallback text is shown.
                    val msg = response.body()?.get("msg")?.asString ?: "Submission failed"
                    Toast.makeText(context ?: return, msg, Toast.LENGTH_SHORT).show()
                }
            }
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                progressBar.visibility = View.GONE
                btnPlay.isEnabled = true
                Toast.makeText(context ?: return, "Network error", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * An inner class, so it can reach the fragment; it edits the list it was given in place.
     */
    inner class CopyPasteBidAdapter(
        private val list: MutableList<CopyPasteBidItem>,
        private val onDelete: () -> Unit
    ) : RecyclerView.Adapter<CopyPasteBidAdapter.ViewHolder>() {
        inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val tvNumber: TextView = v.findViewById(R.id.tvBidNumber)
            val tvAmount: TextView = v.findViewById(R.id.tvBidAmount)
            val btnDelete: AppCompatButton = v.findViewById(R.id.btnDelete)
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_crossing_bid, parent, false)
            return ViewHolder(v)
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            holder.tvNumber.text = item.digit
            holder.tvAmount.text = item.amount.toString()
            holder.btnDelete.setOnClickListener {
                // The position is the one from the last bind, and each change calls
                // notifyDataSetChanged, which rebinds every row with fresh positions.
                list.removeAt(position)
                notifyDataSetChanged()
                onDelete()
            }
        }
        override fun getItemCount() = list.size
    }
}
