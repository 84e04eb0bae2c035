/*
 * Splits a received frame into fields for an AnalysisListener: byte 3 selects the command, and
 * each case forwards fixed-position bytes from index 4 onward under a numeric code. Frames shorter
 * than five bytes, or calls with no listener, produce no callbacks, and cases that read past index
 * 4 check the frame length first.
 */
package melratro.vison.com.gps.manager;

import com.vison.baselibrary.listeners.AnalysisListener;
import com.vison.baselibrary.utils.ObjectUtils;

public class DataUtils {
    private static boolean isNewMode = false;

    private DataUtils() {
    }

    /**
     * Returns the one instance, created when the nested holder class is first loaded.
     */
    public static DataUtils getInstance() {
        return SingleHolder.instance;
    }

    private static class SingleHolder {
        private static DataUtils instance = new DataUtils();
    }

    public static void visonGps(AnalysisListener listener, byte[] data) {
        if (listener == null) return;
        if (data == null || data.length < 5) return;
        byte[] content = new byte[data.length - 4 - 1];
        System.arraycopy(data, 4, content, 0, content.length);
        // The command byte is matched as hex text, so 0x02 becomes "02" and reaches the two-byte
        // case.
        String cmd = ObjectUtils.bytesToHexString(new byte[]{data[3]});
        switch (cmd) {
            case "00":
                // Needs bytes 4 through 26 for its nine fields; a shorter frame emits none of
                // them.
                if (data.length < 27) break;
                listener.data(215, new byte[]{data[4], data[5]});
                listener.data(216, new byte[]{data[6], data[7]});
                listener.data(214, new byte[]{data[8], data[9], data[10], data[11], data[12], data[13], data[14], data[15]});
                listener.data(212, new byte[]{data[16]});
                listener.data(219, new byte[]{data[17], data[18]});
                listener.data(193, new byte[]{data[19], data[20]});
                listener.data(192, new byte[]{data[21], data[22]});
                listener.data(218, new byte[]{data[23], data[24]});
                listener.data(217, new byte[]{data[25], data[26]});
                break;
            case "01":
                // Index 4 always exists here because of the five-byte check above.
                listener.data(209, new byte[]{data[4]});
                break;
            case "02":
                if (data.length < 6) break;
                listener.data(210, new byte[]{data[4], data[5]});
                break;
            case "03":
                if (data.length < 8) break;
                listener.data(1001, new byte[]{data[4], data[5], data[6], data[7]});
                break;
            case "06":
                listener.data(211, new byte[]{data[4]});
                break;
        }
    }
}
