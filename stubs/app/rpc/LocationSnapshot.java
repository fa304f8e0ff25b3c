// Stand-in for an AMap location SDK internal type (not served by any registry): a location fix (speed in m/s, distance in metres).
package app.rpc;

public class LocationSnapshot {
    public double latitude;
    public double longitude;
    public float speed;

    public float distanceTo(LocationSnapshot other) {
        float[] results = new float[1];
        android.location.Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, results);
        return results[0];
    }
}
