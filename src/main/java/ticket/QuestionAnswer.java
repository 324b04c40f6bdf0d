package ticket;

/**
 * Pairs one question text with its answer text.
 */
public interface QuestionAnswer {

    String getAnswer();

    String getQuestion();

}
