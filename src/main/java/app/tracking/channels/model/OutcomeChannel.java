package app.tracking.channels.model;

/**
 * A channel that outcomes are reported through.
 */
public class OutcomeChannel {
}
