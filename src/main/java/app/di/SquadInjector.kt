package app.di

import com.cysanix.opta.cricket.squad.data.SquadRepo

/**
 * Where the squad grid gets its repository: the provider of type 14, built on first use.
 */
object SquadInjector {
    @JvmStatic
    val squadRepo: SquadRepo by lazy { ServiceProvider.unitProvider14() as SquadRepo }
}
