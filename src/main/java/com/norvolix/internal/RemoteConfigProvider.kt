/*
 * Sets up Firebase Remote Config on construction and serves string values from it by key. The
 * constructor applies a one-hour minimum fetch interval, installs optional defaults and starts
 * fetchAndActivate. Two seconds later it logs the Firebase instance id and token on the main
 * thread. Readiness is judged by whether the active config holds any entries at all.
 */
package com.norvolix.internal

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.norvolix.sdk.model.AresConfig
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal class RemoteConfigProvider(activity: Activity, private val config: AresConfig.RemoteConfig?) : RemoteConfigSource {

    private var remoteConfigReady = false

    private val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Property initializers above run before this block, so remoteConfig and handler already exist
     * when configure uses them; moving this block above them would break that.
     */
    init {
        configure()
        fetchInstanceIdDelayed()
    }

    private fun configure() {

        val builder = FirebaseRemoteConfigSettings.Builder()
        // Fetches within 3600 seconds of the last successful fetch are served from cached values.
        builder.setMinimumFetchIntervalInSeconds(3600)

        remoteConfig.setConfigSettingsAsync(builder.build())

        val defaults = config?.defaultConfig
        if (defaults != null) {
            remoteConfig.setDefaultsAsync(defaults)
        }

        remoteConfig.fetchAndActivate().addOnCompleteListener(object : OnCompleteListener<Boolean> {
            override fun onComplete(task: Task<Boolean>) {
                // Set to true only when the fetch-and-activate task finishes successfully; a
                // failed fetch leaves it false.
                remoteConfigReady = task.isSuccessful
            }
        })
    }

    override fun isRemoteConfigReady(): Boolean {
        // True as soon as any key is present, whether it came from the defaults or from a fetch.
        return !remoteConfig.all.isEmpty()
    }

    override fun getRemoteConfig(key: String): String {
        return remoteConfig.getString(key)
    }

    private fun fetchInstanceIdDelayed() {
        // Posts to the main looper after 2000 ms; every provider posts the same shared runnable
        // instance.
        handler.postDelayed(InstanceIdFetchTask.instance, 2000)
    }

    private class InstanceIdFetchTask : Runnable {

        override fun run() {
            val instanceId = FirebaseInstanceId.getInstance()
            instanceId.instanceId
                .addOnCompleteListener(TokenLogCallback.instance)
        }

        companion object {
            val instance = InstanceIdFetchTask()
        }
    }

    private class TokenLogCallback : OnCompleteListener<InstanceIdResult> {
        override fun onComplete(task: Task<InstanceIdResult>) {
            // On a failed task, reading result throws; the empty catch absorbs that, so nothing is
            // logged.
            try {
                val id = task.result?.id
                val token = task.result?.token
                val msg = String.format("onComplete: id:%s;token:%s", id, token)
                Log.d("RemoteConfig", msg)
            } catch (e: Exception) {

            }
        }

        companion object {
            val instance = TokenLogCallback()
        }
    }
}
