package app.ui

/** The object ServiceProvider kind 21 supplies (its only caller: it is made, nothing reads it yet). */
class UiState
