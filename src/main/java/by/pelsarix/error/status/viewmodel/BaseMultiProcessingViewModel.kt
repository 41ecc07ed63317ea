package by.pelsarix.error.status.viewmodel

import androidx.annotation.StringRes

import by.pelsarix.error.status.ErrorStatusFactory
import by.pelsarix.errors.Error
import by.pelsarix.errors.ErrorCode
import by.pelsarix.errors.Identifier
import by.pelsarix.errors.MessageProvider
import by.pelsarix.errors.NoError
import by.pelsarix.errors.wrap
import by.pelsarix.statushandler.Status
import by.pelsarix.statushandler.viewmodel.MultiProcessingViewModel

/**
 * Base multi processing viewmodel.
 *
 * @param errorMapper error mapper
 */
open class BaseMultiProcessingViewModel private constructor(
        errorMapper: ((Throwable) -> Error)?
) : MultiProcessingViewModel<Error>(
        initialStatus = NoError,
        statusFactory = errorMapper?.let { ErrorStatusFactory(mapper = it) }
) {
    // Maps any Throwable through wrap, using the runtime class of this instance as a simple
    // identifier. A subclass built with the no-argument constructor therefore reports errors under
    // its own class, not under BaseMultiProcessingViewModel. That constructor passes a null
    // statusFactory, so this is the mapper that path can rely on. It is an override rather than a
    // constructor lambda because a lambda in the delegating this(...) call cannot refer to
    // javaClass. Each call builds a new factory instance.
    override fun requireFactory(): Status.Factory<Error> =
            ErrorStatusFactory<Error> { wrap(it, Identifier.Simple(clazz = javaClass)) }

    /**
     * Construct instance.
     */
    constructor() : this(errorMapper = null)

    /**
     * Construct instance.
     *
     * @param clazz source class
     */
    constructor(clazz: Class<*>) : this(errorMapper = { error ->
        wrap(
                error = error,
                id = Identifier.Simple(clazz = clazz)
        )
    })

    /**
     * Construct instance.
     *
     * @param code source code
     */
    constructor(code: ErrorCode) : this(errorMapper = { error ->
        wrap(
                error = error,
                code = code
        )
    })

    /**
     * Construct instance.
     *
     * @param id error identifier
     */
    constructor(id: Identifier) : this(errorMapper = { error ->
        wrap(
                error = error,
                id = id
        )
    })

    /**
     * Construct instance.
     *
     * @param id error identifier
     * @param message error message
     */
    constructor(id: Identifier, message: MessageProvider) : this(errorMapper = { error ->
        wrap(
                error = error,
                id = id,
                message = message
        )
    })

    /**
     * Construct instance.
     *
     * @param id error identifier
     * @param message error message
     */
    constructor(id: Identifier, message: String?) : this(errorMapper = { error ->
        wrap(
                error = error,
                id = id,
                message = message
        )
    })

    /**
     * Construct instance.
     *
     * @param id error identifier
     * @param resId error message resource id
     */
    constructor(id: Identifier, @StringRes resId: Int) : this(errorMapper = { error ->
        wrap(
                error = error,
                id = id,
                messageResId = resId
        )
    })

    /**
     * Construct instance.
     *
     * @param id error identifier
     * @param resId error message resource id
     * @param args error message arguments
     */
    constructor(
            id: Identifier,
            @StringRes resId: Int,
            vararg args: Any
    ) : this(errorMapper = { error ->
        wrap(
                error = error,
                id = id,
                messageResId = resId,
                messageArgs = *args
        )
    })
}
