package standings

// 0 reads the competition ids, any other value the selected competition id
class ArgumentProvider(
	private val fragment: StandingsFragment,
	private val value: Int,
) : () -> Any? {
	/**
	 * COMP_IDS is required and throws when absent. SELECTED_COMP_ID is null only without
	 * arguments.
	 */
	override fun invoke(): Any? = when (value) {
		0 -> requireNotNull(
			fragment.requireArguments()
				.getIntegerArrayList("COMP_IDS")
				?.toList()
		)

		else -> fragment.arguments?.getInt("SELECTED_COMP_ID")
	}
}
