// Stand-in for the TopLevelViewHolder of the outside retail SDK (no registry serves it): an SDK view
// whose view model takes state transitions from the project's screens.
package auth.ui2

class TopLevelViewHolder(val viewModel: StateViewModel) {

    open class StateViewModel {
        open fun handleStateTransitionFromFSSDK(contract: RetailSdkStateContract) {
        }
    }
}
