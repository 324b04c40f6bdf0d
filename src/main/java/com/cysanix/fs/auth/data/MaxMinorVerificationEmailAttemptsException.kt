/*
 * ElraTecAuthException subtype that carries only the errorMessage given to it.
 */
package com.cysanix.fs.auth.data

class MaxMinorVerificationEmailAttemptsException(override val errorMessage: String) :
    ElraTecAuthException(errorMessage)
