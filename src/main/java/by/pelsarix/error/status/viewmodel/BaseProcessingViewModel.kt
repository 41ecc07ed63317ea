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
import by.pelsarix.statushandler.viewmodel.ProcessingViewModel

/**
 * Base processing viewmodel.
 *
 * @param errorMapper error mapper
 */
open class BaseProcessingViewModel private constructor(
        errorMapper: ((Throwable) -> Error)?
) : ProcessingViewModel<Error>(
        initialStatus = NoError,
        statusFactory = errorMapper?.let { ErrorStatusFactory(mapper = it) }
) {
    /**
     * Construct instance.
     */
    constructor() : this(errorMapper = null)

    // Builds a factory whose mapper wraps any Throwable with a simple identifier for the runtime
    // class, evaluated when the factory is built. A concrete subclass is therefore named, never
    // BaseProcessingViewModel itself unless it is used directly. The no-argument constructor
    // passes a null statusFactory, and this supplies a mapper that needs no constructor argument.
    // It cannot live in that constructor's delegation call, because javaClass needs the instance.
    // The constructor(clazz) form fixes the class up front instead. Every call returns a fresh
    // factory.
    override fun requireFactory(): Status.Factory<Error> =
            ErrorStatusFactory<Error> { wrap(it, Identifier.Simple(clazz = javaClass)) }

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
