/*
 * Wraps an existing Window.Callback and passes each window event through to it, returning the
 * wrapped result unchanged. Touch dispatch is the one exception: if the wrapped callback throws
 * there, the exception is swallowed and the touch is reported as consumed. The wrapper keeps no
 * state beyond the wrapped callback, so the order of calls is whatever the window delivers.
 */
package com.norvolix.internal.support

import android.annotation.TargetApi
import android.app.Activity
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent

@Suppress("DEPRECATION")
class WindowCallbackWrapper(private val callback: Window.Callback, activity: Activity) : Window.Callback {
    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams) = callback.onWindowAttributesChanged(attrs)

    override fun dispatchKeyShortcutEvent(event: KeyEvent) = callback.dispatchKeyShortcutEvent(event)

    override fun onSearchRequested() = callback.onSearchRequested()

    override fun dispatchKeyEvent(event: KeyEvent) = callback.dispatchKeyEvent(event)

    override fun onMenuItemSelected(featureId: Int, item: MenuItem) = callback.onMenuItemSelected(featureId, item)

    override fun onContentChanged() = callback.onContentChanged()

    /**
     * Any Exception from the wrapped touch handling becomes a return of true, so the window treats
     * the event as handled and the exception goes no further; Errors are not caught.
     */
    override fun dispatchTouchEvent(ev: MotionEvent) = try { callback.dispatchTouchEvent(ev) } catch (e: Exception) { true }

    override fun dispatchTrackballEvent(ev: MotionEvent) = callback.dispatchTrackballEvent(ev)

    override fun onMenuOpened(featureId: Int, menu: Menu) = callback.onMenuOpened(featureId, menu)

    override fun onWindowFocusChanged(hasFocus: Boolean) = callback.onWindowFocusChanged(hasFocus)

    /**
     * Passes on whatever view the wrapped callback creates, including null.
     */
    override fun onCreatePanelView(featureId: Int): View? = callback.onCreatePanelView(featureId)

    override fun onDetachedFromWindow() = callback.onDetachedFromWindow()

    override fun onPanelClosed(featureId: Int, menu: Menu) = callback.onPanelClosed(featureId, menu)

    /**
     * The parameter shadows the wrapped-callback field, so this.callback is needed to reach the
     * wrapped Window.Callback and not recurse into the action-mode callback.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback): ActionMode? = this.callback.onWindowStartingActionMode(callback)

    /**
     * API 23 overload that also carries the action-mode type. Like the older overload, it goes
     * straight to the wrapped callback.
     */
    @TargetApi(23)
    override fun onWindowStartingActionMode(callback: ActionMode.Callback, type: Int): ActionMode? = this.callback.onWindowStartingActionMode(callback, type)

    override fun onAttachedToWindow() = callback.onAttachedToWindow()

    override fun onActionModeStarted(mode: ActionMode) = callback.onActionModeStarted(mode)

    override fun onCreatePanelMenu(featureId: Int, menu: Menu) = callback.onCreatePanelMenu(featureId, menu)

    override fun dispatchGenericMotionEvent(event: MotionEvent) = callback.dispatchGenericMotionEvent(event)

    /**
     * API 23 variant carrying the SearchEvent, forwarded the same way as the parameterless
     * onSearchRequested.
     */
    @TargetApi(23)
    override fun onSearchRequested(searchEvent: SearchEvent) = callback.onSearchRequested(searchEvent)

    override fun onPreparePanel(featureId: Int, v: View?, menu: Menu) = callback.onPreparePanel(featureId, v, menu)

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent) = callback.dispatchPopulateAccessibilityEvent(event)

    override fun onActionModeFinished(mode: ActionMode) = callback.onActionModeFinished(mode)
}
