/*
 * The order of calls matters: startApp must run before launchGame, so that the provider is in
 * place when the activity starts; LifeCycleProviderTest relies on this to find the wrapped window
 * callback. startSdk does both in that order, and advance is how tests let delayed SDK work run.
 */
package com.norvolix.sdk

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.MotionEvent
import com.norvolix.internal.AdListener
import com.norvolix.internal.LifeCycleProvider
import com.norvolix.internal.support.getAresPreferences
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The game's launcher activity. */
class GameActivity : Activity()

/** Another activity, whose touch handler has a bug. */
class OtherActivity : Activity() {
    /**
     * Throws on every touch so LifecycleTest can check that the SDK's window callback wrapper
     * absorbs the failure.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean = throw IllegalStateException("touch handler bug")
}

/** Does Android's part: the launcher entry, the provider at app start, the game's activity. */
object Host {
    /**
     * LifeCycleProviderTest shows the provider refusing the bare class name as authority with
     * IllegalStateException.
     */
    const val AUTHORITY = "com.norvolix.sdk.lifecycleprovider"

    fun startApp(authority: String = AUTHORITY): LifeCycleProvider {
        val app = RuntimeEnvironment.getApplication()
        val launcher = ComponentName(app, GameActivity::class.java)
        shadowOf(app.packageManager).apply {
            // The SDK tells the launcher activity apart from others, so GameActivity is listed
            // with a MAIN/LAUNCHER filter before the provider is created.
            addActivityIfNotPresent(launcher)
            addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // create(authority) attaches the provider and runs its onCreate, as process start would.
        return Robolectric.buildContentProvider(LifeCycleProvider::class.java).create(authority).get()
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible.
     */
    fun launchGame() = Robolectric.buildActivity(GameActivity::class.java).setup()

    fun startSdk(): SdkManager {
        startApp()
        // getInstance keeps one SdkManager; SdkStartTest shows a second call with another activity
        // returning the same one.
        return SdkManager.getInstance(launchGame().get())
    }

    /** The SDK's "ares" preferences. */
    fun prefs() = RuntimeEnvironment.getApplication().getAresPreferences()

    /**
     * idleFor moves the main looper's clock forward by millis and runs every task due by then.
     * This is how tests let delayed SDK work happen.
     */
    fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** The game's listener: keeps each event as "name type placement", and prints it when asked. */
class RecordingListener(private val print: Boolean = false) : AdListener {
    val events = mutableListOf<String>()

    private fun record(event: String) {
        events += event
        if (print) println("event: $event")
    }

    override fun initSuccessful() = record("initSuccessful")
    override fun ready(adType: String, adPlacement: String) = record("ready $adType $adPlacement")
    override fun opened(adType: String, adPlacement: String) = record("opened $adType $adPlacement")
    override fun shown(adType: String, adPlacement: String) = record("shown $adType $adPlacement")
    override fun clicked(adType: String, adPlacement: String) = record("clicked $adType $adPlacement")
    override fun playended(adType: String, adPlacement: String) = record("playended $adType $adPlacement")
    override fun rewarded(adType: String, adPlacement: String) = record("rewarded $adType $adPlacement")
    override fun closed(adType: String, adPlacement: String) = record("closed $adType $adPlacement")
    override fun error(adType: String, adPlacement: String, errorCode: Int, errorMessage: String) =
        record("error $adType $adPlacement $errorCode $errorMessage")
}
