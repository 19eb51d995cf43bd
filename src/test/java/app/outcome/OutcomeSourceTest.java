/*
 * Checks how an outcome source prints: each body appears as its own text, and a missing direct
 * body prints as null.
 */
package app.outcome;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OutcomeSourceTest {
    @Test
    public void printsEachBodyByItsOwnTextAndAMissingOneAsNull() {
        assertEquals("OSOutcomeSource{directBody=direct, indirectBody=indirect}",
                new OutcomeSource(new OutcomeBody("direct"), new OutcomeBody("indirect")).toString());
        assertEquals("OSOutcomeSource{directBody=null, indirectBody=indirect}",
                new OutcomeSource(null, new OutcomeBody("indirect")).toString());
    }
}
