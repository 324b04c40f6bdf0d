package cricketsquad

/**
 * The screen hosting the squad grid (SquadFragment): the grid's adapter reads the host's CMS player
 * articles to decide which players open one.
 */
interface SquadListener
