/*
 * Inflates the notice screen's view binding through a context wrapped in the app theme, so layout
 * attributes that need the theme resolve as they would in the app, then checks that the recycler
 * view is bound under its id.
 */
package com.selbelia.online

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import com.selbelia.online.databinding.ActivityNoticeBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun bindingInflatesWithTheAppTheme() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_dpbosss)
        val binding = ActivityNoticeBinding.inflate(LayoutInflater.from(context))
        assertEquals(R.id.noticeRecyclerView, binding.noticeRecyclerView.id)
    }
}
