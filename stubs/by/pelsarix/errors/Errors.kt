// Stand-in for the maker's errors library (by.pelsarix.errors), which no registry serves:
// only the members that this library calls.
package by.pelsarix.errors

import androidx.annotation.StringRes

/**
 * An app's error code, implemented by the app (for example with an enum).
 */
interface ErrorCode

/**
 * What names an error's source.
 */
interface Identifier {

    /**
     * Identifier naming a class.
     *
     * @param clazz source class
     */
    data class Simple(val clazz: Class<*>) : Identifier
}

/**
 * An error's message: a text, or a string resource with its format arguments.
 *
 * @param text message text
 * @param resId message resource id
 * @param args message format arguments
 */
data class MessageProvider(
        val text: String? = null,
        @param:StringRes val resId: Int = 0,
        val args: List<Any> = emptyList()
)

/**
 * A wrapped failure.
 *
 * @param cause wrapped throwable
 * @param id source identifier
 * @param code source code
 * @param message error message
 */
open class Error(
        val cause: Throwable? = null,
        val id: Identifier? = null,
        val code: ErrorCode? = null,
        val message: MessageProvider? = null
)

/**
 * The status before anything fails.
 */
object NoError : Error()

/**
 * Wrap [error] with its source and message.
 */
fun wrap(
        error: Throwable,
        id: Identifier? = null,
        code: ErrorCode? = null,
        message: MessageProvider? = null
): Error = Error(cause = error, id = id, code = code, message = message)

/**
 * Wrap [error] with its source and a text message.
 */
fun wrap(error: Throwable, id: Identifier?, message: String?): Error =
        wrap(error = error, id = id, message = MessageProvider(text = message))

/**
 * Wrap [error] with its source and a string resource message.
 */
fun wrap(
        error: Throwable,
        id: Identifier?,
        @StringRes messageResId: Int,
        vararg messageArgs: Any
): Error = wrap(
        error = error,
        id = id,
        message = MessageProvider(resId = messageResId, args = messageArgs.toList())
)
