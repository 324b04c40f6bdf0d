/*
 * A closed set of file-sharing failures, each a singleton, so a when over them can be exhaustive.
 */
package com.cysanix.utils.sharing

sealed class ShareException : Exception() {
    object FileNotFound : ShareException()
    object ErrorAccessingFile : ShareException()
}
