// Stand-in for the maker's status-handler library (by.pelsarix.statushandler), which no
// registry serves: only the members that this library calls.
package by.pelsarix.statushandler.viewmodel

import by.pelsarix.statushandler.Status

/**
 * View model that runs several processings, each under a key, and keeps each one's status.
 *
 * @param initialStatus status before a failure and after a success
 * @param statusFactory factory of failure statuses, or null to use [requireFactory]
 */
open class MultiProcessingViewModel<S>(
        initialStatus: S,
        statusFactory: Status.Factory<S>?
) : ProcessingViewModel<S>(initialStatus, statusFactory) {
    private val statuses = mutableMapOf<Any, S>()

    /**
     * Run [action] under [key] and set that key's status from its outcome.
     */
    fun process(key: Any, action: () -> Unit) {
        statuses[key] = statusOf(action)
    }

    /**
     * Status of the last processing under [key].
     */
    fun status(key: Any): S = statuses.getOrElse(key) { initialStatus }
}
