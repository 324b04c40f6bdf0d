// Stand-in for the RetailSdkStateContract of the outside retail SDK (no registry serves it): names
// the state the SDK should move to.
package auth.ui2

class RetailSdkStateContract(val state: Any)
