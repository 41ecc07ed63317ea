/*
 * Builds three view models in three ways: with no arguments, with an identifier and a text
 * message, and with an error code for keyed processings. main then makes their processings fail or
 * succeed and prints each resulting status.
 */
package by.pelsarix.error.status.example

import by.pelsarix.error.status.viewmodel.BaseMultiProcessingViewModel
import by.pelsarix.error.status.viewmodel.BaseProcessingViewModel
import by.pelsarix.errors.Error
import by.pelsarix.errors.ErrorCode
import by.pelsarix.errors.Identifier
import by.pelsarix.errors.NoError

/**
 * The app's error codes.
 */
enum class AppCode : ErrorCode { NETWORK }

/**
 * Reports errors under its own class.
 */
class ProfileViewModel : BaseProcessingViewModel()

/**
 * Reports errors under a given identifier, with a message.
 */
class LoginViewModel : BaseProcessingViewModel(
        id = Identifier.Simple(clazz = LoginViewModel::class.java),
        message = "Could not sign in"
)

/**
 * Reports errors of several processings under an error code.
 */
class FeedViewModel : BaseMultiProcessingViewModel(code = AppCode.NETWORK)

/**
 * NoError is a single object, so identity picks it out. Any other status is printed field by
 * field, since Error has no toString of its own.
 */
private fun describe(status: Error): String =
        if (status === NoError) "NoError"
        else "Error(id=${status.id}, code=${status.code}, message=${status.message}, cause=${status.cause})"

fun main() {
    val profile = ProfileViewModel()
    profile.process { throw IllegalStateException("profile not found") }
    println("profile: ${describe(profile.status)}")

    val login = LoginViewModel()
    login.process { throw IllegalArgumentException("wrong password") }
    println("login: ${describe(login.status)}")
    // A processing that returns sets the status back to NoError, so this line prints NoError after
    // the failure above.
    login.process { }
    println("login again: ${describe(login.status)}")

    val feed = FeedViewModel()
    feed.process(key = "refresh") { throw RuntimeException("offline") }
    feed.process(key = "read") { }
    println("feed refresh: ${describe(feed.status(key = "refresh"))}")
    println("feed read: ${describe(feed.status(key = "read"))}")
}
