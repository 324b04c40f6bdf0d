/*
 * A question text paired with its answer, which may be null.
 */
package ticket

interface QuestionAnswer {

    val answer: String?

    val question: String

}
