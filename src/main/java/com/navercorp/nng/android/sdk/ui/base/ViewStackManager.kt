package com.navercorp.nng.android.sdk.ui.base

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry

/**
 * The frame's stack of views, of which the top one shows. Back walks the top view's own history
 * first, then pops it. Listeners hear of every push and pop; the stack lets go of its views when
 * the frame is destroyed.
 */
class ViewStackManager(lifecycle: LifecycleRegistry) {

    interface Listener {
        fun onAdded(stackRecord: StackRecord, currentStackSize: Int)
        fun onPopped(stackRecord: StackRecord, currentStackSize: Int)
    }

    /** What a view on the stack has besides showing: an indicator and its own history. */
    interface Navigator {
        fun hasIndicator(): Boolean
        fun canGoBack(): Boolean
        fun goBack()
    }

    class StackRecord(val view: View, val navigator: Navigator?)

    val viewStack = ArrayList<StackRecord>()

    private val listeners = ArrayList<Listener>()

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // On destroy the records are dropped so the stack holds no views past the frame;
                // listeners hear nothing of it.
                viewStack.clear()
            }
        })
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    fun current(): StackRecord? = viewStack.lastOrNull()

    /**
     * Back is possible with a view below the top or with history inside the top view.
     */
    fun isBackAvailable() = viewStack.size > 1 || current()?.navigator?.canGoBack() == true

    /** Shows the record's view in the container over the others. */
    fun pushView(container: ViewGroup, record: StackRecord) {
        // The view below is hidden, not removed, so popping shows it again as it was.
        current()?.view?.visibility = View.GONE
        container.addView(record.view)
        viewStack.add(record)
        // Listeners get the size after the push, so the first push reports 1.
        listeners.forEach { it.onAdded(record, viewStack.size) }
    }

    fun popView(): StackRecord? {
        if (viewStack.isEmpty()) {
            return null
        }
        val record = viewStack.removeAt(viewStack.size - 1)
        (record.view.parent as? ViewGroup)?.removeView(record.view)
        // The new top, if there is one, shows again; listeners then get the size after the pop.
        current()?.view?.visibility = View.VISIBLE
        listeners.forEach { it.onPopped(record, viewStack.size) }
        return record
    }

    /** Goes back in the top view's history, else pops it if one lies below; false when neither. */
    fun goBack(): Boolean {
        val navigator = current()?.navigator
        if (navigator != null && navigator.canGoBack()) {
            navigator.goBack()
            return true
        }
        // The last view is never popped here; back on it is left to the caller.
        if (viewStack.size < 2) {
            return false
        }
        popView()
        return true
    }
}
