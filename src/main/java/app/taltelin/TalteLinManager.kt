package app.taltelin

import app.calvivio.TagRepository

/**
 * The tags SDK's handle on its repository (ServiceProvider type 8 builds it on
 * NotificationTags.tagRepository).
 */
class TalteLinManager(val tagRepository: TagRepository)
