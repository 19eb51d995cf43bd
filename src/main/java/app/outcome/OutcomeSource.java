/*
 * Holds a direct and an indirect OutcomeBody in public, reassignable fields and renders both into
 * one line of text through toString.
 */
package app.outcome;

public final class OutcomeSource {
    public OutcomeBody directBody;
    public OutcomeBody indirectBody;

    public OutcomeSource(OutcomeBody directBody, OutcomeBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    @Override
    public String toString() {
        // Each body is appended through StringBuilder.append(Object), so a null body shows up as
        // the text null rather than throwing.
        StringBuilder builder = new StringBuilder("OSOutcomeSource{directBody=");
        builder.append(this.directBody);
        builder.append(", indirectBody=");
        builder.append(this.indirectBody);
        builder.append('}');
        return builder.toString();
    }
}
