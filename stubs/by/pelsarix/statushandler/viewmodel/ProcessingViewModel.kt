// Stand-in for the maker's status-handler library (by.pelsarix.statushandler), which no
// registry serves: only the members that this library calls.
package by.pelsarix.statushandler.viewmodel

import by.pelsarix.statushandler.Status

/**
 * View model that runs a processing and keeps its status.
 *
 * @param initialStatus status before a failure and after a success
 * @param statusFactory factory of failure statuses, or null to use [requireFactory]
 */
open class ProcessingViewModel<S>(
        protected val initialStatus: S,
        private val statusFactory: Status.Factory<S>?
) {
    /**
     * Status of the last processing.
     */
    var status: S = initialStatus
        private set

    /**
     * Run [action] and set [status] from its outcome.
     */
    fun process(action: () -> Unit) {
        status = statusOf(action)
    }

    /**
     * Run [action]: [initialStatus] when it returns, else the factory's status for its failure.
     */
    protected fun statusOf(action: () -> Unit): S = try {
        action()
        initialStatus
    } catch (error: Throwable) {
        (statusFactory ?: requireFactory()).create(error)
    }

    /**
     * Factory used when none was given.
     */
    protected open fun requireFactory(): Status.Factory<S> =
            throw IllegalStateException("No status factory given or supplied")
}
