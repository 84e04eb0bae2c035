package melratro.vison.com.gps.application;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.vison.baselibrary.listeners.AnalysisListener;
import com.vison.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import melratro.vison.com.gps.R;
import melratro.vison.com.gps.manager.DataUtils;

public class MyApplication extends Application {
    /**
     * SharedPreferences keys of the drone's address; their defaults are in res/values.
     */
    public static final String KEY_DRONE_HOST = "drone_host";
    public static final String KEY_DRONE_PORT = "drone_port";

    private static MyApplication instance;

    /**
     * The folder for photos and videos, set by initMainSaveFilePath.
     */
    public static String SAVE_PATH;

    /**
     * One thread sends every command, in the order written, off the caller's thread.
     */
    private final ExecutorService udpSender = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DatagramSocket udpSocket;
    private InetSocketAddress droneAddress;
    private volatile AnalysisListener analysisListener;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The app's folder on external storage, made when missing.
     */
    public void initMainSaveFilePath() {
        SAVE_PATH = getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();
    }

    public void setAnalysisListener(AnalysisListener analysisListener) {
        this.analysisListener = analysisListener;
    }

    /**
     * Sends the bytes to the drone as one UDP datagram.
     */
    public void writeUDPCmd(final byte[] data) {
        udpSender.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    openSocket();
                    udpSocket.send(new DatagramPacket(data, data.length, droneAddress));
                } catch (IOException e) {
                    LogUtils.e("udp send failed", e);
                }
            }
        });
    }

    /**
     * Opens the socket on the first send and starts its receive loop, which hands each datagram
     * from the drone to DataUtils on the main thread.
     */
    private void openSocket() throws IOException {
        if (udpSocket != null) {
            return;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        droneAddress = new InetSocketAddress(preferences.getString(KEY_DRONE_HOST, getString(R.string.drone_host)),
                Integer.parseInt(preferences.getString(KEY_DRONE_PORT, getString(R.string.drone_port))));
        udpSocket = new DatagramSocket();
        Thread receiver = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[1024];
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    try {
                        udpSocket.receive(packet);
                    } catch (IOException e) {
                        LogUtils.e("udp receive stopped", e);
                        return;
                    }
                    final byte[] data = Arrays.copyOf(packet.getData(), packet.getLength());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            DataUtils.visonGps(analysisListener, data);
                        }
                    });
                }
            }
        }, "udp-receive");
        receiver.setDaemon(true);
        receiver.start();
    }
}
