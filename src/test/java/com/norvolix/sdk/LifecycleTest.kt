/*
 * Checks three things. Pause and resume of the launcher activity reach IronSource and the Fyber
 * currency check. Another activity's pause and resume do not. A throwing touch handler in that
 * other activity is absorbed.
 */
package com.norvolix.sdk

import android.os.SystemClock
import android.view.MotionEvent
import com.fyber.requesters.VirtualCurrencyRequester
import com.ironsource.mediationsdk.IronSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LifecycleTest {
    @Test
    fun launcherPauseAndResumeReachTheNetworks() {
        Host.startApp()
        val game = Host.launchGame()
        SdkManager.getInstance(game.get())
        // Resumed before Fyber has started: the currency poll fails and is retried 2 s later.
        game.pause().resume()
        VirtualCurrencyRequester.userEarnedCoins(4.0)
        Host.advance(1000)
        assertEquals(0, Host.prefs().getInt("credits", 0))
        Host.advance(2000)
        // By the 3 s mark the retry has found Fyber started and stored the 4 coins as credits.
        assertEquals(4, Host.prefs().getInt("credits", 0))

        val other = Robolectric.buildActivity(OtherActivity::class.java).setup().pause().resume().get()
        assertEquals(listOf(game.get()), IronSource.pausedActivities)
        assertEquals(listOf(game.get()), IronSource.resumedActivities)
        val now = SystemClock.uptimeMillis()
        // The handler throws, yet dispatch returns true, so the wrapper catches the exception
        // instead of letting it propagate.
        assertTrue(other.window.callback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0)))
    }
}
