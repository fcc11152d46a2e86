/*
 * Feeds a ViewPager2 with the betting tabs and creates each fragment on demand from its position.
 */
package com.selbelia.online.all_adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selbelia.online.bating.CopyPasteBettingFragment
import com.selbelia.online.bating.CrossingBettingFragment
import com.selbelia.online.bating.JodiBettingFragment

/** The three betting tabs, in the order of their titles: Jodi, CROSSING, COPY PASTE. */
class UnifiedBettingPagerAdapter(
    activity: FragmentActivity,
    private val gameId: String,
    private val gameName: String
) : FragmentStateAdapter(activity) {

    /**
     * This count must match the branches in createFragment. Any position past 1 falls to
     * CopyPasteBettingFragment.
     */
    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            0 -> JodiBettingFragment()
            1 -> CrossingBettingFragment()
            else -> CopyPasteBettingFragment()
        }
        // The arguments are set before the fragment is returned, so every tab reads game_id and
        // game_name from its arguments, which survive the fragment's recreation.
        fragment.arguments = Bundle().apply {
            putString("game_id", gameId)
            putString("game_name", gameName)
        }
        return fragment
    }
}
