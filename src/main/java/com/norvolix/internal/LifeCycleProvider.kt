/*
 * Starts the SDK on its own when the app process launches: Android creates this content provider
 * before Application.onCreate, and its onCreate initializes the lifecycle tracker and then the SDK
 * with the application context. The provider serves no data, and every query and change call is a
 * no-op.
 */
package com.norvolix.internal

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.Cursor
import android.net.Uri
import com.norvolix.internal.lifecycle.LifecycleTracker
import com.norvolix.sdk.SdkManager

class LifeCycleProvider : ContentProvider() {
    /**
     * Throws IllegalStateException when the manifest authority is the bare literal, because
     * provider authorities must be unique across installed apps.
     */
    override fun attachInfo(context: Context, info: ProviderInfo) {
        check("LifeCycleProvider" != info.authority) { "Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application's build.gradle." }
        super.attachInfo(context, info)
    }

    /**
     * The tracker is initialized first so it is ready before SdkManager runs; with no context
     * nothing starts, but true is still returned.
     */
    override fun onCreate(): Boolean {
        val context: Context? = context
        if (context != null && context.applicationContext != null) {
            LifecycleTracker.getInstance()
                .initialize(context.applicationContext as Application)
            SdkManager.initlizeWithApplication(context.applicationContext as Application);
        }
        return true
    }

    /**
     * All data methods return null or 0 rows.
     */
    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        return 0
    }
}
