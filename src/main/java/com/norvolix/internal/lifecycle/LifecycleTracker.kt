/*
 * Singleton that forwards Activity lifecycle events for the app's launcher activity to registered
 * listeners, and wraps the window callback of every created activity. initialize must run first:
 * it resolves the launcher activity name through the package manager, then registers a single
 * callback with the Application. Listeners live in a plain list and are called in the order they
 * were added. A listener added after an event does not receive it. Calling initialize twice
 * registers a second callback, so every event then reaches each listener twice.
 */
package com.norvolix.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle

import com.norvolix.internal.support.WindowCallbackWrapper

internal class LifecycleTracker private constructor() {

    /**
     * Holds the class name of the last launcher entry found in this app's package; it stays null
     * until initialize runs.
     */
    private var launcherActivityName: String? = null
    private val listeners = ArrayList<ActivityLifecycleListener>()

    /**
     * Every callback is a no-op, so subclasses override only the events they need.
     */
    open class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityDestroyed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}
    }

    fun initialize(applicationContext: Application) {
        findLauncherActivity(applicationContext)
        applicationContext.registerActivityLifecycleCallbacks(object : ActivityLifecycleListener() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (isTrackedActivity(activity)) {
                    for (listener in listeners) {
                        listener.onActivityCreated(activity, savedInstanceState)
                    }
                }
                // This runs for every created activity, not only the tracked one. It wraps the
                // callback currently installed, so it chains onto any wrapper set earlier.
                val window = activity.window
                val original = window.callback
                window.callback = WindowCallbackWrapper(original, activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if (isTrackedActivity(activity)) {
                    for (listener in listeners) {
                        listener.onActivityDestroyed(activity)
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                if (isTrackedActivity(activity)) {
                    for (listener in listeners) {
                        listener.onActivityPaused(activity)
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {
                if (isTrackedActivity(activity)) {
                    for (listener in listeners) {
                        listener.onActivityResumed(activity)
                    }
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                if (isTrackedActivity(activity)) {
                    for (listener in listeners) {
                        listener.onActivitySaveInstanceState(activity, outState)
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) {
                if (isTrackedActivity(activity)) {
                    for (listener in listeners) {
                        listener.onActivityStarted(activity)
                    }
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (isTrackedActivity(activity)) {
                    for (listener in listeners) {
                        listener.onActivityStopped(activity)
                    }
                }
            }
        })
    }

    // Only the app's launcher activity is forwarded to the listeners
    private fun isTrackedActivity(activity: Activity): Boolean {
        // For example, with launcher com.app.MainActivity, an instance of com.app.MainActivity
        // matches, while com.app.SettingsActivity does not.
        return activity.javaClass.canonicalName == launcherActivityName
    }

    private fun findLauncherActivity(application: Application) {
        val mainIntent = Intent(Intent.ACTION_MAIN, null)
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        val pm = application.packageManager
        // Returns the activities that answer a MAIN/LAUNCHER intent across all installed packages,
        // so the results must be filtered by package.
        val resolveInfos = pm.queryIntentActivities(mainIntent, 0)
        // Entries from other packages are skipped; if this app declares several launcher
        // activities, the last one in the list wins.
        for (i in resolveInfos.indices) {
            val result = resolveInfos[i]
            val activityName = result.activityInfo.name
            val packageName = result.activityInfo.packageName
            if (application.packageName == packageName) {
                this.launcherActivityName = activityName
            }
        }
    }

    fun addListener(lifeCycleListener: ActivityLifecycleListener) {
        // No duplicate check is made, so adding the same listener twice makes it receive every
        // event twice.
        listeners.add(lifeCycleListener)
    }

    companion object {

        private var instance: LifecycleTracker? = null

        /**
         * Creates the tracker lazily on the first call; the lock is taken only while no instance
         * exists yet, and a second null check inside the lock stops two threads from both creating
         * one.
         */
        fun getInstance(): LifecycleTracker {

            if (instance == null) {
                synchronized(LifecycleTracker::class.java) {
                    if (instance == null) {
                        instance = LifecycleTracker()
                    }
                }
            }

            return instance!!
        }
    }
}
