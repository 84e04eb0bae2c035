/*
 * Feeds DataUtils.visonGps hand-built frames and records each listener callback as "what=[bytes]",
 * so one list shows which keys fire and in what order. Because each data byte equals its index, a
 * recorded slice shows its position directly: 215=[4, 5] means bytes 4 and 5.
 */
package melratro.vison.com.gps.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vison.baselibrary.listeners.AnalysisListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class DataUtilsTest {
    private final List<String> fields = new ArrayList<>();
    private final AnalysisListener listener = new AnalysisListener() {
        @Override
        public void data(int what, byte[] buf) {
            fields.add(what + "=" + Arrays.toString(buf));
        }
    };

    /** A frame with the command byte at index 3 and each later byte equal to its index. */
    private static byte[] frame(int command, int length) {
        byte[] frame = new byte[length];
        frame[3] = (byte) command;
        for (int i = 4; i < length; i++) {
            frame[i] = (byte) i;
        }
        return frame;
    }

    @Test
    public void statusFrameGivesEachFieldUnderItsKey() {
        DataUtils.visonGps(listener, frame(0x00, 27));
        // Command 0x00 needs 27 bytes; its nine fields take bytes 4 to 26 in order, two, two,
        // eight and one bytes and then two each.
        assertEquals(Arrays.asList("215=[4, 5]", "216=[6, 7]", "214=[8, 9, 10, 11, 12, 13, 14, 15]", "212=[16]",
                "219=[17, 18]", "193=[19, 20]", "192=[21, 22]", "218=[23, 24]", "217=[25, 26]"), fields);
    }

    @Test
    public void shortCommandsGiveTheirBytes() {
        // Commands 0x01, 0x02, 0x03 and 0x06 need 5, 6, 8 and 5 bytes and pass bytes 4 onward
        // under 209, 210, 1001 and 211.
        DataUtils.visonGps(listener, frame(0x01, 5));
        DataUtils.visonGps(listener, frame(0x02, 6));
        DataUtils.visonGps(listener, frame(0x03, 8));
        DataUtils.visonGps(listener, frame(0x06, 5));
        assertEquals(Arrays.asList("209=[4]", "210=[4, 5]", "1001=[4, 5, 6, 7]", "211=[4]"), fields);
    }

    @Test
    public void framesTooShortForTheirCommandOrUnknownGiveNothing() {
        // The first four frames are each one byte short of the length that works above; null data,
        // unknown command 0x05 and a null listener give no callbacks either.
        DataUtils.visonGps(listener, frame(0x00, 26));
        DataUtils.visonGps(listener, frame(0x02, 5));
        DataUtils.visonGps(listener, frame(0x03, 7));
        DataUtils.visonGps(listener, frame(0x01, 4));
        DataUtils.visonGps(listener, null);
        DataUtils.visonGps(listener, frame(0x05, 30));
        DataUtils.visonGps(null, frame(0x01, 5));
        assertTrue(fields.isEmpty());
    }
}
