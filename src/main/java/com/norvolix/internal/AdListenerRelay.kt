/*
 * Forwards every ad callback to the current delegate or, when none is set, stores a closure that
 * makes the same call later. Assigning a non-null delegate drains the stored closures oldest
 * first, so a listener attached late still receives earlier events such as initSuccessful. Every
 * callback follows the same pattern and shares one queue, so replay order is the order in which
 * callbacks reached the relay.
 */
package com.norvolix.internal

import java.util.LinkedList

// Events that arrive before a delegate is set are queued and replayed once it is set.
object AdListenerRelay : AdListener {
    var delegate: AdListener? = null
        set(value) {
            field = value
            // Each queued event reads the delegate when replayed. Setting null keeps the queue
            // for the next delegate.
            pendingEvents.takeIf { value != null && it.isNotEmpty() }?.let {
                // poll removes each closure before running it, so each queued event is delivered
                // once, oldest first.
                while (it.isNotEmpty()) {
                    it.poll()?.invoke()
                }
            }
        }

    /**
     * Used as a FIFO queue: offer appends at the tail and poll takes from the head.
     */
    private val pendingEvents = LinkedList<(() -> Unit)>()

    @Suppress("SpellCheckingInspection")
    override fun rewarded(adType: String, adPlacement: String) {
        (delegate?.also {
            it.rewarded(adType, adPlacement)
        } ?: kotlin.run {
            // The closure captures the arguments but reads delegate only when it is replayed, by
            // which time the newly assigned listener is in place.
            pendingEvents.offer {
                delegate?.rewarded(adType, adPlacement)
            }
        })
    }

    override fun opened(adType: String, adPlacement: String) {
        (delegate?.also {
            it.opened(adType, adPlacement)
        } ?: kotlin.run {
            pendingEvents.offer {
                delegate?.opened(adType, adPlacement)
            }
        })
    }

    override fun closed(adType: String, adPlacement: String) {
        (delegate?.also {
            it.closed(adType, adPlacement)
        } ?: kotlin.run {
            pendingEvents.offer {
                delegate?.closed(adType, adPlacement)
            }
        })
    }

    override fun clicked(adType: String, adPlacement: String) {
        (delegate?.also {
            it.clicked(adType, adPlacement)
        } ?: kotlin.run {
            pendingEvents.offer {
                delegate?.clicked(adType, adPlacement)
            }
        })
    }

    /**
     * errorCode and errorMessage are captured together with the other arguments, so a replayed
     * error carries the original values.
     */
    override fun error(adType: String, adPlacement: String, errorCode: Int, errorMessage: String) {
        (delegate?.also {
            it.error(adType, adPlacement, errorCode, errorMessage)
        } ?: kotlin.run {
            pendingEvents.offer {
                delegate?.error(adType, adPlacement, errorCode, errorMessage)
            }
        })
    }

    /**
     * initSuccessful has no arguments, so its queued closure captures nothing and only re-reads
     * delegate.
     */
    override fun initSuccessful() {
        (delegate?.also {
            it.initSuccessful()
        } ?: kotlin.run {
            pendingEvents.offer {
                delegate?.initSuccessful()
            }
        })
    }

    override fun shown(adType: String, adPlacement: String) {
        (delegate?.also {
            it.shown(adType, adPlacement)
        } ?: kotlin.run {
            pendingEvents.offer {
                delegate?.shown(adType, adPlacement)
            }
        })
    }

    override fun ready(adType: String, adPlacement: String) {
        (delegate?.also {
            it.ready(adType, adPlacement)
        } ?: kotlin.run {
            pendingEvents.offer {
                delegate?.ready(adType, adPlacement)
            }
        })
    }

    override fun playended(adType: String, adPlacement: String) {
        (delegate?.also {
            it.playended(adType, adPlacement)
        } ?: kotlin.run {
            pendingEvents.offer {
                delegate?.playended(adType, adPlacement)
            }
        })
    }
}
