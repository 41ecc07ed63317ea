/*
 * Checks every constructor form of BaseProcessingViewModel and BaseMultiProcessingViewModel
 * against one thrown failure. Each view model must wrap the failure into the Error listed at its
 * position in expectedErrors, and a later successful processing must restore NoError. The
 * multi-processing test also checks that statuses under different keys stay apart. Errors are
 * compared field by field through assertWraps.
 */
package by.pelsarix.error.status.viewmodel

import by.pelsarix.errors.Error
import by.pelsarix.errors.ErrorCode
import by.pelsarix.errors.Identifier
import by.pelsarix.errors.MessageProvider
import by.pelsarix.errors.NoError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class BaseViewModelsTest {
    private enum class AppCode : ErrorCode { NETWORK }

    private class ProfileViewModel : BaseProcessingViewModel()

    private class FeedViewModel : BaseMultiProcessingViewModel()

    /**
     * One shared instance lets assertWraps check the cause by identity rather than by equality.
     */
    private val failure = IllegalStateException("failed")
    private val id = Identifier.Simple(clazz = String::class.java)
    private val text = MessageProvider(text = "Could not load")

    // The error a failure gives under each constructor form, in the order the tests build them:
    // none, class, code, identifier, with a provider, a text, a resource, a resource and arguments.
    private fun expectedErrors(ownClass: Class<*>) = listOf(
            Error(failure, id = Identifier.Simple(clazz = ownClass)),
            Error(failure, id = Identifier.Simple(clazz = List::class.java)),
            Error(failure, code = AppCode.NETWORK),
            Error(failure, id = id),
            Error(failure, id = id, message = text),
            Error(failure, id = id, message = text),
            Error(failure, id = id, message = MessageProvider(resId = 7)),
            Error(failure, id = id, message = MessageProvider(resId = 7, args = listOf("a", 2)))
    )

    @Test
    fun failureGivesErrorOfConstructorAndSuccessGivesNoErrorAgain() {
        /**
         * The plain-text constructor at index five is expected to give the same MessageProvider as
         * the provider form just before it.
         */
        val viewModels = listOf(
                ProfileViewModel(),
                BaseProcessingViewModel(List::class.java),
                BaseProcessingViewModel(AppCode.NETWORK),
                BaseProcessingViewModel(id),
                BaseProcessingViewModel(id, text),
                BaseProcessingViewModel(id, "Could not load"),
                BaseProcessingViewModel(id, 7),
                BaseProcessingViewModel(id, 7, "a", 2)
        )
        /**
         * zip pairs by position and stops at the shorter list, so the constructor list and
         * expectedErrors must keep the same order and length.
         */
        viewModels.zip(expectedErrors(ProfileViewModel::class.java)) { viewModel, expected ->
            viewModel.process { throw failure }
            assertWraps(expected, viewModel.status)
            viewModel.process { }
            assertSame(NoError, viewModel.status)
        }
    }

    @Test
    fun eachKeyKeepsItsOwnStatus() {
        val viewModels = listOf(
                FeedViewModel(),
                BaseMultiProcessingViewModel(List::class.java),
                BaseMultiProcessingViewModel(AppCode.NETWORK),
                BaseMultiProcessingViewModel(id),
                BaseMultiProcessingViewModel(id, text),
                BaseMultiProcessingViewModel(id, "Could not load"),
                BaseMultiProcessingViewModel(id, 7),
                BaseMultiProcessingViewModel(id, 7, "a", 2)
        )
        viewModels.zip(expectedErrors(FeedViewModel::class.java)) { viewModel, expected ->
            viewModel.process("save") { throw failure }
            // The successful "load" runs after "save" fails, so the next two asserts show that one
            // key's outcome leaves the other key's status alone.
            viewModel.process("load") { }
            assertWraps(expected, viewModel.status("save"))
            assertSame(NoError, viewModel.status("load"))
            viewModel.process("save") { }
            assertSame(NoError, viewModel.status("save"))
        }
    }

    /**
     * Error is not a data class, so comparing whole errors would compare references. The fields
     * are checked instead, with the cause compared by identity and the data-class id and message
     * compared by value.
     */
    private fun assertWraps(expected: Error, actual: Error) {
        assertSame(expected.cause, actual.cause)
        assertEquals(expected.id, actual.id)
        assertEquals(expected.code, actual.code)
        assertEquals(expected.message, actual.message)
    }
}
