package app.outcome;

/**
 * The body of one outcome; it prints as its text.
 */
public class OutcomeBody {
    public final String text;

    public OutcomeBody(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
