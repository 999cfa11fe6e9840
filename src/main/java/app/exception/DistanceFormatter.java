/*
 * Formats a distance in metres as text rounded to one decimal, and flags distances longer than 100
 * km.
 */
package app.exception;

public class DistanceFormatter {

    // version 1: mile, otherwise km
    public static String formatDistance(int version, long distance) {
        long newDistance = distance;
        if (version == 1) {
            // Dividing by 1.609344 turns metres into thousandths of a mile, so the /1000 below
            // gives miles; 5000 becomes 3106, shown as "3.1 mile".
            newDistance = (long) (distance / 1.609344);
        }

        StringBuilder builder = new StringBuilder();
        float kmDis = newDistance / 1000f;

        if (kmDis > 100) {
            builder.append(">100 ");
        } else if (kmDis == .1f) {
            builder.append("0.1");
        } else if (kmDis < .1f) {
            builder.append("<0.1");
        } else {
            builder.append(String.format("%.1f", kmDis));
        }
        builder.append(version == 1 ? " mile" : " km");
        return builder.toString();
    }

    public static boolean isLongDistance(long distance) {
        // Compares raw metres without any mile conversion: 100000 is not long, 100001 is.
        return distance > 100 * 1000;
    }
}
