/*
 * Exception subclass with no message or cause; callers can only tell it apart by its type.
 */
package com.cysanix.opta.cricket.squad.ui.exceptions

class NoTeamIdException: Exception()
