/*
 * Binds each Wallethistorydataholder in the list to a payment_design row through view binding. The
 * list is used as given, so changes to it show only after the caller notifies the adapter.
 */
package com.selbelia.online.all_adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selbelia.online.R
import com.selbelia.online.databinding.PaymentDesignBinding
import com.selbelia.online.model.Wallethistorydataholder

/** Rows of the wallet history: amount, note, date, and whether points came in or went out. */
class WalletHistoryRecyclerAdapter(
    private val context: Context,
    private val list: ArrayList<Wallethistorydataholder>
) : RecyclerView.Adapter<WalletHistoryRecyclerAdapter.ViewHolder>() {

    class ViewHolder(val binding: PaymentDesignBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(PaymentDesignBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        /**
         * Only type "1" counts as credit, and every other value, null or "0" included, shows as
         * debit. For example, type "1" with amount 50 shows "+ 50", and any other type shows "-
         * 50".
         */
        val credit = item.type == "1"
        holder.binding.payemtAmount.text = (if (credit) "+ " else "- ") + item.amount
        holder.binding.amtdiscription.text = item.note
        holder.binding.datetimetxt.text = item.date
        holder.binding.sendto.text = if (credit) "Credit" else "Debit"
        holder.binding.senderimage.setImageResource(if (credit) R.drawable.credit_icon else R.drawable.debit_arrow)
    }

    override fun getItemCount() = list.size
}
