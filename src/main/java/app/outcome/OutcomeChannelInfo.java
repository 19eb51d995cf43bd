/*
 * Pairs a text label with an OutcomeChannel; both fields are final and set once by the
 * constructor.
 */
package app.outcome;

import app.tracking.channels.model.OutcomeChannel;

public class OutcomeChannelInfo {
    public final String label;
    public final OutcomeChannel channel;

    public OutcomeChannelInfo(String label, OutcomeChannel channel) {
        this.label = label;
        this.channel = channel;
    }
}
