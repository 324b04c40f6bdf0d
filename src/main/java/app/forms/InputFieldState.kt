package app.forms

import androidx.compose.runtime.mutableStateOf

/** The text typed into one form field. */
class InputFieldState {
    val text = mutableStateOf("")
}
