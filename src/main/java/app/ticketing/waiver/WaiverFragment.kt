/*
 * A bottom sheet that loads a ticket's waiver questions, lists them and submits the answers. The
 * load runs in the view model's viewModelScope. State and event collection run in the fragment's
 * lifecycleScope and pause while the view is below STARTED. Each state goes through collectState
 * to the adapter, and each event invokes onCloseCallback.
 */
package app.ticketing.waiver

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clientconfig.CoroutineErrorHandlers
import app.clientconfig.TicketingSdk
import app.events.viewBinding
import recyclerlayout.ItemInsets
import recyclerlayout.SpacingDecoration
import app.ui3.UiUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysanix.hampshire.R
import com.cysanix.ticketing.databinding.TicketingFragmentWaiverBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class WaiverFragment : BottomSheetDialogFragment() {
    internal val viewModel: WaiverViewModel by viewModels { TicketingSdk.viewModelFactory }

    /**
     * Set by whoever opens the sheet and invoked just before dismiss; when it is null, the sheet
     * dismisses without notifying anyone.
     */
    var onCloseCallback: (() -> Unit)? = null

    internal var binding by viewBinding(TicketingFragmentWaiverBinding::bind)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { dialogInterface ->
                (dialogInterface as BottomSheetDialog)
            }
        }
    }

    /**
     * Inflates without a parent and stores the binding so that onViewCreated and the state
     * collector can reach the views.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = TicketingFragmentWaiverBinding.bind(
        inflater.inflate(R.layout.ticketing_fragment_waiver, null, false)
    ).apply { binding = this }.root

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = WaiverAdapter()
        // Both arguments are required: if TICKET_ID_KEY or TICKET_TYPE_KEY is missing,
        // requireNotNull throws IllegalArgumentException while the view is being created.
        val ticketId = requireNotNull(arguments?.getString("TICKET_ID_KEY"))
        val productId = requireNotNull(arguments?.getString("TICKET_TYPE_KEY"))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter

            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            addItemDecoration(spacingConfig)
        }

        // The update button submits the answers; the sheet closes on WaiverSubmitted.
        binding.updateButton.setOnClickListener { viewModel.startEmitAuthorized() }
        // Because it runs in viewModelScope, the load survives the view being destroyed, and it
        // runs again on every onViewCreated. A failure goes to the shared exception handler and
        // leaves the state as it was.
        viewModel.viewModelScope.launch(viewModel.dispatchers.mainDispatcher + CoroutineErrorHandlers.exceptionHandler) {
            viewModel.loadWaivers(ticketId, productId)
        }

        viewModel.state.flowWithLifecycle(lifecycle)
            .onEach { collectState(it, adapter) }
            .launchIn(lifecycleScope)

        // Any event dismisses the sheet, whatever its content, and tells the ticket screen.
        viewModel.events.flowWithLifecycle(lifecycle)
            .onEach { onCloseCallback?.invoke(); dismiss() }
            .launchIn(lifecycleScope)
    }

    private companion object {
        /**
         * Built once, when the companion first initializes, and then shared by every
         * WaiverFragment instance and every view it creates.
         */
        private val spacingConfig = SpacingDecoration(
            mapOf(0 to ItemInsets(0, UiUtils.dpToPx(8), 0, 5)), null, null, null, 30,
        )
    }
}
