// Stand-in for the maker's status-handler library (by.pelsarix.statushandler), which no
// registry serves: only the members that this library calls.
package by.pelsarix.statushandler

/**
 * Status types.
 */
object Status {

    /**
     * Makes the status of a failed processing.
     */
    fun interface Factory<S> {

        /**
         * Status for [error].
         */
        fun create(error: Throwable): S
    }
}
