package by.pelsarix.error.status

import by.pelsarix.errors.Error
import by.pelsarix.statushandler.Status

/**
 * Status factory that maps a failure to an error.
 *
 * @param mapper error mapper
 */
class ErrorStatusFactory<E : Error>(
        private val mapper: (Throwable) -> E
) : Status.Factory<E> {
    override fun create(error: Throwable): E = mapper(error)
}
