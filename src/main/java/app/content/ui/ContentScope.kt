package app.content.ui

/** The scope the content-block composables draw in; the renderer hands it to each block. */
interface ContentScope
