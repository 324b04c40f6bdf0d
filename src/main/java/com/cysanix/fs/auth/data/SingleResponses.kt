/*
 * Turns retrofit Responses carried by RxJava Singles into bodies or typed failures. mapResponse
 * passes a usable body through and sends every other response to errorOf, which parses the error
 * body as JSON and hands any error code to exceptionFor; exceptionFor can also be called on its
 * own with a code and message.
 */
package com.cysanix.fs.auth.data

import io.reactivex.Single
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.HttpException
import retrofit2.Response

/**
 * Unwraps the account server's responses: a successful one gives its body; an error whose body
 * names an error code ({"error": code, "error_description": text}) fails with the matching
 * ElraTecAuthException, an unknown code with GenericElraTecAuthException; any other error status
 * fails with retrofit's HttpException.
 */
object SingleResponses {

    @JvmStatic
    fun <T : Any> mapResponse(single: Single<Response<T>>): Single<T> = single.flatMap { response ->
        val body = response.body()
        // flatMap sees only emitted responses, so upstream failures such as a lost connection pass
        // through unchanged. A 2xx with no body, such as a 204, also goes to errorOf: its error
        // body is null, the empty text fails to parse, and the result is an HttpException.
        if (response.isSuccessful && body != null) Single.just(body) else Single.error(errorOf(response))
    }

    @JvmStatic
    fun errorOf(response: Response<*>): Throwable {
        // Any failure here, including reading the body, turns into null rather than escaping;
        // valid JSON that is not an object, such as an array, also gives null through the safe
        // cast.
        val error = try {
            // string() consumes the error body, so it can be read only once, and this read uses it
            // up.
            Json.parseToJsonElement(response.errorBody()?.string().orEmpty()) as? JsonObject
        } catch (e: Exception) {
            null
        }
        // Without an error value there is no code to map, so the plain HttpException keeps the
        // status. Example: {"message":"x"} and {"error":null} both end here, since contentOrNull
        // of JsonNull is null.
        val code = error?.get("error")?.jsonPrimitive?.contentOrNull ?: return HttpException(response)
        // error_description wins over message and the code is the last fallback. Example:
        // {"error":"bad_credentials"} gives BadCredentialsException with message bad_credentials;
        // a JSON null error_description is still present as a key, so message is skipped and the
        // code is used.
        val message = (error["error_description"] ?: error["message"])?.jsonPrimitive?.contentOrNull ?: code
        return exceptionFor(code, message)
    }

    /**
     * The code must match a listed string exactly, case included; any other code gives
     * GenericElraTecAuthException with the given message.
     */
    @JvmStatic
    fun exceptionFor(code: String, message: String): ElraTecAuthException = when (code) {
        "account_already_exists" -> AccountAlreadyExistsException(message)
        "account_already_verified" -> AccountAlreadyVerifiedException(message)
        "account_locked" -> AccountLockedException(message)
        "account_not_minor" -> AccountNotMinorException(message)
        "bad_client_credentials" -> BadClientCredentialsException(message)
        "bad_credentials" -> BadCredentialsException(message)
        "client_not_found" -> ClientNotFoundException(message)
        "device_id_missing" -> DeviceIdMissingException(message)
        "email_already_used" -> EmailAlreadyUsedException(message)
        "email_same" -> EmailSameException(message)
        "expired_access_token" -> ExpiredAccessTokenException(message)
        "expired_refresh_token" -> ExpiredRefreshTokenException(message)
        "form_error" -> FormErrorException(message)
        "incorrect_password" -> IncorrectPasswordException(message)
        "invalid_access_token" -> InvalidAccessTokenException(message)
        "invalid_authorization_code" -> InvalidAuthorizationCodeException(message)
        "invalid_client" -> InvalidClientException(message)
        "invalid_code" -> InvalidCodeException(message)
        "invalid_email" -> InvalidEmailException(message)
        "invalid_grant" -> InvalidGrantException(message)
        "invalid_language" -> InvalidLanguageException(message)
        "invalid_origin" -> InvalidOriginException(message)
        "invalid_password" -> InvalidPasswordException(message)
        "invalid_redirect" -> InvalidRedirectException(message)
        "invalid_refresh_token" -> InvalidRefreshTokenException(message)
        "invalid_request" -> InvalidRequestException(message)
        "invalid_scope" -> InvalidScopeException(message)
        "invalid_user_id" -> InvalidUserIdException(message)
        "json_error" -> JSONErrorException(message)
        "malformed_access_token" -> MalformedAccessTokenException(message)
        "malformed_refresh_token" -> MalformedRefreshTokenException(message)
        "max_minor_verification_email_attempts" -> MaxMinorVerificationEmailAttemptsException(message)
        "max_reset_password_attempts" -> MaxResetPasswordAttemptsException(message)
        "max_verification_email_attempts" -> MaxVerificationEmailAttemptsException(message)
        "minor_account_already_verified" -> MinorAccountAlreadyVerifiedException(message)
        "minor_account_invalid_age" -> MinorAccountInvalidAgeException(message)
        "minor_account_invalid_username" -> MinorAccountInvalidUsernameException(message)
        "minor_cannot_change_email" -> MinorCannotChangeEmailException(message)
        "minor_cannot_change_password" -> MinorCannotChangePasswordException(message)
        "minor_cannot_reset_password" -> MinorCannotResetPasswordException(message)
        "minor_cannot_verify_email" -> MinorCannotVerifyEmailException(message)
        "missing_client_id" -> MissingClientIdException(message)
        "missing_code" -> MissingCodeException(message)
        "missing_grant_type" -> MissingGrantTypeException(message)
        "screen_name_already_used" -> ScreenNameAlreadyUsedException(message)
        "unauthorized_grant_type" -> UnauthorizedGrantTypeException(message)
        "unsupported_grant_type" -> UnsupportedGrantTypeException(message)
        "unsupported_response_type" -> UnsupportedResponseTypeException(message)
        "user_not_found" -> UserNotFoundException(message)
        "validation_error" -> ValidationErrorException(message)
        "wrong_client_for_refresh_token" -> WrongClientForRefreshTokenException(message)
        else -> GenericElraTecAuthException(message)
    }
}
