package ticket

/**
 * Returns a List of any element type, so the element type is not fixed here.
 */
interface Questionnaire {

    val questions: List<*>
}
