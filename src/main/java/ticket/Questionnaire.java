package ticket;

import java.util.List;

/**
 * Returns a raw List, so the element type is not fixed here.
 */
public interface Questionnaire {

    List getQuestions();
}
