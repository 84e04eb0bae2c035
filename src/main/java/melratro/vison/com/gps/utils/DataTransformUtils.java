/*
 * Keeps class-wide state for a radius, three longitude and latitude pairs, two flags and a type,
 * and exposes one shared instance built by a nested holder class on first access.
 */
package melratro.vison.com.gps.utils;

public class DataTransformUtils {
    private static float radiusf;
    private static double mLon1;
    private static double mLat1;
    private static double mLon2;
    private static double mLat2;
    private static double mLon3;
    private static double mLat3;
    private static boolean cycleFlag;
    private static boolean pointFlag;
    private static int type;

    private DataTransformUtils() {
    }

    public static DataTransformUtils getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static DataTransformUtils instance = new DataTransformUtils();
    }
}
