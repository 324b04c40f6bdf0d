/*
 * Auth error subtype holding only the caller's errorMessage text.
 */
package com.cysanix.fs.auth.data

class MinorAccountAlreadyVerifiedException(override val errorMessage: String) :
    ElraTecAuthException(errorMessage)
