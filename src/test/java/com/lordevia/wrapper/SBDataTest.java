/*
 * Unit tests for SBVersion support checks and for the receive counter of SBSendEvent.
 */
package com.lordevia.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SBDataTest {

    @Test
    public void versionIsSupportedWithoutForceOrWhenListed() {
        assertTrue(new SBVersion("no", "2150").isVersionSupported());
        assertTrue(new SBVersion("yes", "2150", "2139;2140").isVersionSupported());
        // This differs from the line above only in the last semicolon-separated entry, 2140 versus
        // 21400, and it is expected to fail.
        assertFalse(new SBVersion("yes", "2150", "2139;21400").isVersionSupported());
        assertFalse(new SBVersion("yes", "2150").isVersionSupported());
    }

    @Test
    public void addReceiveCountRaisesByOne() {
        SBSendEvent event = new SBSendEvent("m1", "s1", 0, 2, 0, 1L);
        event.addReceiveCount();
        // Starting from the 2 passed to the constructor, one call gives 3.
        assertEquals(Integer.valueOf(3), event.getRecieve_count());
    }
}
