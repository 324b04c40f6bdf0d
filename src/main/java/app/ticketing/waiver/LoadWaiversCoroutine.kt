/*
 * Loads the waivers for a token through the view model's data source.
 */
package app.ticketing.waiver

suspend fun loadWaivers(viewModel: WaiverViewModel, token: String) = viewModel.dataSource.loadWaivers(token)
